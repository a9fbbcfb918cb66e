// Stand-in for an internal class of the Play core SDK (shortened name kept): a component.
package x8;

public class c_2 {
}
