package com.obbetra.bora.ui.main.rating

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import com.obbetra.bora.common.analysis.firebase.parameters.Grade
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId
import app.data.RemoteFlags
import com.obbetra.bora.databinding.DialogFragmentFirstLiveRatingBinding
import com.obbetra.bora.ui.follow.BottomFollowRecommendDialogFragment
import j.h.a.d.f.n.t.b

class FirstLiveRatingDialogFragment : BaseInjectDialogFragment() {

    private val viewModel by viewModels<FirstLiveRatingViewModel> { viewModelFactory }
    private lateinit var binding: DialogFragmentFirstLiveRatingBinding

    private var followRecommendEnabled = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_first_live_rating,
            container,
            false
        )
        binding.viewModel = viewModel

        // A missing arguments bundle or "roomId" key gives 0L, which onDismiss then logs as the
        // RoomId.
        viewModel.updatedAt = arguments?.getLong("roomId") ?: 0L

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 0L with mask 1 keeps the helper's default click interval
        b.G1(binding.okButton, 0L, { _: View -> dismiss() }, 1)
    }

    /**
     * Runs on every close, including cancel, so the evaluate event is logged exactly once per
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // After a back press or outside touch, onCancel has already reset the score, so the logged
        // Grade is 0.
        EventLogger.logEventWithParams(
            AnalyticsEvent.LIVE_VIEWER_EVALUATE,
            RoomId(viewModel.updatedAt),
            Grade(viewModel.score)
        )

        // Shown through the parent's manager because this fragment is leaving; both the remote
        // flag and followRecommendEnabled must be true.
        if (RemoteFlags.isNewFollowerRecommendationDisplayed() && followRecommendEnabled) {
            BottomFollowRecommendDialogFragment()
                .show(parentFragmentManager, BottomFollowRecommendDialogFragment.TAG)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // clear the chosen score
        viewModel.setScore(0)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is created, so the full-width bottom layout is
        // applied here.
        dialog?.window?.also { window ->
            val params = window.attributes

            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

            window.attributes = params
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Bottom)
    }

    companion object
}
