package app.profile.premium;

import android.content.Context;

import app.dialog.Dialogs;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.main.mypage.MyPageFragment;

import io.reactivex.functions.Function;

public final class LogoutWithProgressMapper<T, R> implements Function<Boolean, Object> {
  public final Context context;
  public final MyPageFragment fragment;

  public LogoutWithProgressMapper(Context context, MyPageFragment myPageFragment) {
    this.context = context;
    this.fragment = myPageFragment;
  }

  /**
   * Ignores the incoming flag. It starts a logout and, at the same moment, shows a progress dialog
   * with the processing text.
   */
  @Override
  public Object apply(Boolean it) {
    // Index 0 holds the logout and index 1 wraps the progress dialog. Both are passed together to
    // the call below.
    q3.a.g[] sources = new q3.a.g[2];
    LoginManager loginManager = LoginManager.INSTANCE;
    Context context = this.context;
    sources[0] = loginManager.observeLogout(context);
    q3.a.p progress = Dialogs.showProgress(this.context, this.fragment.getString(R.string.processing), false);
    sources[1] = new q3.a.e0.e.e.l0<>(progress);
    return q3.a.c.g(sources).M(Boolean.TRUE).N();
  }
}
