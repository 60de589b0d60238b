/*
 * Shows the my-page guide as a popup web dialog when invoked with an activity. The dialog is built
 * from GuideModel.MY_PAGE and added to the stored fragment's child FragmentManager under the tag
 * "WVDF", which differs from the "FSWPDF" tag used for full-screen pages.
 */
package app.profile.premium;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.ui.main.mypage.MyPageFragment;
import com.obbetra.bora.ui.webview.PopupWebPageDialogFragment;

import app.login.GuideModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PopupWebDialogInvoker extends Lambda<Unit> implements Function1<Activity, Unit> {
  public final MyPageFragment fragment;

  public PopupWebDialogInvoker(MyPageFragment myPageFragment) {
    super(1);
    this.fragment = myPageFragment;
  }

  @Override
  public Unit invoke(Activity activity) {
    BaseDialogFragment dialog = PopupWebPageDialogFragment.Factory.createFromInfo(GuideModel.MY_PAGE);
    FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
    dialog.show(childFragmentManager, "WVDF");
    return Unit.INSTANCE;
  }
}
