// Stand-in for an internal class of the Play core SDK (shortened name kept): a component.
package v8;

public class o1_2 {
}
