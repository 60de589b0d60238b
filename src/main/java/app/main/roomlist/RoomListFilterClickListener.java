/*
 * Click handler for the room-list filter control that opens a new RoomListFilterDialogFragment as
 * a child of the given RoomListFragment. It returns Unit so it can serve as a Kotlin function from
 * View to Unit.
 */
package app.main.roomlist;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.main.roomlist.RoomListFilterDialogFragment;
import com.obbetra.bora.ui.main.roomlist.RoomListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RoomListFilterClickListener extends Lambda<Unit> implements Function1<View, Unit> {

  public final RoomListFragment fragment;

  public RoomListFilterClickListener(RoomListFragment fragment) {
    // Arity 1 matches the single View parameter of invoke.
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(View view) {
    Intrinsics.checkNotNullParameter(view, "it");

    if (RoomListFilterDialogFragment.Companion == null) {
      throw null;
    }
    BaseDialogFragment dialogFragment = new RoomListFilterDialogFragment();
    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
    // The child fragment manager hosts the dialog under the room-list fragment, and the tag names
    // it within that manager.
    dialogFragment.show(childFragmentManager, "RoomListFilterDialogFragment");

    return Unit.INSTANCE;
  }
}
