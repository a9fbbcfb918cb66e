// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a function over one value.
package t6;

public interface ro1 {
    Object d_4(Object input) throws xm1, y91;
}
