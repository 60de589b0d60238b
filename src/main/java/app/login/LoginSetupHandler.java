/*
 * Turns a successful LoginResponse into the Completable that finishes the login. LoginManager
 * first sets up the session with Via.LOGIN. If the fragment's arguments hold a
 * LoginOpenParam.Follow, the user is then followed, with FollowAnalyticsLogger recording the event
 * on success.
 */
package app.login;

import android.content.Context;
import android.os.Bundle;

import com.galtedor.bora.api.client.model.FriendshipCreateRequest;
import com.galtedor.bora.api.client.model.LoginResponse;
import com.galtedor.bora.api.client.service.FriendApi;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.LoginProvider;
import com.obbetra.bora.ui.login.LoginFragment;
import com.obbetra.bora.ui.login.LoginOpenParam;
import app.api.ApiClient;

import com.galtedor.bora.api.client.model.UserInfo;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSetupHandler<T, R> implements io.reactivex.functions.Function<Object, Object> {

   public final Context context;

   public final LoginProvider provider;
   public final LoginFragment fragment;

   @Override
   public Object apply(Object o) {
      LoginResponse it = (LoginResponse) o;
      if (it == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         timber.log.Timber.Tree logger = timber.log.Timber.asTree();
         String message = "login response: " + it;
         LoginOpenParam openParam;
         // With no arguments, or no param under the key, there is no follow step.
         Bundle arguments = this.fragment.getArguments();
         if (arguments != null) {
            openParam = (LoginOpenParam)arguments.getParcelable("EXTRA_LOGIN_PAGE_OPEN_PARAM");
         } else {
            openParam = null;
         }

         Single<UserInfo> follow;
         Completable completable;
         // Opened to follow someone: follow them once the login is set up.
         if (openParam instanceof LoginOpenParam.Follow) {
            // The request carries only the target id and null as its second field. doOnSuccess
            // runs the analytics logger only when the follow succeeds.
            follow = ApiClient.createApi(FriendApi.class).followUser(new FriendshipCreateRequest(((LoginOpenParam.Follow)openParam).getHakunaId(), null)).doOnSuccess(new FollowAnalyticsLogger<>(openParam));
            // The follow result is dropped and its errors are swallowed, so a failed follow never
            // fails the login.
            completable = follow.ignoreElement().onErrorComplete();
         } else {
            completable = Completable.complete();
         }

         // andThen subscribes to the follow only after setup completes; if setup fails, the follow
         // is skipped and the error continues downstream.
         return LoginManager.INSTANCE.observeSetupLogin(this.context, this.provider, it, LoginManager.Via.LOGIN).andThen(completable);
      }
   }

   public LoginSetupHandler(LoginFragment fragment, Context context, LoginProvider provider) {
      this.fragment = fragment;
      this.context = context;
      this.provider = provider;
   }
}
