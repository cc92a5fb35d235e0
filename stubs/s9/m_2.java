// Stand-in for a foldable window-info listener.
package s9;

import p3.WindowLayoutInfo;

public class m_2 {
    public WindowLayoutInfo a;

    public void setWindowInfoListenerDisplayFeatures(WindowLayoutInfo info) {
        a = info;
    }
}
