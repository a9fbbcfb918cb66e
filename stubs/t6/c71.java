// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a load context.
package t6;

public class c71 {
}
