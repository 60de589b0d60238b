/*
 * Reacts to errors from the sign-up flow. If LoginManager already reports a logged-in user, the
 * fragment is dismissed as if the flow succeeded. Otherwise a CancellationException, such as the
 * one after a declined reactivation, is ignored. Any other error shows a "failed to sign up"
 * toast.
 */
package app.login;

import android.os.Parcelable;

import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.LoginProvider;
import com.obbetra.bora.ui.login.LoginFragment;

import androidx.fragment.app.FragmentActivity;

import shared.helper.android.data.format.common.util.FormatUtils;

import java.util.concurrent.CancellationException;

public final class SignUpErrorHandler<T> implements io.reactivex.functions.Consumer<Object> {
   public final FragmentActivity activity;
   public final LoginFragment fragment;
   public final Parcelable externalLoginToken;

   @Override
   public void accept(Object o) {
      Throwable error = (Throwable) o;
      // The logged-in check comes first, so even a cancellation closes the screen once login is in
      // place.
      if (LoginManager.INSTANCE.getLoggedIn()) {
         this.fragment.dismiss();
      } else if (!(error instanceof CancellationException)) {
         timber.log.Timber.Tree logger = timber.log.Timber.asTree();
         FormatUtils.showToast(this.activity, R.string.failed_to_sign_up);
      }

   }

   public SignUpErrorHandler(FragmentActivity activity, LoginFragment fragment, LoginProvider provider, Parcelable externalLoginToken) {
      this.activity = activity;
      this.fragment = fragment;
      this.externalLoginToken = externalLoginToken;
   }
}
