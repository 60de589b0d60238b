/*
 * Swipe-refresh scroll callback for the room list that judges only by the header's position in its
 * parent, not by the child view passed in.
 */
package app.main.roomlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbetra.bora.ui.main.roomlist.RoomListFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the pull-to-refresh gesture through only while the header sits at the top.
 */
public final class RoomListScrollChecker implements SwipeRefreshLayout.OnChildScrollUpCallback {

  public final RoomListFragment fragment;

  public RoomListScrollChecker(RoomListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
    LinearLayout header = RoomListFragment.getBinding(fragment).header;
    Intrinsics.checkExpressionValueIsNotNull(header, "binding.header");
    // A header top of 0 reports that nothing can scroll up, letting SwipeRefreshLayout start a
    // refresh; any other offset, such as -40 after the header moves up, blocks it.
    return header.getTop() != 0;
  }
}
