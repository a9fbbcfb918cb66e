// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a signal source.
package t6;

public interface ci1 {
}
