// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a file store.
package t6;

public class zc {
}
