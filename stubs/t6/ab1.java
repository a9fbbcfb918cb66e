// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): holds the loader that turns a request into an ad.
package t6;

public final class ab1 {
    public interface Loader {
        Object a(rm1 request, lm1 response, c71 context) throws xm1, y91;
    }

    public final Loader b;

    public ab1(Loader b) {
        this.b = b;
    }
}
