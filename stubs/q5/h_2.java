// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a task run for a load source.
package q5;

public final class h_2 implements Runnable {
    public final int a;
    public final Object b;

    public h_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
    }
}
