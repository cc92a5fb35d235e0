// Stand-in for a texture registry entry counting its open surfaces.
package q0;

public class d_2 {
    public int e;
    public boolean released;

    public void a() {
        if (e == 0) {
            released = true;
        }
    }
}
