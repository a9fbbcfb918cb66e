// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): signal settings.
package f7;

public class g3_2 {
}
