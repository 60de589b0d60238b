package com.obbetra.bora.ui.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.team.rx.FetchTeamSymbolsSingle
import app.team.rx.MemberListUpdater
import app.team.rx.SymbolListBindingConsumer
import app.team.rx.SymbolListErrorConsumer
import app.team.rx.TeamEditViewModel
import app.team.rx.TeamSymbolListAdapter
import app.ui.binding.RecyclerListBinding3
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import unnamed.SymbolListClickListener

/**
 * Lets the user pick a team symbol. It is opened by UpdateTeamFragment in the activity's
 * fragment_container; the pick is kept in symbolViewModel and copied into the team form
 * (viewModelOf, shared through the activity) only when the title's action is tapped. Back leaves
 * the form unchanged.
 */
class SymbolListFragment : BaseInjectFragment() {

    companion object {
        /** The team form being edited, shared through the activity with UpdateTeamFragment. */
        @JvmStatic
        fun viewModelOf(fragment: SymbolListFragment): TeamEditViewModel = fragment.viewModel
    }

    lateinit var binding: RecyclerListBinding3

    private val viewModel by injectActivityViewModels<TeamEditViewModel>()

    /** The selection made in this list; the adapter rows and the binding read it. */
    val symbolViewModel by injectViewModels<TeamEditViewModel>()

    private val symbols = FetchTeamSymbolsSingle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = binding(inflater, R.layout.fragment_symbol_list, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts with the symbol the form already holds.
        symbolViewModel.setSelectedSymbol(viewModel.teamSymbol)
        val adapter = TeamSymbolListAdapter(symbolViewModel)
        binding.recyclerView.adapter = adapter
        binding.setHeaderData(adapter)
        binding.setFilterState(symbolViewModel)
        binding.titleLayout.actionView.setOnClickListener(SymbolListClickListener(0, this))
        binding.titleLayout.backView.setOnClickListener(SymbolListClickListener(1, this))

        symbols.observeState()
            .observeOn(SchedulerProvider.main())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe(SymbolListBindingConsumer<Any>(this), SymbolListErrorConsumer<Any>(this))
        symbols.observeList()
            .observeOn(SchedulerProvider.main())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe(MemberListUpdater<Any>(adapter), SymbolListErrorConsumer<Any>(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        symbols.cancelPending()
    }
}
