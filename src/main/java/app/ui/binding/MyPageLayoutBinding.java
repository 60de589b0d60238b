/*
 * Holds a notification page's views: a title TextView, a RecyclerView inside a SwipeRefreshLayout,
 * and an included title layout binding. The page takes a NotificationAdapter as its page model and
 * a ResultState as its user model, both through abstract setters. The public fields keep those
 * values for a subclass's binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.ResultState;
import app.notification.NotificationAdapter;

public abstract class MyPageLayoutBinding extends ViewDataBinding {

    public final TextView titleView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TitleLayoutBinding titleLayout;

    public abstract void setPageModel(@Nullable NotificationAdapter pageModel);

    public abstract void setUserModel(@Nullable ResultState userModel);

    public ResultState userModel;

    public NotificationAdapter pageModel;

    public MyPageLayoutBinding(Object bindingComponent, View root, int localFieldCount, 
        TextView titleView, 
        RecyclerView recyclerView, 
        SwipeRefreshLayout refreshLayout, 
        TitleLayoutBinding titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
        // The included title layout is registered as a contained binding so it follows this
        // binding's lifecycle; nothing is registered when it is null.
        if (titleLayout != null) {
            setContainedBinding(titleLayout);
        }
    }

}
