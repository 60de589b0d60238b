/*
 * Shows the level status page as a full-screen web dialog when invoked with an activity. The
 * dialog is built from the LEVEL_STATUS page type and added to the stored fragment's child
 * FragmentManager under the tag "FSWPDF", so it belongs to that fragment rather than to the
 * activity passed in.
 */
package app.profile.premium;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.main.mypage.MyPageFragment;
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import app.login.WebPageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LevelStatusDialogInvoker extends Lambda<Unit> implements Function1<Activity, Unit> {
  public final MyPageFragment fragment;

  public LevelStatusDialogInvoker(MyPageFragment myPageFragment) {
    super(1);
    this.fragment = myPageFragment;
  }

  @Override
  public Unit invoke(Activity activity) {
    BaseDialogFragment dialog = FullScreenWebPageDialogFragment.Factory.createFromInfo(WebPageType.LEVEL_STATUS);
    FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
    dialog.show(childFragmentManager, "FSWPDF");
    return Unit.INSTANCE;
  }
}
