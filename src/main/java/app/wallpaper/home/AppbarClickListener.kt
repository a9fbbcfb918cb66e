/*
 * Each click starts AuthActivity from the home fragment's context, whatever view was clicked;
 * requireContext throws when the fragment is detached.
 */
package app.wallpaper.home

import android.content.Intent
import android.view.View
import com.quadelio.mylibrary.auth.AuthActivity

/**
 * The home app bar holds the account entry: a click opens the sign-in screen.
 */
class AppbarClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(Intent(fragment.requireContext(), AuthActivity::class.java))
    }
}
