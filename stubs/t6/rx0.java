// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a video ad request with its payload.
package t6;

public class rx0 {
    public static final class Payload {
        public final Object a;

        public Payload(Object a) {
            this.a = a;
        }
    }

    public final Payload a;

    public rx0(Payload a) {
        this.a = a;
    }
}
