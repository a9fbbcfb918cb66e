// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a tracker.
package t6;

public class up1 {
    public boolean a;

    public void u0(boolean tracked) {
        this.a = tracked;
    }

    public Object l() {
        return Boolean.valueOf(this.a);
    }
}
