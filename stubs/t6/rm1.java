// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an ad request.
package t6;

public class rm1 {
}
