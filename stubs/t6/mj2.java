// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a provider that asks its delegate once and keeps the value.
package t6;

public final class mj2 implements vj2 {
    public final vj2 a;
    private Object b;
    private boolean c;

    private mj2(vj2 a) {
        this.a = a;
    }

    public static vj2 c(vj2 delegate) {
        return delegate instanceof mj2 ? delegate : new mj2(delegate);
    }

    @Override
    public final synchronized Object zzb() {
        if (!this.c) {
            this.b = this.a.zzb();
            this.c = true;
        }
        return this.b;
    }
}
