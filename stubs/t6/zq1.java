// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the impression owners.
package t6;

public enum zq1 {
    NATIVE, JAVASCRIPT, NONE
}
