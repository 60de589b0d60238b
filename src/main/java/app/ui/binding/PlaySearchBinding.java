/*
 * Holds the poll option editing layout's views: add button, fee view, divider, option list, search
 * input, clear button and a header binding. Subclasses implement the setters that fill the
 * declared values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.live.poll.ui.PollOptionEditAdapter;
import app.live.poll.ui.PollViewModel;
import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;

/**
 * Base type for the poll option dialog. titleLayout is its only included binding. viewModel,
 * adapter, query, loading and active back the abstract setters.
 */
public abstract class PlaySearchBinding extends ViewDataBinding {
    public final FrameLayout addButton;
    public final PlayItemOptionFeeView feeView;
    public final View divider;
    public final RecyclerView optionList;
    public final EditText searchInput;
    public final ImageButton titleInputClear;
    public final ItemTextBinding titleLayout;
    public PollViewModel viewModel;
    public PollOptionEditAdapter adapter;

    /**
     * query, loading and active are plain values that cannot notify changes themselves. A new
     * value reaches the views only through its setter.
     */
    public String query;
    public boolean loading;
    public boolean active;

    public PlaySearchBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ConstraintLayout containerBas, PlayItemOptionFeeView feeView, View divider, RecyclerView list, NestedScrollView scrollView, EditText searchInput, ImageButton clearButton, TextView title, ItemTextBinding header) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = container;
        this.feeView = feeView;
        this.divider = divider;
        this.optionList = list;
        this.searchInput = searchInput;
        this.titleInputClear = clearButton;
        this.titleLayout = header;
        // Makes header's rebind requests go through this binding, so both update in one pass.
        setContainedBinding(this.titleLayout);
    }

    public abstract void setViewModel(PollViewModel viewModel);
    public abstract void setAdapter(PollOptionEditAdapter adapter);

    public abstract void setLoading(boolean loading);
    public abstract void setActive(boolean active);
    public abstract void setQuery(String query);
}
