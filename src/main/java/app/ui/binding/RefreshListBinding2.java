/*
 * Abstract binding for a swipe-to-refresh follower list screen. It holds a title text view, a
 * RecyclerView exposed as followerList, the refresh layout and an included title layout binding.
 * It also declares listState and a FollowerInviteAdapter item, each with an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.ResultState;
import app.live.room.FollowerInviteAdapter;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    public RefreshListBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView titleText, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout
            , TitleLayoutBinding titleLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
          this.followerList = recyclerView;
          this.refreshLayout = refreshLayout;
          this.titleToolbar = titleLayout;
        // setContainedBinding ties the included title binding to this one so it is driven from
        // this binding; the step is skipped when null is passed.
        if (titleLayout != null) {
            setContainedBinding(titleLayout);
        }
    }
    public ResultState listState;
    public FollowerInviteAdapter item;
    public final TextView titleText;
      public final RecyclerView followerList;
      public final SwipeRefreshLayout refreshLayout;
      public final TitleLayoutBinding titleToolbar;
  

    public abstract void setListState(ResultState listState);
    public abstract void setItem(FollowerInviteAdapter item);

}
