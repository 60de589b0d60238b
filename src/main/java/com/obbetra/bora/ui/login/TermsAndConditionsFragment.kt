/*
 * The terms step binds a SettingToggleViewModel into fragment_terms_and_conditions and routes
 * every click through a TermsClickListener given an index and this fragment. The companion's
 * static helpers let such callers open a web page or look up a parent interface of the fragment.
 */
package com.obbetra.bora.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.login.SettingToggleViewModel
import app.login.WebPageType
import app.ui.binding.SettingsTermsBinding
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.ui.webview.SimpleWebViewActivity
import unnamed.TermsClickListener

/**
 * The first sign-up step: agreeing to the terms of use and the privacy policy (each readable in a
 * web page). Agreeing or declining goes to the hosting SignUpCallbacks.
 */
class TermsAndConditionsFragment : BaseInjectFragment() {
    val viewModel: SettingToggleViewModel by injectViewModels()
    private lateinit var binding: SettingsTermsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms_and_conditions, container, false)
        binding.setPlayerModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The index alone tells the seven listeners apart, so each view must keep its number.
        binding.cardLayout.setOnClickListener(TermsClickListener(0, this))
        binding.bottomLayout.setOnClickListener(TermsClickListener(1, this))
        binding.footerPanel.setOnClickListener(TermsClickListener(2, this))
        binding.contentLayout.setOnClickListener(TermsClickListener(3, this))
        binding.leftPanel.setOnClickListener(TermsClickListener(4, this))
        binding.headerBinding.backView.setOnClickListener(TermsClickListener(5, this))
        binding.actionButton.setOnClickListener(TermsClickListener(6, this))
    }

    companion object {
        @JvmStatic
        fun openWebPage(fragment: TermsAndConditionsFragment, webPageType: WebPageType) {
            val intent = SimpleWebViewActivity.createIntent(fragment.requireContext(), webPageType)
            // With SINGLE_TOP and REORDER_TO_FRONT, a SimpleWebViewActivity already in the task is
            // brought forward instead of a second one being stacked, so repeated taps don't pile
            // up pages.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            fragment.startActivity(intent)
        }

        /**
         * Returns null when no parent implements clazz.
         */
        @JvmStatic
        fun <T> findParentInterface(fragment: TermsAndConditionsFragment, clazz: Class<T>): T? =
            fragment.findParentInterface(clazz)
    }
}
