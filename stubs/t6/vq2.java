// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a media period id.
package t6;

public class vq2 {
}
