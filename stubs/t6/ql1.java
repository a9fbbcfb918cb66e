// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a module.
package t6;

public class ql1 {
}
