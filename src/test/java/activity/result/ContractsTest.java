/*
 * Checks two AndroidX activity-result contracts end to end under Robolectric: a
 * multiple-permission request that is already granted, and a started activity whose result is fed
 * back through the shadow. Both launchers are registered between create and start, since
 * registerForActivityResult must be called before the activity is started.
 */
package activity.result;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    @Test
    public void contractsWorkThroughRegisterForActivityResult() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        AtomicReference<Map<String, ? extends Boolean>> granted = new AtomicReference<>();
        ActivityResultLauncher<String[]> permissions = activity.registerForActivityResult(new RequestMultiplePermissions(), granted::set);
        AtomicReference<ActivityResult> result = new AtomicReference<>();
        ActivityResultLauncher<Intent> chooser = activity.registerForActivityResult(new StartActivityForResult(), result::set);
        controller.start().resume();

        // Already granted: answered at once, without a request.
        String notify = "android.permission.POST_NOTIFICATIONS";
        shadowOf(activity.getApplication()).grantPermissions(notify);
        permissions.launch(new String[]{notify});
        // Idling the main looper lets any posted result delivery run before the map is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonMap(notify, true), granted.get());

        Intent intent = new Intent("com.google.android.gms.common.account.CHOOSE_ACCOUNT");
        chooser.launch(intent);
        ShadowActivity shadow = shadowOf(activity);
        // assertSame shows that the launcher starts the very Intent it was given.
        assertSame(intent, shadow.getNextStartedActivityForResult().intent);
        Intent data = new Intent().putExtra("authAccount", "someone@example.com");
        // receiveResult routes the result back through the registry to the registered callback,
        // which must see RESULT_OK and the same data Intent.
        shadow.receiveResult(intent, Activity.RESULT_OK, data);
        assertEquals(Activity.RESULT_OK, result.get().getResultCode());
        assertSame(data, result.get().getData());
    }
}
