// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): ad settings.
package q5;

public class g1_2 {
}
