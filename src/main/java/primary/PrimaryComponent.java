/*
 * Declares no methods; PrimaryComponentHolder keeps a reference typed to it.
 */
package primary;

public interface PrimaryComponent {
}
