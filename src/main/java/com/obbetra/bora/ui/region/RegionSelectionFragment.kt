/*
 * A sign-up step where the user confirms a region, sharing RegionSelectionViewModel with the
 * activity. On view creation the selection is reset to the user's own region. Clicks on the title
 * and action button go to Java handlers, which reach this fragment's view model and parent
 * callbacks through the companion functions. Back press ends the step through the parent's
 * SignUpCallbacks instead of popping.
 */
package com.obbetra.bora.ui.region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.region.select.OpenRegionDialogHandler
import app.region.select.RegionSelectClickHandler
import app.region.select.RegionSelectionViewModel
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import app.activity.LambdaClickListener
import app.ui.binding.ButtonTextBinding
import app.login.SignUpCallbacks

class RegionSelectionFragment : BaseInjectFragment() {
    private val vm: RegionSelectionViewModel by injectActivityViewModels()
    private lateinit var binding: ButtonTextBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_region_selection, container, false)
        binding.setItem(vm)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each handler gets this fragment and uses viewModelOf and findParent below to act on it.
        binding.titleText.setOnClickListener(LambdaClickListener(OpenRegionDialogHandler(this), 500L, 500L))
        binding.actionButton.setOnClickListener(LambdaClickListener(RegionSelectClickHandler(this), 500L, 500L))

        val regionList = requireNotNull(vm.regionList)
        // Runs on every view creation, so any earlier pick in the shared view model is replaced by
        // myRegion.
        vm.selectedRegion = regionList.myRegion

        // Bound to this fragment's lifecycle; if no parent implements SignUpCallbacks, back press
        // does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (findParentInterface(SignUpCallbacks::class.java))?.onLoggedIn(null, null)
            }
        })
    }

    companion object {
        // the Java click handlers' access to the activity-scoped view model and the parent callbacks
        @JvmStatic
        fun viewModelOf(fragment: RegionSelectionFragment): RegionSelectionViewModel = fragment.vm

        /**
         * Exposes the protected parent-interface lookup to the Java click handlers; returns null
         * when no parent matches.
         */
        @JvmStatic
        fun <T> findParent(fragment: RegionSelectionFragment, clazz: Class<T>): T? = fragment.findParentInterface(clazz)
    }
}
