// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): the creative types.
package t6;

public enum yq1 {
    DEFINED_BY_JAVASCRIPT, VIDEO
}
