// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a fallback callback.
package t6;

public interface ka0 {
    void zza();
}
