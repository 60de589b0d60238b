/*
 * Holds a titled list with a nested TitleLayoutBinding for data binding. It declares setters for a
 * TeamSymbolListAdapter, a ResultState and a TeamEditViewModel, each kept in a public field that
 * starts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ResultState;
import app.team.rx.TeamEditViewModel;
import app.team.rx.TeamSymbolListAdapter;

public abstract class RecyclerListBinding3 extends ViewDataBinding {

    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final TitleLayoutBinding titleLayout;
    public TeamSymbolListAdapter headerData;
    public ResultState sortOrder;
    public TeamEditViewModel filterState;

    public RecyclerListBinding3(Object source, View root, int localFieldCount, TextView titleText, RecyclerView recyclerView, TitleLayoutBinding titleLayout) {
        super(source, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        // Registers the nested title binding with this one, so its pending bindings run along with
        // this binding's.
        setContainedBinding(this.titleLayout);
    }

    public abstract void setHeaderData(TeamSymbolListAdapter headerData);

    public abstract void setSortOrder(ResultState sortOrder);

    public abstract void setFilterState(TeamEditViewModel filterState);
}
