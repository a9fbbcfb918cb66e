/*
 * A single-method interface, so a lambda can implement it.
 */
package widget;

/** Something that ActionClickListener's default kind clicks. */
public interface ClickableItem {
    void onClicked();
}
