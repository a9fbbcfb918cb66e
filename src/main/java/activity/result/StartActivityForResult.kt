/*
 * Passes a caller-built intent through unchanged and wraps the result code and returned intent in
 * an ActivityResult.
 */
package activity.result

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(context: ComponentActivity, input: Intent): Intent {

        return input
    }

    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult = ActivityResult(resultCode, intent)
}
