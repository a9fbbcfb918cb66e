// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an ad request context.
package t6;

public class j7_2 {
}
