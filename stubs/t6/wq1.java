// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the impression types.
package t6;

public enum wq1 {
    DEFINED_BY_JAVASCRIPT, VIEWABLE
}
