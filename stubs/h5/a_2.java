// Stand-in for the Google ad SDK's AdError (shortened name kept).
package h5;

public class a_2 {
    public final int b;
    public final String c;

    public a_2(int b, String c) {
        this.b = b;
        this.c = c;
    }

    // The form sent to the callback: the error itself.
    public final Object a() {
        return this;
    }
}
