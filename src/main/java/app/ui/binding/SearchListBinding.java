/*
 * Abstract binding for a friend search screen: an image, title and subtitle texts, a message, an
 * input field with an action button, a progress bar and two RecyclerViews. Header, item and list
 * models are set by subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ResultState;
import app.live.audience.FriendSelectAdapter;
import app.live.audience.FriendSelectAdapter2;

public abstract class SearchListBinding extends ViewDataBinding {
    public final ImageButton actionButton;
    /**
     * Model fields start null and are written only by the subclass setters.
     */
    public FriendSelectAdapter headerModel;
    public final ImageView imageView;
    public final EditText inputEdit;
    public FriendSelectAdapter2 itemModel;
    public ResultState listModel;
    public final TextView messageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RecyclerView resultList;
    public final TextView subtitleView;
    public final TextView titleView;

    public abstract void setHeaderModel(FriendSelectAdapter friendSelectAdapter);

    public abstract void setItemModel(FriendSelectAdapter2 friendSelectAdapter2);

    public abstract void setListModel(ResultState ResultState);

    /**
     * labelView and rootLayout are accepted but not kept in fields. The remaining views are stored
     * as given, with recyclerView and resultList as two separate lists.
     */
    public SearchListBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView, TextView subtitleView, TextView messageView, RecyclerView recyclerView, ProgressBar progressBar, EditText inputEdit, ImageButton actionButton, RecyclerView resultList, TextView labelView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.inputEdit = inputEdit;
        this.actionButton = actionButton;
        this.resultList = resultList;
    }
}
