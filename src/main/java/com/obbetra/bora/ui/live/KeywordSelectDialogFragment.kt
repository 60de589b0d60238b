/*
 * Shows a full-screen bottom dialog for picking one keyword from a flexbox grid. Its view model
 * comes from the parent fragment's store, and the adapter is seeded with the keyword already
 * selected there. Selection stays inside the adapter until the header is tapped, which writes it
 * back through the view model's property delegate and then dismisses. The footer dismisses without
 * writing anything. A keyword loader stream refills the adapter on each emission until the view is
 * destroyed, and errors are logged.
 */
package com.obbetra.bora.ui.live

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.galtedor.bora.api.client.model.LocalizedKeyword
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import app.ui.binding.KeywordItemBindingBase as DialogFragmentSelectKeywordBinding
import app.feature.streams.KeywordSelectionStore
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.live.event.message.SelectedKeywordViewModel as KeywordSelectViewModel
import app.live.room.KeywordAdapter
import io.reactivex.functions.Consumer
import shared.helper.android.data.format.common.util.FormatUtils
import timber.log.Timber

class KeywordSelectDialogFragment : BaseInjectDialogFragment() {
    private val viewModel: KeywordSelectViewModel by ViewModelLazy(
        KeywordSelectViewModel::class,
        { requireParentFragment().viewModelStore },
        { defaultViewModelProviderFactory }
    )
    private lateinit var binding: DialogFragmentSelectKeywordBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Bottom)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_select_keyword, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Unlike the invite dialog, the window height fills the screen.
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM or Gravity.CENTER
                attributes = this
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val initKeyword = viewModel.selectedKeyword
        val adapter = KeywordAdapter(initKeyword)
        binding.setKeywordAdapter(adapter)

        binding.keywordList.run {
            // Row direction with wrapping lays keywords left to right and starts a new line when a
            // row is full.
            layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        }

        // The throttled header tap is the only path that commits a choice: it stores
        // adapter.selectedKeyword via the view model's delegate and first property reference, then
        // dismisses.
        FormatUtils.setOnThrottleClickListener(binding.headerText, action = {
            viewModel.selectedKeywordDelegate.setValue(viewModel, KeywordSelectViewModel.propertyReferences[0], adapter.selectedKeyword)
            dismiss()
        })
        // Dismisses without touching the view model, so the earlier keyword stays selected.
        binding.footer.setOnClickListener {
            dismiss()
        }

        // Subscribed after the adapter is bound; the stream ends at DESTROY_VIEW so the adapter is
        // not updated once the view is gone.
        KeywordSelectionStore.keywordsStream.observeLoader()
            .observeOn(SchedulerProvider.mainThread())
            .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(KeywordListConsumer(adapter), ErrorConsumer)

    }

    /**
     * Each emission replaces the whole list rather than appending, so an empty emission empties
     * the grid; notifyDataSetChanged redraws everything.
     */
    class KeywordListConsumer(private val adapter: KeywordAdapter): Consumer<List<LocalizedKeyword>> {
        override fun accept(keywords: List<LocalizedKeyword>) {
            adapter.keywords.clear()
            adapter.keywords += keywords
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only logs the error; in Rx an onError ends the subscription, so no further keyword lists
     * arrive for this view.
     */
    object ErrorConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    companion object
}
