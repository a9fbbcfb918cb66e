/*
 * Shows the wallpaper home screen. onCreateView inflates HomeBinding. onViewCreated then prepares
 * two ApiRequests, one for the home feed and one for the hot tags, and their handlers later write
 * into this fragment's binding. It also binds the app bar from the same root and hands app bar
 * clicks to AppbarClickListener.
 */
package app.wallpaper.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.config.ApiConfig
import app.network.ApiRequest
import app.ui.HomeBinding
import app.ui.RelativeBinding

class HomeFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Set in onCreateView, which Android runs before onViewCreated. The response handlers fill its
     * views through this field.
     */
    lateinit var binding: HomeBinding
    lateinit var bindingAppbar: RelativeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindingAppbar = RelativeBinding.bind(binding.root)
        val homeRequest = ApiRequest(requireContext())
        homeRequest.url("${ApiConfig.baseUrl}/api/wallpaper/v3/home")
        // Handlers keep this fragment; the home handler ignores a response that arrives after it
        // is detached, where requireContext would throw.
        homeRequest.callback(HomeResponseHandler(this))
        val tagRequest = ApiRequest(requireContext())
        tagRequest.url("${ApiConfig.baseUrl}/api/wallpaper/v3/tag/hot")
        tagRequest.callback(TagResponseHandler(this))
        bindingAppbar.content.setOnClickListener(AppbarClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeBinding.inflate(layoutInflater)
        return binding.root
    }
}
