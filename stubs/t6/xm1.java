// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a load failure.
package t6;

public class xm1 extends Exception {
}
