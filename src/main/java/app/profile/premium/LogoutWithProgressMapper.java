/*
 * Maps each incoming Boolean to a logout that runs while a progress dialog with the "processing"
 * text is shown, and emits true once it finishes.
 */
package app.profile.premium;

import android.content.Context;

import app.dialog.Dialogs;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.main.mypage.MyPageFragment;

import io.reactivex.functions.Function;

public final class LogoutWithProgressMapper<T, R> implements Function<Boolean, io.reactivex.MaybeSource<Boolean>> {
  public final Context context;
  public final MyPageFragment fragment;

  public LogoutWithProgressMapper(Context context, MyPageFragment myPageFragment) {
    this.context = context;
    this.fragment = myPageFragment;
  }

  @Override
  public io.reactivex.MaybeSource<Boolean> apply(Boolean it) {
    io.reactivex.CompletableSource[] sources = new io.reactivex.CompletableSource[2];
    LoginManager loginManager = LoginManager.INSTANCE;
    Context context = this.context;
    sources[0] = loginManager.observeLogout(context);
    io.reactivex.Observable<Object> progress = Dialogs.showProgress(this.context, this.fragment.getString(com.obbetra.bora.R.string.processing), false);
    sources[1] = progress.ignoreElements();
    // ambArray subscribes to both sources, keeps only the first to terminate and disposes the
    // other. Normally the logout finishes first, but if the progress observable completes or fails
    // first, its outcome wins. Completion becomes a single true, returned as a Maybe.
    return io.reactivex.Completable.ambArray(sources).toSingleDefault(Boolean.TRUE).toMaybe();
  }
}
