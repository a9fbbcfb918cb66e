// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a result listener with its state.
package t6;

public class wm0 {
    public int a;
}
