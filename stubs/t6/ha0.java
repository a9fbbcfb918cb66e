// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a load callback.
package t6;

public interface ha0 {
    void d();

    void b(y91 error);
}
