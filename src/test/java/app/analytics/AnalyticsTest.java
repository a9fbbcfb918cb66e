/*
 * Tests that FcmEventForwarder drops filtered events and passes the rest to an EventDispatcher.
 * Forwarded events carry origin "fcm", campaign bundles get stamped, and a log-name change becomes
 * the "_ln" user property. All of this stops while "fcm" is in FcmEventFilter's static blocked
 * set. A second test shows NullEventListener throws on any call.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;

import androidx.lifecycle.o;

import dispatch.EventDispatcher;
import filter.FcmEventFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    static Bundle bundle(String key) {
        Bundle b = new Bundle();
        b.putString(key, "v");
        return b;
    }

    @Test
    public void forwarderAppliesItsFiltersAndTagsCampaigns() {
        // Runnable::run as the executor runs dispatched work inline on the test thread, so each
        // result is recorded before the next assertion.
        EventDispatcher dispatcher = new EventDispatcher(Runnable::run);
        FcmEventForwarder forwarder = new FcmEventForwarder(new o(dispatcher));
        forwarder.onEvent("_in", bundle("x"));
        forwarder.onEvent("notification_open", bundle("_r"));
        // Neither the "_in" event nor an open whose bundle holds "_r" reaches the dispatcher.
        assertTrue(dispatcher.events.isEmpty());

        Bundle open = bundle("message_id");
        forwarder.onEvent("notification_open", open);
        Bundle campaign = bundle("source");
        forwarder.onEvent("_cmp", campaign);
        forwarder.onLogNameChanged("label");
        // The two recorded events are the open and the campaign; the log-name change lands in
        // userProperties, not in the event list.
        assertEquals(2, dispatcher.events.size());
        assertEquals("fcm", dispatcher.events.get(0)[0]);
        assertEquals("notification_open", dispatcher.events.get(0)[1]);
        assertEquals(open, dispatcher.events.get(0)[2]);
        assertEquals("fcm_integration", campaign.getString("_cis"));
        assertEquals("label", dispatcher.userProperties.get("_ln"));

        // blockedOrigins is static shared state, so the finally block removes "fcm" again to keep
        // it from leaking into other tests.
        FcmEventFilter.blockedOrigins.add("fcm");
        try {
            forwarder.onEvent("notification_open", bundle("message_id"));
            forwarder.onLogNameChanged("other");
        } finally {
            FcmEventFilter.blockedOrigins.remove("fcm");
        }
        // While "fcm" was blocked, nothing got through: the count stays 2 and "_ln" keeps "label"
        // instead of "other".
        assertEquals(2, dispatcher.events.size());
        assertEquals("label", dispatcher.userProperties.get("_ln"));
    }

    @Test
    public void nullEventListenerThrowsOnEveryEvent() {
        assertThrows(NullPointerException.class, () -> NullEventListener.INSTANCE.handle(null));
    }
}
