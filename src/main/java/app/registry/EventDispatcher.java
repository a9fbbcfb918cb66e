/*
 * Does one of three jobs, chosen by the constructor. With a kq2 and an id, it forwards each event
 * callback to a dr2 listener, but only after maybeUpdateDispatchers has accepted the event and
 * made the listener and the so2 state match its index and mapped id. With no arguments, it sets up
 * a pool, a map from each node to its dependency list, a list and a set, and collectInOrder sorts
 * nodes by walking that map. With providers, get builds a new JobInfoScheduler from their current
 * values.
 */
package app.registry;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Provider;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import t6.dr2;
import t6.eb1;
import t6.ei;
import t6.er2;
import t6.kq2;
import t6.oq2;
import t6.so2;
import t6.to2;
import t6.vq2;

public final class EventDispatcher implements Factory, er2, to2 {
   public final Object first;
   public Object second;
   public Object third;
   public final Object fourth;

   public EventDispatcher(kq2 holder, Integer id) {
      this.fourth = holder;
      dr2 listener = holder.c;
      // The starting listener and state reuse the holder's c with index 0 and no id, so the first
      // event with any other index or id rebuilds them.
      this.second = new dr2(listener.c, 0, null);
      so2 state = holder.d;
      this.third = new so2(state.c, 0, null);
      // This id is passed to kq2.p to map each incoming event id.
      this.first = id;
   }
   public EventDispatcher() {
      // The pool keeps at most 10 instances.
      this.first = new Pools.SimplePool<>(10);
      this.second = new SimpleArrayMap<>();
      this.third = new ArrayList<>();
      this.fourth = new HashSet<>();
   }
   public EventDispatcher(Provider first, Provider second, SchedulingConfigModule_ConfigFactory third) {
      // The fourth provider is the uptime clock factory made here, not a constructor argument.
      TimeModule_UptimeClockFactory instance = TimeModule_UptimeClockFactory.create();
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = instance;
   }

   // Recreates the listener and state objects when the index or mapped id changed.
   public final boolean maybeUpdateDispatchers(int index, vq2 id) {
      vq2 mappedId;
      if (id != null) {
         mappedId = ((kq2)this.fourth).p(this.first, id);
         if (mappedId == null) {
            // If an id maps to nothing, the event is dropped: every callback checks this false
            // result and skips the listener.
            return false;
         }
      } else {
         mappedId = null;
      }

      dr2 listener = (dr2)this.second;
      // The listener is rebuilt only when the index or mapped id differs. For example, if it holds
      // index 0 and an event arrives with index 2, a new dr2 is built from the holder's c with
      // index 2.
      if (listener.a != index || !eb1.e(listener.b, mappedId)) {
         dr2 baseListener = ((kq2)this.fourth).c;
         this.second = new dr2(baseListener.c, index, mappedId);
      }

      so2 state = (so2)this.third;
      // The state follows the same rule on its own, so after the call both carry the same index
      // and mapped id.
      if (state.a != index || !eb1.e(state.b, mappedId)) {
         so2 baseState = ((kq2)this.fourth).d;
         this.third = new so2(baseState.c, index, mappedId);
      }

      return true;
   }

   @Override
   public final void y(int index, vq2 id, ei data) {
      if (this.maybeUpdateDispatchers(index, id)) {
         ((dr2)this.second).a(data);
      }
   }

   @Override
   public final void b(int index, vq2 id, oq2 spec, ei data, IOException error, boolean flag) {
      // The error and flag go unchanged to the listener's d.
      if (this.maybeUpdateDispatchers(index, id)) {
         ((dr2)this.second).d(spec, data, error, flag);
      }
   }

   @Override
   public final void c(int index, vq2 id, oq2 spec, ei data) {
      if (this.maybeUpdateDispatchers(index, id)) {
         ((dr2)this.second).b(spec, data);
      }
   }

   // Depth-first visit that appends each node after its dependencies and rejects cycles.
   public final void collectInOrder(Object node, ArrayList result, HashSet visiting) {
      // Nodes already in result are skipped, so a shared dependency is added once. For edges A→B,
      // A→C and B→C, visiting A gives the result [C, B, A].
      if (!result.contains(node)) {
         // visiting holds the current path, so meeting a node already on it means a cycle. For A→B
         // and B→A, visiting A puts B on the path, B leads back to A, and the call throws.
         if (!visiting.contains(node)) {
            visiting.add(node);
            // A node with no entry in the map has no dependencies and is added straight away.
            ArrayList edges = (ArrayList)((SimpleArrayMap)this.second).getOrDefault(node, null);
            if (edges != null) {
               int size = edges.size();

               for (int i = 0; i < size; i++) {
                  this.collectInOrder(edges.get(i), result, visiting);
               }
            }

            // The node leaves the path after its children, so reaching it again through another
            // branch is not taken for a cycle.
            visiting.remove(node);
            result.add(node);
         } else {
            throw new RuntimeException("This graph contains cyclic dependencies");
         }
      }
   }

   @Override
   public final void z(int index, vq2 id, oq2 spec, ei data) {
      if (this.maybeUpdateDispatchers(index, id)) {
         ((dr2)this.second).c(spec, data);
      }
   }

   @Override
   public final void a(int index, vq2 id, oq2 spec, ei data) {
      if (this.maybeUpdateDispatchers(index, id)) {
         ((dr2)this.second).e(spec, data);
      }
   }

   @Override
   public final JobInfoScheduler get() {
      // Each call resolves the providers again and returns a new scheduler.
      Context context = (Context)((Provider)this.first).get();
      EventStore store = (EventStore)((Provider)this.second).get();
      SchedulerConfig config = (SchedulerConfig)((Provider)this.third).get();
      Clock clock = (Clock)((Provider)this.fourth).get();
      return new JobInfoScheduler(context, store, config);
   }
}
