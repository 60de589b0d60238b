/*
 * Abstract binding for a list screen with a title, a RecyclerView, a progress bar and an included
 * header binding. It is bound to a TeamMemberAdapter and a ResultState through subclass setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ResultState;
import app.team.rx.TeamMemberAdapter;

public abstract class ProgressListBinding extends ViewDataBinding {
    public TeamMemberAdapter channelModel;
    public final TitleLayoutBinding includedHeader;
    public final RecyclerView listView;
    public ResultState pagingModel;
    public final ProgressBar progressBar;
    public final TextView titleView;

    public abstract void setChannelModel(TeamMemberAdapter TeamMemberAdapter);

    public abstract void setPagingModel(ResultState ResultState);

    public ProgressListBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, RecyclerView listView, ProgressBar progressBar, TitleLayoutBinding includedHeader) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.includedHeader = includedHeader;
        // The header is registered as a contained binding so its rebinds are coordinated through
        // this binding; a null header is left unregistered.
        if (includedHeader != null) {
            setContainedBinding(includedHeader);
        }
    }
}
