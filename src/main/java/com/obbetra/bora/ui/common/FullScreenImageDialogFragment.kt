/*
 * Shows an image URL full screen in a dialog: the layout is inflated through data binding, then
 * onActivityCreated binds the URL from the arguments, wires the close view and routes root touches
 * into a gesture detector.
 */
package com.obbetra.bora.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.ImageUrlBinding
import app.ui.fullscreen.CloseClickListener
import app.ui.fullscreen.FullScreenItem
import app.ui.fullscreen.GestureTouchListener
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseDialogFragment

class FullScreenImageDialogFragment : BaseDialogFragment() {

    private lateinit var binding: ImageUrlBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_full_screen_image, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)

        // Without a string under this key the dialog dismisses itself, though the rest of this
        // method still runs.
        arguments?.getString("FSIDF/imageUrl")?.let {
            binding.setUrl(it)
        } ?: run {
            dismiss()
        }

        // The !! throws if the layout lacks a view with id close.
        binding.root.findViewById<View>(R.id.close)!!.setOnClickListener(CloseClickListener(this))

        val detector = GestureDetectorCompat(context, FullScreenItem(this))

        binding.root.setOnTouchListener(GestureTouchListener(detector))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the dark app theme rather than a default dialog theme.
        return Dialog(requireContext(), R.style.AppTheme_Dark)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
