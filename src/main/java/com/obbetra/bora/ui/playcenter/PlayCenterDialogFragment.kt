/*
 * Lists the host's play items in a three-column grid and opens a set-up flow for the tapped one.
 * The items come from PlayItemCache once the activity is created. On a tap, the item's constraints
 * load through a view model owned by the parent fragment, under a progress dialog. The result goes
 * to a consumer that opens the item's dialog, and errors go to ErrorLogConsumer. Every stream
 * stops once the view is destroyed.
 */
package com.obbetra.bora.ui.playcenter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.data.DisplayKt
import app.dialog.Dialogs
import app.feature.streams.PlayItemCache
import app.live.poll.ui.PollViewModel
import app.live.room.RouletteViewModel
import app.playcenter.DiceCreatedConsumer
import app.playcenter.ErrorLogConsumer
import app.playcenter.GridSpacingItemDecoration
import app.playcenter.PlayCenterItemAdapter
import app.playcenter.PollCreatedConsumer
import app.playcenter.RouletteOptionDialogShower
import app.playcenter.dice.state.DiceViewModel
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.ui.binding.PlayCenterBinding
import com.galtedor.bora.api.client.model.PlayItemInfo
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import io.reactivex.Single
import shared.helper.android.data.format.common.util.FormatUtils

/**
 * Sets both the grid's span count and the width each cell is sized to, so the two always agree.
 */
private const val COLUMN_COUNT = 3

/**
 * The host's play center: the play items the server offers (poll, dice, roulette) in a grid.
 * Tapping one loads its creation constraints (with the progress dialog) and opens its set-up
 * dialog in the live room; the room id comes as the "roomId" argument. The play item view models
 * are the parent fragment's (the live room).
 */
class PlayCenterDialogFragment : BaseInjectDialogFragment() {

    companion object

    /**
     * Set in onCreateView; reading it before then throws.
     */
    public lateinit var binding: PlayCenterBinding

    /**
     * Falls back to 0 when there are no arguments or no "roomId" key.
     */
    val roomId: Long
        get() = arguments?.getLong("roomId") ?: 0L

    /**
     * Creates a new provider on every call, but the view models are those of the parent fragment.
     * requireParentFragment throws if this dialog is not shown from a fragment.
     */
    private fun parentViewModels() = ViewModelProvider(requireParentFragment(), viewModelFactory)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.TransparentFullScreenDialogStyle)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_playcenter, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val spacing = DisplayKt.dpToPx(12)
        // There are four gaps: both outer edges plus one between each pair of columns. For
        // example, with a 1080 px screen and 36 px spacing, the width is (1080 − 36 × 4) / 3 = 312
        // px.
        val itemWidth = (resources.displayMetrics.widthPixels - spacing * (COLUMN_COUNT + 1)) / COLUMN_COUNT
        val adapter = PlayCenterItemAdapter(COLUMN_COUNT, itemWidth) { onPlayItemClick(it) }
        binding.listView.layoutManager = GridLayoutManager(requireContext(), COLUMN_COUNT)
        binding.listView.addItemDecoration(GridSpacingItemDecoration(spacing))
        binding.listView.adapter = adapter
        binding.setCandidate(adapter)
        // Stays on until the item stream first emits or fails.
        binding.setLoading(true)

        // takeUntilComplete ends on completion only, so take(1).ignoreElements() turns the first
        // DESTROY_VIEW event into that completion.
        FormatUtils.takeUntilComplete(
            PlayItemCache.instance.getPlayItems(false).observeOn(SchedulerProvider.main()),
            getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW).take(1).ignoreElements()
        ).subscribe({ items ->
            adapter.items.clear()
            // Each emission replaces the whole list instead of appending to it.
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
            adapter.notifyChangedAt(50)
            binding.setLoading(false)
        }, {
            // Cleared on failure as well, so the spinner never stays up after an error.
            binding.setLoading(false)
            ErrorLogConsumer.instance.accept(it)
        })
    }

    /** Loads the tapped item's constraints, then the matching consumer opens its set-up dialog. */
    private fun onPlayItemClick(item: PlayItemInfo) {
        // Any other item id does nothing.
        when (item.id) {
            PlayItemInfo.PLAY_ITEM_POLL ->
                withProgress(parentViewModels().get(PollViewModel::class.java).loadConstraints(roomId))
                    .subscribe(PollCreatedConsumer<Any>(this), ErrorLogConsumer.instance)
            PlayItemInfo.PLAY_ITEM_DICE ->
                withProgress(parentViewModels().get(DiceViewModel::class.java).getDiceCreationConstraints(roomId))
                    .subscribe(DiceCreatedConsumer<Any>(this), ErrorLogConsumer.instance)
            PlayItemInfo.PLAY_ITEM_ROULETTE ->
                withProgress(parentViewModels().get(RouletteViewModel::class.java).loadConstraintsInfo(roomId))
                    .subscribe(RouletteOptionDialogShower<Any>(this), ErrorLogConsumer.instance)
        }
    }

    /**
     * The dialog is shown when this method is called, and FormatUtils.withProgress ends the source
     * once the progress observable completes. observeOn delivers the result on the main thread,
     * where the consumers open dialogs. The first DESTROY_VIEW event then disposes the request.
     */
    private fun <T : Any> withProgress(source: Single<T>): Single<T> =
        FormatUtils.bindWithEvent(
            FormatUtils.withProgress(source, Dialogs.showProgressDefault(requireContext(), null, false, 2))
                .observeOn(SchedulerProvider.main()),
            getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
        )
}
