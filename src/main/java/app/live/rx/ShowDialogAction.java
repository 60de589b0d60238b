/*
 * Kotlin function object that shows the dialog fragment carried by a fragment deep link. invoke
 * ignores its Activity receiver and uses the held MainActivity's fragment manager. Both the
 * fragment and its tag come from the route. The route must be a DeepLink.FragmentDeepLink, or the
 * casts throw.
 */
package app.live.rx;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.MainActivity;

import app.deeplink.DeepLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda<Unit> implements Function1<Activity, Unit> {
  public final MainActivity activity;
  public final DeepLink route;

  public ShowDialogAction(MainActivity activity, DeepLink route) {
    super(1);
    this.activity = activity;
    this.route = route;
  }

  @Override public final Unit invoke(Activity $receiver) {
    BaseDialogFragment dialog = ((DeepLink.FragmentDeepLink) route).fragment;
    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
    String tag = ((DeepLink.FragmentDeepLink) route).tag;
    dialog.show(supportFragmentManager, tag);
    return Unit.INSTANCE;
  }
}
