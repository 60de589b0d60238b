/*
 * Shows a full-screen list of recommended users to follow, with a header bound to the view model
 * and rows held in a follow-user adapter. Once the activity is created, it binds the header and
 * the list, wires the empty view and the action button, and loads recommendations. Back finishes
 * the host activity. The recommendation stream shows a progress dialog, retries on failure and is
 * paired with the fragment's DESTROY signal instead of the view's. Results and errors go to
 * separate handlers that receive this fragment.
 */
package com.obbetra.bora.ui.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import app.retry.BackoffCounter
import app.retry.RetryAttemptsFlatMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import app.dialog.Dialogs
import app.follow.FollowRecommendErrorHandler
import app.follow.FollowRecommendRepository
import app.follow.FollowRecommendResultConsumer
import app.follow.FollowUserAdapter
import shared.helper.android.data.format.common.util.FormatUtils
import app.ui.binding.HeaderListBinding
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import unnamed.FollowRecommendClickListener

class FollowRecommendFragment : BaseInjectFragment() {
    private lateinit var binding: HeaderListBinding

    private val vm: FollowRecommendRepository by injectViewModels()

    /**
     * A plain field so Java handlers can fill the list and read from it.
     */
    @JvmField
    val adapter = FollowUserAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<HeaderListBinding>(
            inflater, R.layout.fragment_follow_recommend, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setHeader(vm)
        binding.setItem(adapter)

        // Both views use the same listener class, told apart only by the integer argument (0 for
        // the empty view, 1 for the action button).
        binding.emptyView.setOnClickListener(FollowRecommendClickListener(0, this))
        binding.actionButton.setOnClickListener(FollowRecommendClickListener(1, this))

        // This fetch has no fallback to an empty list. Failures are retried through
        // RetryAttemptsFlatMapper with the given BackoffCounter, and any error left after that
        // reaches FollowRecommendErrorHandler. takeUntil ends the stream early if the progress
        // stream completes or fails.
        FormatUtils.bindWithEvent(
            vm.recommendService.getFollowUserRecommendation()
                .takeUntil(Dialogs.showProgressDefault(requireContext(), null, false, 2).ignoreElements())
                .retryWhen(RetryAttemptsFlatMapper<Any, Any>(BackoffCounter(0L, 0L, null, 3)))
                .observeOn(AndroidSchedulers.mainThread()),
            getLifecycleSignal(LifecycleEvent2.DESTROY)
        ).subscribe(FollowRecommendResultConsumer<Any>(this), FollowRecommendErrorHandler<Any>(this))

        // Back finishes the hosting activity instead of returning to an earlier screen. The
        // callback is tied to the view lifecycle and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    companion object {
        // the Java consumers' access to the fragment's view model
        @JvmStatic
        fun getRepository(fragment: FollowRecommendFragment): FollowRecommendRepository = fragment.vm
    }
}
