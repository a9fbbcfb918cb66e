// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a listener told of a tracker state.
package t6;

public interface bq1 {
    void b(Object state);
}
