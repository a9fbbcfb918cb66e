/*
 * A single shared callback that takes a string and an index and does nothing.
 */
package app.wallpaper

internal class NoopCallback private constructor() : (String, Int) -> Unit {

    override fun invoke(value: String, index: Int) {}

    companion object {
        val instance: (String, Int) -> Unit = NoopCallback()
    }
}
