package com.obbetra.bora.ui.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import app.retry.BackoffCounter
import app.retry.RetryAttemptsFlatMapper
import com.obbetra.bora.common.rx.AndroidSchedulers
import app.ui.binding.HeaderListBinding
import com.obbetra.bora.ktx.showProgressDefault
import com.obbetra.bora.rx.android.lifecycle.LifecycleEvent
import unnamed.FollowRecommendClickListener

class FollowRecommendFragment : BaseInjectFragment() {
    private lateinit var binding: HeaderListBinding

    private val vm by viewModels<FollowRecommendViewModel>()

    private val adapter = FollowUserAdapter()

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

        binding.emptyView.setOnClickListener(FollowRecommendClickListener(0, this))
        binding.actionButton.setOnClickListener(FollowRecommendClickListener(1, this))

        j.h.a.d.f.n.t.b.U1(
            vm.recommendService.getFollowUserRecommendation()
                .compose(requireContext().showProgressDefault(null).toSingleTransformer())
                .retryWhen(RetryAttemptsFlatMapper(BackoffCounter()))
                .observeOn(AndroidSchedulers.main()),
            getLifecycleSignal(LifecycleEvent.DESTROY)
        ).subscribe(FollowRecommendResultConsumer(this), FollowRecommendErrorHandler(this))

        // Back finishes the hosting activity instead of returning to an earlier screen. With a
        // null owner, this callback is not tied to any lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(null, true) {
            requireActivity().finish()
        }
    }
}
