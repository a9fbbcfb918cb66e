// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): load event info.
package t6;

public class oq2 {
}
