package activity.result

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * A non-null result lets the caller skip launching the intent. The default null always
     * launches it.
     */
    open fun getSynchronousResult(context: ComponentActivity, input: I): SynchronousResult<O>? = null

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    class SynchronousResult<T>(val value: T)
}
