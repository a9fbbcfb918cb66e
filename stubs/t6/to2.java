// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a DRM session event listener.
package t6;

public interface to2 {
}
