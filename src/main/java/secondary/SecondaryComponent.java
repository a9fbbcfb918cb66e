/*
 * Declares no methods; SecondaryComponentHolder keeps a reference typed to it.
 */
package secondary;

public interface SecondaryComponent {
}
