// Stand-in for an internal class of the Play core SDK (shortened name kept): a provider.
package a9;

public interface b0_2 {
    Object e();
}
