/*
 * RecyclerView adapter that shows team symbols from its symbols list and lets the user pick one
 * for TeamEditViewModel. onCreateViewHolder inflates an item_symbol_list row, attaches a
 * SymbolItemClickListener and hands the row the view model; onBindViewHolder sets the symbol at
 * the given position. Both binding and click handling index the list by position, so its contents
 * must agree with the count the adapter last reported.
 */
package app.team.rx;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.TeamSymbolInfo;
import com.obbetra.bora.R;

import app.animation2.ObservableAdapter;
import app.ui.binding.TeamSymbolBinding;

import java.util.ArrayList;

public final class TeamSymbolListAdapter extends ObservableAdapter {
    /**
     * Nothing in this class adds to the list; getItemCount reports its size and binding and clicks
     * index into it.
     */
    public final ArrayList<TeamSymbolInfo> symbols = new ArrayList<>();
    public final TeamEditViewModel viewModel;

    public static final class SymbolViewHolder extends RecyclerView.ViewHolder {
        public final TeamSymbolBinding binding;

        public SymbolViewHolder(TeamSymbolBinding teamSymbolBinding) {
            super(teamSymbolBinding.getRoot());
            this.binding = teamSymbolBinding;
        }
    }

    public TeamSymbolListAdapter(TeamEditViewModel teamEditViewModel) {
        // The view model is required; null makes the Kotlin check throw.
        if (teamEditViewModel != null) {
            this.viewModel = teamEditViewModel;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamEditViewModel, "viewModel");
            throw null;
        }
    }

    @Override
    public int getItemCount() {
        return this.symbols.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        }
        // The cast holds because onCreateViewHolder only creates SymbolViewHolder.
        SymbolViewHolder symbolViewHolder = (SymbolViewHolder) viewHolder;
        TeamSymbolBinding binding = symbolViewHolder.binding;
        // Position i indexes symbols directly. The symbol is set before binding.executePendingBindings() runs, so that
        // call sees the new item.
        binding.setTeamSymbol(this.symbols.get(i));
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            throw null;
        }
        // attachToParent is false because RecyclerView attaches the row itself.
        SymbolViewHolder viewHolder = new SymbolViewHolder((TeamSymbolBinding) androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(viewGroup.getContext()), R.layout.item_symbol_list, viewGroup, false));
        TeamSymbolBinding binding = viewHolder.binding;
        // The listener keeps the holder, not a position, so it reads the position current at click
        // time.
        binding.getRoot().setOnClickListener(new SymbolItemClickListener(viewHolder, this));
        // Set once per created holder rather than per bind, since every row shares the same view
        // model.
        binding.setTeam(this.viewModel);
        return viewHolder;
    }
}
