// Stand-in for an internal class of the Google data transport runtime (shortened name kept): the scheduler config factory: builds the config on the clock it is given.
package a5;

public final class f_2 implements ia.a_2<b5.f_2> {
    public final ia.a_2<e5.a_2> a;

    public f_2(ia.a_2<e5.a_2> a) {
        this.a = a;
    }

    @Override
    public final b5.f_2 get() {
        return new b5.f_2(this.a.get());
    }
}
