/*
 * Tests several holder and helper classes against Robolectric's application context. One test
 * writes three pings into an in-memory SQLite table through ResourceHelper, runs PingCallback for
 * query "q1", and reads back which rows remain and with what state. The others check string lookup
 * by name, ConfigHolder.readBytes retry and copying, and that TaskCombiner asks lazy providers
 * only when read and passes arguments to a loader.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ui.PingCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import a9.b0_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import t6.ab1;
import t6.c71;
import t6.lm1;
import t6.p61;
import t6.q61;
import t6.rm1;
import v8.k0_2;
import v8.s0_2;
import v8.v_2;

@RunWith(RobolectricTestRunner.class)
public class CoreHoldersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void offlinePingsAreBufferedAndOnlyStateZeroRowsOfTheQueryAreDeleted() throws Exception {
        // create(null) opens an in-memory database, so every run starts from an empty table.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_buffered_pings (timestamp INTEGER, gws_query_id TEXT, url TEXT, event_state INTEGER)");
        p61 store = new p61(context);
        new ResourceHelper(store, new q61(10L, "q1", "https://a/1", 1)).d_4(db);
        new ResourceHelper(store, new q61(11L, "q1", "https://a/2", 2)).d_4(db);
        new ResourceHelper(store, new q61(12L, "q2", "https://a/3", 1)).d_4(db);

        // The callback works on db directly and returns null.
        assertNull(new PingCallback(null, "q1").d_4(db));

        List<String> left = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT gws_query_id, url, event_state FROM offline_buffered_pings ORDER BY timestamp", null)) {
            while (c.moveToNext()) left.add(c.getString(0) + " " + c.getString(1) + " " + c.getInt(2));
        }
        // Only the first q1 row is gone. The other q1 row stays, and so does the q2 row with state
        // 0, which shows the delete is limited to state-zero rows of query q1.
        assertEquals(Arrays.asList("q1 https://a/2 1", "q2 https://a/3 0"), left);
    }

    @Test
    public void stringLookUpFindsBundledStringsAndGivesNullForUnknownNames() {
        // A name among the bundled strings resolves to non-null, while an unknown name gives null
        // instead of throwing.
        ResourceHelper strings = new ResourceHelper(context);
        assertNotNull(strings.getStringResource("common_google_play_services_unknown_issue"));
        assertNull(strings.getStringResource("no_such_string_name"));
    }

    @Test
    public void readBytesRetriesAfterAFailedReadAndHandsOutCopies() throws Exception {
        File file = new File(context.getCacheDir(), "config.bin");
        file.delete();
        ConfigHolder holder = new ConfigHolder(null, null, file, null);
        // With no file present the read fails and null comes back; the next call reads again
        // instead of keeping that failure.
        assertNull(holder.readBytes());

        Files.write(file.toPath(), new byte[] {1, 2, 3});
        byte[] first = holder.readBytes();
        first[0] = 9;
        Files.write(file.toPath(), new byte[] {7});
        // After a successful read the bytes are kept: rewriting the file to {7} does not change
        // the result, and neither does setting the first returned array's element to 9, so each
        // call hands out a fresh copy.
        assertArrayEquals(new byte[] {1, 2, 3}, holder.readBytes());
    }

    @Test
    public void taskCombinerAsksLazyProvidersOnlyWhenRead() throws Exception {
        int[] asked = new int[1];
        v_2 first = new v_2();
        k0_2 third = new k0_2();
        // Each call of lazy increments asked[0], so the counter shows how often any lazy provider
        // was asked.
        b0_2 lazy = () -> ++asked[0];
        s0_2 combined = (s0_2) new TaskCombiner((b0_2) () -> first, lazy, (b0_2) () -> third, lazy).e();
        assertSame(first, combined.a);
        assertSame(third, combined.b);
        // Building the combination asked neither lazy provider.
        assertEquals(0, asked[0]);
        // c asks once on first read and then keeps its value, so both reads give 1.
        assertEquals(1, combined.c.a());
        assertEquals(1, combined.c.a());
        // d wraps the same lambda separately, so its first read asks again and gets 2.
        assertEquals(2, combined.d.a());

        rm1 request = new rm1();
        lm1 response = new lm1(null);
        c71 ctx = new c71();
        ab1 loader = new ab1((r, o, c) -> Arrays.asList(r, o, c));
        // With a loader, d_4 hands request, response and ctx to the loader's function in that
        // order; the lambda returns them as a list to show it.
        assertEquals(Arrays.asList(request, response, ctx), new TaskCombiner(loader, request, response, ctx).d_4(null));
    }
}
