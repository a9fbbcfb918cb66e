/*
 * Serves three roles with two untyped slots. d_4 reads them as a ping store and a ping, writes the
 * ping as a row of offline_buffered_pings, and then asks an optional sender to schedule itself. c
 * reads them as a Context and a string and passes both, with its input, to q1.g. The Context
 * constructor stores the Resources and a package name, which getStringResource uses to find string
 * resources by name.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.midebex.wallpaper_mutelu.R;

import j6.n_2;

import n5.r_2;

import q5.f1_2;
import q5.g1_2;
import q5.n0_2;
import q5.q1;

import t6.n90;
import t6.p61;
import t6.q61;
import t6.ro1;

public final class ResourceHelper implements n90, ro1 {
   // The meaning of both values depends on which callback this instance serves.
   public final Object first;
   public final Object second;

   public ResourceHelper(Object first, Object second) {
      this.first = first;
      this.second = second;
   }
   public ResourceHelper(Context context) {
      n_2.h(context);
      Resources resources = context.getResources();
      this.first = resources;
      // The package is taken from a known string resource, so name lookups search the package that
      // holds it.
      this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
   }

   @Override
   public final Object d_4(Object input) {
      p61 pingStore = (p61)this.first;
      q61 ping = (q61)this.second;
      SQLiteDatabase database = (SQLiteDatabase)input;
      ContentValues values = new ContentValues();
      values.put("timestamp", ping.a);
      values.put("gws_query_id", ping.b);
      values.put("url", ping.c);
      // The stored event_state is one less than the ping's d field.
      values.put("event_state", ping.d - 1);
      database.insert("offline_buffered_pings", null, values);
      q1 helper = r_2.A.c;
      n0_2 sender = q1.F(pingStore.p);
      // When q1.F returns no sender, the row is still inserted but nothing is scheduled, and a
      // RemoteException is logged rather than thrown, so d_4 returns null in each case.
      if (sender != null) {
         try {
            sender.zze(ObjectWrapper.wrap(pingStore.p));
         } catch (RemoteException e) {
            f1_2.l("Failed to schedule offline ping sender.", e);
         }
      }

      return null;
   }

   @Override
   public final boolean c(String input) {
      Context context = (Context)this.first;
      String value = (String)this.second;
      g1_2 settings = q1.i;
      q1 helper = r_2.A.c;
      q1.g(context, value, input);
      // The result is true whatever q1.g did.
      return true;
   }
   public final String getStringResource(String resourceName) {
      Resources resources = (Resources) this.first;
      int identifier = resources.getIdentifier(resourceName, "string", (String) this.second);
      // getIdentifier returns 0 when no such string exists, and returning null here avoids the
      // exception that getString would throw for that id.
      if (identifier == 0) {
         return null;
      }
      return resources.getString(identifier);
   }
}
