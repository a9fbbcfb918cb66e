/*
 * Pairs two objects in first and second and reads them differently per interface method: as a name
 * and a Bundle for c3, as a query id for deleting buffered pings, as a success listener and a
 * failure fallback, or as two strings for y. Each method works only on an instance whose fields
 * hold the types it casts to.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import t6.as0;
import t6.ir0;
import t6.ka0;
import t6.kf0;
import t6.la0;
import t6.p12;
import t6.p61;
import t6.ro1;
import t6.z70;

public final class PingCallback implements z70, p12, ir0, ro1 {
    public final Object first;
    public final Object second;

    public PingCallback(la0 listener, ka0 fallback) {
        this.first = listener;
        this.second = fallback;
    }

    @Override
    public final void b(kf0 service) {
        service.c3("am", (String) this.first, (Bundle) this.second);
    }

    @Override
    public final Object d_4(Object obj) {
        String queryId = (String) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        int ignored = p61.r;
        // Deletes the offline_buffered_pings rows whose gws_query_id equals second and whose
        // event_state is 0; the null return carries no result.
        database.delete("offline_buffered_pings", "gws_query_id = ? AND event_state = ?", new String[]{queryId, Integer.toString(0)});
        return null;
    }

    @Override
    public final void f(Object obj) {
        ((la0) this.first).d(obj);
    }

    @Override
    public final void h(Throwable th) {
        ((ka0) this.second).zza();
    }

    @Override
    public final void d(Object obj) {
        ((as0) obj).y((String) this.first, (String) this.second);
    }

    public PingCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
