// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an ad loader.
package t6;

public class f10 {
}
