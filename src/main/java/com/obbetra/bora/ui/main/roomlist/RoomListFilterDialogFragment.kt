/*
 * Shows a centred filter dialog of fixed width over the RoomListViewModel, which is scoped to the
 * activity and so shared with the room list screen. The layout is data-bound to that view model.
 * Both buttons get a FilterDialogClickListener carrying this fragment and an integer that tells
 * them apart. viewModelOf exposes the private view model outside the class.
 */
package com.obbetra.bora.ui.main.roomlist

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.main.roomlist.RoomListViewModel
import app.ui.binding.SettingsBinding
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import unnamed.FilterDialogClickListener

class RoomListFilterDialogFragment : BaseInjectDialogFragment() {

    /**
     * Created on first use in onCreateView, so the fragment must already be attached to an
     * activity.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory).get(RoomListViewModel::class.java) }
    lateinit var binding: SettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SettingsBinding>(
            inflater,
            R.layout.dialog_fragment_room_list_filter,
            container,
            false
        ).apply {
            setViewModel(this@RoomListFilterDialogFragment.viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon uses code 0 and save uses code 1, and the listener branches on these codes.
        binding.iconView.setOnClickListener(FilterDialogClickListener(0, this))
        // Save applies the switch and the live type to the shared view model and its fetchers.
        binding.saveButton.setOnClickListener(FilterDialogClickListener(1, this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { window ->
            val params = window.attributes
            // Width comes from a dimension resource rather than the screen width. It is set in
            // onStart because the window is ready by then.
            params.width = window.context.resources
                .getDimensionPixelSize(R.dimen.room_list_filter_width)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }

    companion object {
        @JvmStatic
        fun viewModelOf(fragment: RoomListFilterDialogFragment): RoomListViewModel = fragment.viewModel
    }
}
