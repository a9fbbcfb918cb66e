// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): ad settings.
package o5;

public class d4_2 {
}
