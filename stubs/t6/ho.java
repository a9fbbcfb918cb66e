// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an entry handler.
package t6;

public class ho {
}
