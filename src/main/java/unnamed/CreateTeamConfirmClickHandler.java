/*
 * Click callback for the team-creation confirm dialog held in fragment. Kind 0 notifies the
 * confirm listener, if one is found, and then closes the dialog; kind 1 only closes it. Both kinds
 * return Unit and reject a null view through the Kotlin null check.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.ui.team.CreateTeamConfirmDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateTeamConfirmClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
  public final int kind;
  public final Object fragment;

  public CreateTeamConfirmClickHandler(int kind, Object fragment) {
    super(1);
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(View obj) {
    Unit result;
    switch (this.kind) {
      case 0:
        View view = (View) obj;
        if (obj != null) {
          // The listener lookup can yield null, and in that case the dialog still closes without
          // any confirm callback.
          CreateTeamConfirmDialogFragment.ConfirmListener listener = ((CreateTeamConfirmDialogFragment) this.fragment).findConfirmListener();
          if (listener != null) {
            listener.onConfirm();
          }

          ((CreateTeamConfirmDialogFragment) this.fragment).close();
          result = Unit.INSTANCE;
        } else {
          Intrinsics.checkNotNullParameter(obj, "it");
          throw null;
        }
        break;
      case 1:
        view = (View) obj;
        if (obj != null) {
          ((CreateTeamConfirmDialogFragment) this.fragment).close();
          result = Unit.INSTANCE;
          return result;
        } else {
          Intrinsics.checkNotNullParameter(obj, "it");
          throw null;
        }
      default:
        // Any kind other than 0 or 1 throws NullPointerException.
        throw null;
    }

    return result;
  }
}
