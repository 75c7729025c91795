/*
 * Shows the apps supplied by OtherAppsViewModel in a recycler list and opens a tapped app's link
 * in whatever activity handles it. Each tap first logs two analytics events through the host
 * MainActivity.
 */
package com.dravitro.manchestercity.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dravitro.manchestercity.R
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.adapter.AppAdapter
import com.dravitro.manchestercity.binding.RecyclerListBinding as FragmentOtherAppsBinding
import com.dravitro.manchestercity.viewmodel.OtherAppsViewModel
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

class OtherAppsFragment : Fragment(R.layout.fragment_other_apps) {
    private val binding by viewBinding(FragmentOtherAppsBinding::bind)
    private val viewModel by viewModels<OtherAppsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = AppAdapter()

        binding.recyclerView.apply {
            setHasFixedSize(true)
            this.adapter = adapter
        }

        // Null emissions are skipped, so the adapter keeps its previous items.
        viewModel.getApps.observe(viewLifecycleOwner) { adapter.setItems(it ?: return@observe) }
        adapter.setOnItemClickListener {
            // Requires MainActivity as the host; any other activity makes this cast throw.
            val activity = activity as MainActivity
            activity.firebaseAnalytics.logEvent("city_app_clicked", null)
            // The item name is appended with no separator: a name "Foo" gives the event
            // "city_app_clickedFoo".
            activity.firebaseAnalytics.logEvent("city_app_clicked${it.name}", null)
            openLink(it.link)
        }
    }

    private fun openLink(link: String) {
        // The literal action string is the standard view action, so Android chooses the handler
        // from the URI.
        val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(link))
        startActivity(viewIntent)
    }
}
