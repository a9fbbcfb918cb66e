// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a provider of a fixed instance.
package t6;

public final class oj2 implements vj2 {
    public final Object a;

    private oj2(Object a) {
        this.a = a;
    }

    public static oj2 b(Object instance) {
        return new oj2(instance);
    }

    @Override
    public final Object zzb() {
        return this.a;
    }
}
