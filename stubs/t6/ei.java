// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): media load data.
package t6;

public class ei {
}
