/*
 * Abstract data-binding holder for a search screen that exposes title, list, progress bar, clear
 * button and search input views plus an included TitleLayoutBinding. A ResultState and a
 * TeamCandidateAdapter are its bindable variables, with setters that subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ResultState;
import app.team.rx.TeamCandidateAdapter;

public abstract class SearchBarBinding extends ViewDataBinding {

    public ResultState searchQuery;
    public TeamCandidateAdapter category;
    public final ImageButton clearButton;
    public final RecyclerView listView;
    public final ProgressBar progressBar;
    public final TitleLayoutBinding stubProxy;
    public final EditText searchInput;
    public final TextView titleView;

    /**
     * The startActivity argument becomes titleView, and the other views keep their parameter names
     * as fields.
     */
    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView startActivity, RecyclerView listView, ProgressBar progressBar, ImageButton clearButton, EditText searchInput, TitleLayoutBinding stubProxy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = startActivity;
        this.listView = listView;
        this.progressBar = progressBar;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.stubProxy = stubProxy;
        // Registers the include as a child binding when the layout has one; a null include skips
        // the call.
        if (stubProxy != null) {
            setContainedBinding(stubProxy);
        }
    }

    public abstract void setCategory(TeamCandidateAdapter adapter);

    public abstract void setSearchQuery(ResultState state);

}
