// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a component builder.
package t6;

public interface ro0 {
    kh0 d();

    ro0 a(tk1 secondary);

    ro0 b(ql1 primary);
}
