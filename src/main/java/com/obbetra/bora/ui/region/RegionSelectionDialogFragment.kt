/*
 * Shows a bottom-styled dialog that lists regions and hands the tapped one back through the
 * activity-scoped RegionSelectionViewModel. onCreateDialog applies the bottom style, onCreateView
 * binds the adapter, and onStart stretches the window to full screen. onViewCreated fills the
 * adapter from vm.regionList and seeds the highlighted row from vm.selectedRegion. A row tap or a
 * tap on the root layout closes the dialog.
 */
package com.obbetra.bora.ui.region

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.region.select.RegionListAdapter
import app.region.select.RegionSelectionViewModel
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.ui.binding.TitledListBinding

class RegionSelectionDialogFragment : BaseInjectDialogFragment() {
    /**
     * Scoped to the activity's ViewModelStore, so the dialog and the screen that opened it read
     * and write the same selectedRegion.
     */
    private val vm: RegionSelectionViewModel by ViewModelLazy(RegionSelectionViewModel::class, { requireActivity().viewModelStore }, { viewModelFactory })
    private lateinit var binding: TitledListBinding

    /**
     * A row tap writes the pick into the shared view model before dismissing, so the opener sees
     * it once the dialog is gone.
     */
    private val regionAdapter = RegionListAdapter { region ->
        vm.selectedRegion = region

        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Bottom)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_select_region, container, false)
        binding.setViewModel(regionAdapter)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            // Full-size window with bottom gravity; the root layout covers the screen, and tapping
            // it outside the list dismisses.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the region list was not loaded into the view model before the dialog opened.
        val regionList = requireNotNull(vm.regionList)
        regionAdapter.selectedRegion = vm.selectedRegion

        with(regionAdapter.regions) {
            clear()

            // If myRegion is absent from regions, it is put first, giving [myRegion, r1, r2, …];
            // otherwise it keeps its own slot and is not duplicated.
            if (!regionList.regions.contains(regionList.myRegion)) {
                add(regionList.myRegion)
            }

            addAll(regionList.regions)
        }

        regionAdapter.notifyDataSetChanged()

        // Posted so the scroll runs after the RecyclerView has laid out the refreshed rows.
        binding.recyclerView.post {
            val selectedIndex = regionAdapter.regions.indexOf(regionAdapter.selectedRegion)
            binding.recyclerView.scrollToPosition(selectedIndex)
        }

        binding.rootLayout.setOnClickListener {
            dismiss()
        }
    }

    companion object {

    }
}
