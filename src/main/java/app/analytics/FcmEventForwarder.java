/*
 * Forwards analytics events and log-name changes under the "fcm" origin to the EventDispatcher
 * held by the delegate, wrapping each one in a task object. Both calls do nothing while
 * FcmEventFilter lists "fcm" as a blocked origin. onEvent also drops events whose name, or any
 * parameter key, is blocked, and tags "_cmp" events before dispatch. The filter sets are read on
 * every call, so a change to them applies from the next event.
 */
package app.analytics;

import android.os.Bundle;

import androidx.lifecycle.o;

import com.google.android.gms.common.internal.Preconditions;
import dispatch.EventDispatcher;
import dispatch.FcmEventTask;
import dispatch.FcmUserPropertyTask;
import filter.FcmEventFilter;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class FcmEventForwarder implements EventSink
{
  public static volatile FcmEventForwarder instance;
  public final o delegate;
  
  public FcmEventForwarder(o delegate)
  {
    Preconditions.checkNotNull(delegate);
  	this.delegate = delegate;
  	new ConcurrentHashMap<>();
  }
  
  @Override
  public final void onEvent(String name, Bundle params)
  {
    if (FcmEventFilter.blockedOrigins.contains("fcm")) {
      return;
    }
    // Events with a blocked name or a blocked parameter are dropped
    boolean allowed = !FcmEventFilter.blockedEvents.contains(name);
    if (allowed) {
      // params must be non-null whenever blockedParams has entries, because each blocked key is
      // looked up in it.
      Iterator iterator = FcmEventFilter.blockedParams.iterator();
      while (iterator.hasNext()) {
        if (params.containsKey((String) iterator.next())) {
          allowed = false;
          break;
        }
      }
    }
    if (!allowed) {
      return;
    }
    if ("_cmp".equals(name)) {
      if (FcmEventFilter.blockedOrigins.contains("fcm")) {
        return;
      }
      Iterator iterator = FcmEventFilter.blockedParams.iterator();
      while (iterator.hasNext()) {
        if (params.containsKey((String) iterator.next())) {
          return;
        }
      }
      // Only "_cmp" events that passed every filter get "_cis" set to "fcm_integration", which
      // replaces any value the caller already put there.
      params.putString("_cis", "fcm_integration");
    }
    EventDispatcher dispatcher = (EventDispatcher) this.delegate.p;
    dispatcher.dispatch(new FcmEventTask(dispatcher, "fcm", name, params));
  }
  
  @Override
  public final void onLogNameChanged(String value)
  {
    if (!FcmEventFilter.blockedOrigins.contains("fcm"))
    {
      EventDispatcher dispatcher = (EventDispatcher) this.delegate.p;
      dispatcher.dispatch(new FcmUserPropertyTask(dispatcher, "fcm", "_ln", value));
    }
  }
}
