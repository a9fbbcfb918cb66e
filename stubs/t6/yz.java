// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the JS engine holder and its state.
package t6;

public class yz {
    public final Object a = new Object();
    public bq1 e;
    public xz f;
    public int g;
}
