// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an ad view entry.
package t6;

public class bm2 {
}
