// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an ad error with its code.
package t6;

public class y91 extends Exception {
    public final int a;

    public y91(int a, String message) {
        super(message);
        this.a = a;
    }
}
