/*
 * Asks for several runtime permissions at once and reports each one as granted or not. When every
 * permission is already held, the answer comes back at once and no request is shown. Otherwise the
 * request intent is launched, and parseResult pairs the returned names with their grant codes.
 */
package activity.result

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {

        val intent = Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)

        return intent
    }

    override fun getSynchronousResult(context: ComponentActivity, input: Array<String>): SynchronousResult<Map<String, Boolean>>? {
        // An empty request needs no launch and answers with an empty map.
        if (input.isEmpty()) return SynchronousResult(mapOf())
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // A single missing permission sends the whole array through the request intent, so
        // already-granted ones are asked about again.
        return if (allGranted) {
            SynchronousResult(input.associateWith { true })
        } else null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean>  {
        // A cancelled request or a missing result intent yields an empty map rather than all-false
        // entries.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        return when {
            grantResults == null || permissions == null -> emptyMap()
            else -> {
                val grantState = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
                // Pairs by index and stops at the shorter array, so names [A, B] with codes [0,
                // -1] give {A=true, B=false}.
                permissions.filterNotNull().zip(grantState).toMap()
            }
        }
    }
}
