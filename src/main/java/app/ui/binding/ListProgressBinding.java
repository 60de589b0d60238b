/*
 * Abstract binding for a titled list screen with a RecyclerView and a ProgressBar, bound to four
 * variables: a UserListAdapter, a ResultState, a SearchViewModel and a title string. Subclasses
 * implement the four setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ResultState;
import app.ui.search.SearchViewModel;
import app.ui.search.UserListAdapter;

public abstract class ListProgressBinding extends ViewDataBinding {
    /**
     * The field names do not follow the types: mListModel holds the adapter, mNavigator holds the
     * ResultState and mState holds the SearchViewModel.
     */
    public UserListAdapter mListModel;
    public ResultState mNavigator;
    public SearchViewModel mState;
    public String mTitle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The title, list and progress views are stored as passed, and localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ListProgressBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            RecyclerView recyclerView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public abstract void setListModel(@Nullable app.ui.search.UserListAdapter listModel);
    public abstract void setTitle(@Nullable java.lang.String title);
    public abstract void setNavigator(@Nullable app.data.ResultState navigator);
    public abstract void setState(@Nullable app.ui.search.SearchViewModel state);

}
