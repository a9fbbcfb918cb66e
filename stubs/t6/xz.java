// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a JS engine.
package t6;

public class xz {
    public boolean a;

    // Marks the engine as destroyable.
    public void l() {
        this.a = true;
    }
}
