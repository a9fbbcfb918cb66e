// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a signal provider.
package t6;

public interface gh1 {
    ci1 zza_2();
}
