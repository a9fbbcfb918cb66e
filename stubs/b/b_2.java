// Stand-in for the custom tabs service interface (android.support.customtabs.ICustomTabsService; androidx.browser is not served).
package b;

/**
 * Declares no methods, unlike ICustomTabsService, which declares warmup and newSession among
 * others.
 */
public interface b_2 {
}
