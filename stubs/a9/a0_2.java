// Stand-in for an internal class of the Play core SDK (shortened name kept): a provider that asks its delegate once and keeps the value.
package a9;

public final class a0_2 implements b0_2, y_2 {
    private b0_2 a;
    private Object b;

    private a0_2(b0_2 a) {
        this.a = a;
    }

    public static y_2 b(b0_2 provider) {
        return provider instanceof y_2 ? (y_2) provider : new a0_2(provider);
    }

    @Override
    public final synchronized Object e() {
        if (this.a != null) {
            this.b = this.a.e();
            this.a = null;
        }
        return this.b;
    }

    @Override
    public final Object a() {
        return e();
    }
}
