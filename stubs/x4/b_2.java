// Stand-in for an internal class of the Google data transport runtime (shortened name kept): a factory.
package x4;

public interface b_2<T> extends ia.a_2<T> {
}
