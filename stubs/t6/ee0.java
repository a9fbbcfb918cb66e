// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): an ad web view holder.
package t6;

public interface ee0 {
    interface Client {
        void x4(Object data);
    }

    Client r();
}
