// Stand-in for an internal class of the Google data transport runtime (shortened name kept): the scheduler config.
package b5;

public final class f_2 {
    public final e5.a_2 a;

    public f_2(e5.a_2 a) {
        this.a = a;
    }
}
