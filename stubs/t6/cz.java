// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a loaded JS engine.
package t6;

public class cz {
}
