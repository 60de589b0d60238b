/*
 * Click listener for one symbol row that writes the clicked symbol into the edit view model's
 * selected-symbol property, picking it from the adapter's list by the holder's current position.
 */
package app.team.rx;

import android.view.View;

import com.galtedor.bora.api.client.model.TeamSymbolInfo;

public final class SymbolItemClickListener implements View.OnClickListener {
    public final TeamSymbolListAdapter adapter;
    public final TeamSymbolListAdapter.SymbolViewHolder holder;

    public SymbolItemClickListener(TeamSymbolListAdapter.SymbolViewHolder symbolViewHolder, TeamSymbolListAdapter teamSymbolListAdapter) {
        this.holder = symbolViewHolder;
        this.adapter = teamSymbolListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer valueOf = this.holder.getAdapterPosition();
        // A position of -1 becomes null and the click is ignored, so the list is never indexed
        // with -1.
        if (!(valueOf.intValue() != -1)) {
            valueOf = null;
        }
        if (valueOf != null) {
            int intValue = valueOf.intValue();
            TeamEditViewModel viewModel = this.adapter.viewModel;
            // The position is read at click time, so it follows the row even after items above it
            // move.
            TeamSymbolInfo symbol = this.adapter.symbols.get(intValue);
            viewModel.selectedSymbolValue$delegate.setValue(viewModel, TeamEditViewModel.properties[6], symbol);
        }
    }
}
