// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a load source.
package t6;

public class um0 {
}
