// Stand-in for the CameraX task that applies a rotation to a surface output.
package p0;

public final class l_2 implements Runnable {
    public final o_2 a;
    public final int b;
    public final int c;

    public l_2(o_2 output, int rotation, int unused) {
        a = output;
        b = rotation;
        c = unused;
    }

    @Override
    public void run() {
        a.rotation = b;
    }
}
