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

/**
 * Sets up the login for the response, and adds a follow step when the fragment was opened to
 * follow someone.
 */
public final class LoginSetupHandler<T, R> implements q3.a.d0.j_2 {

   public final Context context;

   public final LoginProvider provider;
   public final LoginFragment fragment;

   @Override
   public Object apply(Object o) {
      LoginResponse it = (LoginResponse) o;
      if (it == null) {
         j2.y.d.i.j("it");
         throw null;
      } else {
         w3.a.a.a_2 logger = w3.a.a.c;
         String message = "login response: " + it;
         LoginOpenParam openParam;
         Bundle arguments = this.fragment.getArguments();
         if (arguments != null) {
            // Missing arguments or a missing key give a null param, which skips the follow.
            openParam = (LoginOpenParam)arguments.getParcelable("EXTRA_LOGIN_PAGE_OPEN_PARAM");
         } else {
            openParam = null;
         }

         q3.a.v follow;
         q3.a.c completable;
         // Opened to follow someone: follow them once the login is set up.
         if (openParam instanceof LoginOpenParam.Follow) {
            // FollowAnalyticsLogger receives the follow result and logs the event.
            follow = ApiClient.INSTANCE.getApi(FriendApi.class).followUser(new FriendshipCreateRequest(((LoginOpenParam.Follow)openParam).hakunaId, null, 2, null)).p(new FollowAnalyticsLogger<>(openParam));
            completable = (new q3.a.e0.e.a.o<>(follow)).A();
         } else {
            completable = q3.a.e0.e.a.j_2.f;
         }

         // Setup always uses Via.LOGIN with the context and provider given to the constructor.
         return LoginManager.INSTANCE.observeSetupLogin(this.context, this.provider, it, LoginManager.Via.LOGIN).i(completable);
      }
   }

   public LoginSetupHandler(LoginFragment fragment, Context context, LoginProvider provider) {
      this.fragment = fragment;
      this.context = context;
      this.provider = provider;
   }
}
