// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a signal source.
package t6;

public class rd0 {
    public Object r;
    public Object E;
    public Object F;
}
