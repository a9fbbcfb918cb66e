// Stand-in for an internal class of the Google data transport runtime (shortened name kept): the event store.
package c5;

public interface d_2 {
}
