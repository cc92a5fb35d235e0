// Stand-in for a foldable-layout receiver.
package wb;

import p3.WindowLayoutInfo;

public class u_2 {
    public WindowLayoutInfo a;

    public void d(WindowLayoutInfo info) {
        a = info;
    }
}
