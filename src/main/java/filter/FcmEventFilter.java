/*
 * Holds three HashSets of reserved strings, filled once when the class loads. Membership is exact
 * and case-sensitive, so only these spellings match, and looking up null finds nothing.
 */
package filter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Origins, event names and parameter names that only the analytics SDK itself may use.
 */
public final class FcmEventFilter {
    public static final Set<String> blockedOrigins = new HashSet<>(Arrays.asList("auto", "app", "am"));
    public static final Set<String> blockedEvents = new HashSet<>(Arrays.asList("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "campaign_details", "_ug", "_iapx", "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire"));
    public static final Set<String> blockedParams = new HashSet<>(Arrays.asList("_r", "_dbg"));
}
