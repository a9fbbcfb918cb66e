// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a provider picked by index from its source.
package t6;

public final class ot0 implements vj2 {
    public final vj2 a;
    public final int b;

    public ot0(vj2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object zzb() {
        return this.a.zzb();
    }
}
