// Stand-in for an internal class of the closed Google ad SDK (shortened name kept): a task on the measurement service.
package t6;

public interface z70 {
    void b(kf0 service);
}
