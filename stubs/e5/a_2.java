// Stand-in for an internal class of the Google data transport runtime (shortened name kept): a clock.
package e5;

public interface a_2 {
    long a();
}
