package com.obbetra.bora.ui.follow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.galtedor.bora.api.client.model.FriendshipListCreateResponse
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import com.obbetra.bora.common.analysis.firebase.parameters.Count
import com.obbetra.bora.common.rx.AndroidSchedulers
import com.obbetra.bora.common.util.dpToPx
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.feature.streams.ProfileCache
import app.ui.binding.ListBinding
import app.activity.FragmentGetter
import com.obbetra.bora.ktx.showProgressDefault
import com.obbetra.bora.rx.android.lifecycle.LifecycleEvent
import app.ui.fullscreen.GridSpacingDecoration

class BottomFollowRecommendDialogFragment : BaseInjectDialogFragment() {

    private val viewModel by viewModels<FollowRecommendViewModel>(FragmentGetter(this))

    private val adapter = BottomFollowRecommendAdapter()

    private lateinit var binding: ListBinding

    companion object

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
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
        // Sizing happens in onStart, when the dialog window exists, so the bottom dialog fills the
        // whole screen instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.recommendList.adapter = adapter
        val padding = dpToPx(16)
        binding.recommendList.addItemDecoration(GridSpacingDecoration(padding, 0, dpToPx(20)))

        j.h.a.d.f.n.t.b.G1(
            binding.transparentBg,
            0L,
            DialogCloseClickAction(this@BottomFollowRecommendDialogFragment),
            1
        )

        j.h.a.d.f.n.t.b.U1(
            viewModel.recommendService.getFollowUserRecommendation()
                .map(RecommendationListExtractor)
                .onErrorReturnItem(emptyList())
                .observeOn(AndroidSchedulers.main()),
            getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
        ).subscribe(
            BottomRecommendResultConsumer(this@BottomFollowRecommendDialogFragment),
            ErrorLogConsumer
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back does not dismiss directly; it always goes through sendFollowRequests so the
        // selection is sent and logged first.
        return object : Dialog(requireContext(), R.style.DialogStyle_Bottom) {
            override fun onBackPressed() {
                sendFollowRequests()
            }
        }
    }

    private fun sendFollowRequests() {
        // Without an attached context, back press is ignored.
        val context = context ?: return
        val userIds: List<Long> = adapter.selectedUserIds()
        // With no selected users, there is no network call; the completion event is logged with a
        // count of 0.
        if (userIds.isEmpty()) {
            EventLogger.logEventWithParams(AnalyticsEvent.SIGNUP_FOLLOW_COMPLETE, Count(0))
            v()
            return
        }
        j.h.a.d.f.n.t.b.U1(
            viewModel.followUsers(userIds)
                .compose(context.showProgressDefault(null).toSingleTransformer())
                .observeOn(AndroidSchedulers.main()),
            getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
        ).subscribe(
            { followResponse: FriendshipListCreateResponse ->
                val followedCount = followResponse.successUserIds?.size ?: 0
                // The profile cache is cleared only when at least one follow succeeded.
                if (followedCount > 0) {
                    ProfileCache.cache.clear()
                }
                EventLogger.logEventWithParams(AnalyticsEvent.SIGNUP_FOLLOW_COMPLETE, Count(followedCount.toLong()))
                v()
            },
            { _: Throwable ->
                j.h.a.d.f.n.t.b.M1(context, R.string.follower_error, 0, 2)
                v()
            }
        )
    }
}
