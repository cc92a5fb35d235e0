// Stand-in for a CameraX recorder executor slot.
package w0;

import java.util.concurrent.Executor;

public final class x_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
