// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a service factory: builds the service from its inputs' values, in order.
package t6;

import java.util.Arrays;

public final class ok1 implements vj2 {
    public final vj2[] a;

    public ok1(vj2 context, vj2 contextSupplier, vj2 settings, oj2 config, vj2 data, vj2 executor, vj2 clock) {
        this.a = new vj2[] {context, contextSupplier, settings, config, data, executor, clock};
    }

    @Override
    public final Object zzb() {
        Object[] values = new Object[this.a.length];
        for (int i = 0; i < values.length; i++) values[i] = this.a[i].zzb();
        return Arrays.asList(values);
    }
}
