/*
 * Shows a full-screen bottom dialog that lists recommended users and sends follow requests for the
 * users checked in the list. On view creation it binds the view model to the layout. Once the
 * activity is created it sets up the list, wires the close tap and loads recommendations into the
 * adapter. Closing by tap or by back press goes to sendFollowRequests, which reads the checked ids
 * from the adapter, follows them through the view model, logs how many follows succeeded and then
 * dismisses the dialog. Both streams are paired with the DESTROY_VIEW lifecycle signal.
 */
package com.obbetra.bora.ui.follow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.galtedor.bora.api.client.model.FriendshipListCreateResponse
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import com.obbetra.bora.common.analysis.firebase.parameters.Count
import io.reactivex.android.schedulers.AndroidSchedulers
import app.data.dpToPx
import app.dialog.Dialogs
import app.follow.BottomFollowRecommendAdapter
import app.follow.BottomRecommendResultConsumer
import app.follow.DialogCloseClickAction
import app.follow.ErrorLogConsumer
import app.follow.FollowRecommendRepository
import app.follow.RecommendationListExtractor
import shared.helper.android.data.format.common.util.FormatUtils
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.feature.streams.ProfileCache
import app.ui.binding.ListBinding
import app.activity.FragmentGetter
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.ui.fullscreen.GridSpacingDecoration

class BottomFollowRecommendDialogFragment : BaseInjectDialogFragment() {

    /**
     * The view model is taken from the store that FragmentGetter(this).invoke() returns rather
     * than the dialog's own store, and is created with the inherited viewModelFactory.
     */
    private val viewModel: FollowRecommendRepository by ViewModelLazy(FollowRecommendRepository::class, { FragmentGetter(this).invoke().viewModelStore }, { viewModelFactory })

    /**
     * A plain field so Java callers can read the checked users and fill the list.
     */
    @JvmField
    val adapter = BottomFollowRecommendAdapter()

    private lateinit var binding: ListBinding

    companion object {
        // the Java consumers' access to the view model and the close tap
        @JvmStatic
        fun getRepository(fragment: BottomFollowRecommendDialogFragment): FollowRecommendRepository = fragment.viewModel

        /**
         * Routes the close tap to the same submit path as the back press, so both send the checked
         * follows before dismissing.
         */
        @JvmStatic
        fun onCloseClick(fragment: BottomFollowRecommendDialogFragment) = fragment.sendFollowRequests()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the dialog fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate<ListBinding>(
            inflater,
            R.layout.dialog_fragment_bottom_follow_recommend,
            container,
            false
        )
        binding.setContent(viewModel)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. It stretches the dialog window to fill the screen in both
        // directions, and does nothing if there is no dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.listView.adapter = adapter
        val padding = dpToPx(16)
        // Spacing is 16 dp for the first argument, 0 for the second and 20 dp for the third.
        binding.listView.addItemDecoration(GridSpacingDecoration(padding, 0, dpToPx(20)))

        FormatUtils.setOnThrottleClickListener(
            binding.container,
            action = DialogCloseClickAction(this@BottomFollowRecommendDialogFragment)
        )

        // onErrorReturnItem sits before observeOn, so a failed fetch turns into an empty list and
        // still reaches the result consumer on the main thread.
        FormatUtils.bindWithEvent(
            viewModel.recommendService.getFollowUserRecommendation()
                .map(RecommendationListExtractor.INSTANCE)
                .onErrorReturnItem(emptyList())
                .observeOn(AndroidSchedulers.mainThread()),
            getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
        ).subscribe(
            BottomRecommendResultConsumer<Any>(this@BottomFollowRecommendDialogFragment),
            ErrorLogConsumer.INSTANCE
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.DialogStyle_Bottom) {
            /**
             * super is not called, so back does not cancel the dialog directly. The dialog closes
             * only through the dismiss calls in sendFollowRequests.
             */
            override fun onBackPressed() {
                sendFollowRequests()
            }
        }
    }

    private fun sendFollowRequests() {
        // If the fragment has no context, nothing is sent and the dialog stays open.
        val context = context ?: return
        @Suppress("UNCHECKED_CAST")
        val userIds = adapter.getCheckedUserIds() as List<Long>
        // When nothing is checked, no request is made. The follow-complete event is logged with a
        // count of 0.
        if (userIds.isEmpty()) {
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.SIGNUP_FOLLOW_COMPLETE, Count(0))
            dismiss()
            return
        }
        // takeUntil ends the follow stream early if the progress stream completes or fails.
        FormatUtils.bindWithEvent(
            viewModel.followUsers(userIds)
                .takeUntil(Dialogs.showProgressDefault(context, null, false, 2).ignoreElements())
                .observeOn(AndroidSchedulers.mainThread()),
            getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
        ).subscribe(
            { followResponse: FriendshipListCreateResponse ->
                val followedCount = followResponse.successUserIds?.size ?: 0
                // The profile cache is cleared only when at least one follow succeeded. For
                // example, 3 requested and 0 succeeded leaves it untouched.
                if (followedCount > 0) {
                    ProfileCache.clear()
                }
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.SIGNUP_FOLLOW_COMPLETE, Count(followedCount.toLong()))
                dismiss()
            },
            { _: Throwable ->
                FormatUtils.showToast(context, R.string.follower_error)
                dismiss()
            }
        )
    }
}
