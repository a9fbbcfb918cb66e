// Stand-in for the custom tabs callback interface (android.support.customtabs.ICustomTabsCallback; androidx.browser is not served).
package p;

public interface a_2 {
}
