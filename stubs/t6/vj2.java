// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a provider.
package t6;

public interface vj2 {
    Object zzb();
}
