/*
 * Shows a bottom-anchored rating dialog that is bound to a ScoreViewModel of its own. The "roomId"
 * argument is stored in the view model's updatedAt. A throttled click on titleView dismisses the
 * dialog. Every dismissal logs a LIVE_VIEWER_EVALUATE event with the room id and the current
 * score. If the remote flag and followRecommendEnabled both allow it, the dismissal then opens the
 * follow recommendation sheet. Cancelling first resets the score to 0, so a cancelled dialog logs
 * grade 0.
 */
package com.obbetra.bora.ui.main.rating

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import com.obbetra.bora.common.analysis.firebase.parameters.Grade
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId
import app.data.RemoteFlags
import app.profile.score.ScoreViewModel
import app.ui.binding.SectionListBinding
import com.obbetra.bora.ui.follow.BottomFollowRecommendDialogFragment
import shared.helper.android.data.format.common.util.FormatUtils

class FirstLiveRatingDialogFragment : BaseInjectDialogFragment() {

    /**
     * Scoped to this fragment's own viewModelStore and built by the injected factory, so the
     * chosen score lives and dies with this dialog.
     */
    private val viewModel: ScoreViewModel by ViewModelLazy(ScoreViewModel::class, { viewModelStore }, { viewModelFactory })
    private lateinit var binding: SectionListBinding

    /**
     * Starts true and, together with the remote flag, decides whether onDismiss opens the follow
     * recommendation.
     */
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
        binding.setSectionModel(viewModel)

        // A missing argument bundle or key gives 0L, which is then logged as the room id.
        viewModel.updatedAt = arguments?.getLong("roomId") ?: 0L

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // the OK button (enabled once a score is chosen), with the default click interval
        FormatUtils.setOnThrottleClickListener(binding.titleView) { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, whether by the OK button or by a cancel, so exactly one event
        // is logged per dialog shown.
        EventLogger.INSTANCE.logEventWithParams(
            AnalyticsEvent.LIVE_VIEWER_EVALUATE,
            RoomId(viewModel.updatedAt),
            Grade(viewModel.score.toLong())
        )

        if (RemoteFlags.INSTANCE.isNewFollowerRecommendationDisplayed() && followRecommendEnabled) {
            // Shown on parentFragmentManager because this dialog's own fragment is being torn
            // down.
            BottomFollowRecommendDialogFragment()
                .show(parentFragmentManager, "BottomFollowRecommendDialogFragment")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // clear the chosen score
        viewModel.setScore(0)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, which is why the layout is
        // adjusted in onStart: full width, natural height, pinned to the bottom.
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
