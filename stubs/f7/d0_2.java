// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a module.
package f7;

public class d0_2 {
}
