// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a receiver of a name/value pair.
package t6;

public interface as0 {
    void y(String name, String value);
}
