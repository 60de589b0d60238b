/*
 * Click callback for a user name tag widget. Kind 0 passes the tag's current publisher slot to the
 * profile click listener, and kind 1 passes it to the follow click listener. If either the slot or
 * the listener is null, the click does nothing. A null view fails the Kotlin null check.
 */
package unnamed;

import android.view.View;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.base.widget.UserNameTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserNameTagClickHandler extends Lambda implements Function1 {
  public final int kind;
  public final Object tag;

  public UserNameTagClickHandler(int kind, Object tag) {
    super(1);
    this.kind = kind;
    this.tag = tag;
  }

  @Override
  public final Object invoke(Object obj) {
    LiveRoomPublisherSlotInfo slot;
    switch (this.kind) {
      case 0:
        View view = (View) obj;
        if (obj != null) {
          UserNameTag userNameTag = (UserNameTag) this.tag;
          // The slot is read from the binding at click time, so the listener receives the slot the
          // tag holds when it is clicked.
          slot = userNameTag.binding.PublisherSlot;
          if (slot != null) {
            UserNameTag.OnProfileClickListener profileListener = userNameTag.profileClickListener;
            if (profileListener != null) {
              // slot was just tested and is not null here, so this check always passes.
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(slot, "slot");
              profileListener.onProfileClick(slot);
            }
          }

          return Unit.INSTANCE;
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
      case 1:
        view = (View) obj;
        if (obj != null) {
          UserNameTag userNameTag2 = (UserNameTag) this.tag;
          slot = userNameTag2.binding.PublisherSlot;
          if (slot != null) {
            UserNameTag.OnFollowClickListener followListener = userNameTag2.followClickListener;
            if (followListener != null) {
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(slot, "slot");
              followListener.onFollowClick(slot);
            }
          }

          return Unit.INSTANCE;
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        throw null;
      default:
        // Kinds other than 0 and 1 throw NullPointerException.
        throw null;
    }
  }
}
