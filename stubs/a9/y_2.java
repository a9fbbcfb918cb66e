// Stand-in for an internal class of the Play core SDK (shortened name kept): a lazy value.
package a9;

public interface y_2 {
    Object a();
}
