/*
 * Response callback that discards both the body and the status code.
 */
package app.ads3

object IgnoreParamsCallback : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {}
}
