package app.login;

import android.os.Parcelable;

import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.LoginProvider;
import com.obbetra.bora.ui.login.LoginFragment;

import java.util.concurrent.CancellationException;

public final class SignUpErrorHandler<T> implements q3.a.d0.f {
   public final l3.o.d.b activity;
   public final LoginFragment fragment;
   public final Parcelable externalLoginToken;

   @Override
   public void accept(Object o) {
      Throwable error = (Throwable) o;
      // Being logged in counts as success, so the fragment finishes even though an error arrived.
      if (LoginManager.INSTANCE.getLoggedIn()) {
         this.fragment.finishLogin();
      } else if (!(error instanceof CancellationException)) {
         w3.a.a.a_2 logger = w3.a.a.c;
         j.h.a.d.f.n.t.b.M1(this.activity, R.string.failed_to_sign_up, 0, 2);
      }

   }

   public SignUpErrorHandler(l3.o.d.b activity, LoginFragment fragment, LoginProvider provider, Parcelable externalLoginToken) {
      this.activity = activity;
      this.fragment = fragment;
      this.externalLoginToken = externalLoginToken;
   }
}
