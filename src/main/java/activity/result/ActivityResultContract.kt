/*
 * Adapts the androidx ActivityResultContract so subclasses write createIntent and
 * getSynchronousResult against a ComponentActivity, and parseResult with the intent first. The
 * overrides that registerForActivityResult calls cast the Context to ComponentActivity, which
 * throws ClassCastException for any other Context, and rewrap a synchronous result into the
 * androidx type.
 */
package activity.result

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> : androidx.activity.result.contract.ActivityResultContract<I, O>() {

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Returning null means no immediate answer, so the intent from createIntent is launched
     * instead.
     */
    open fun getSynchronousResult(context: ComponentActivity, input: I): SynchronousResult<O>? = null

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    class SynchronousResult<T>(val value: T)

    // The forms registerForActivityResult calls, handed to the ones above.
    override fun createIntent(context: Context, input: I): Intent = createIntent(context as ComponentActivity, input)

    override fun parseResult(resultCode: Int, intent: Intent?): O = parseResult(intent, resultCode)

    override fun getSynchronousResult(context: Context, input: I) =
        getSynchronousResult(context as ComponentActivity, input)?.let { androidx.activity.result.contract.ActivityResultContract.SynchronousResult(it.value) }
}
