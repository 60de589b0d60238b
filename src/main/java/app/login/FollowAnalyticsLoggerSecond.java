/*
 * Runs after a follow request returns a user and records that follow as an analytics event. It
 * clears ProfileCache, then reads the target id from the param cast to LoginOpenParam.Follow. It
 * then logs a "user_follow" event to Amplitude with that id and "during" set to "off_live". A
 * failed cast, a null id or a JSON error ends the call, and every throwable is rethrown unchanged
 * through sneakyThrow.
 */
package app.login;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.login.LoginOpenParam;
import app.feature.streams.ProfileCache;

import org.json.JSONObject;

public final class FollowAnalyticsLoggerSecond<T> implements io.reactivex.functions.Consumer<Object> {
   public final LoginOpenParam openParam;

   @Override
   public void accept(Object o) {
      try {
         UserInfo userInfo = (UserInfo) o;
         ProfileCache profileCache = ProfileCache.INSTANCE;
         // The follow changes the profile's counts, so the cached profile is dropped.
         profileCache.clear();

         String hakunaId = ((LoginOpenParam.Follow) this.openParam).getHakunaId();
         // A null id stops the call here, so no event goes out without a target.
         if (hakunaId == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "targetHakunaId");
            throw null;
         }
         JSONObject properties = new JSONObject();
         properties.put("target_hakuna_id", hakunaId);
         properties.put("during", "off_live");
         timber.log.Timber.Tree logger = timber.log.Timber.asTree();
         com.amplitude.api.Amplitude.getInstance().logEvent("user_follow", properties);
         return;
      } catch (Throwable error) {
         // The catch covers the checked JSONException from put, which accept cannot declare.
         throw sneakyThrow(error);
      }
   }

   public FollowAnalyticsLoggerSecond(LoginOpenParam openParam) {
      this.openParam = openParam;
   }

   // Rethrows any throwable, checked ones included, unchanged.
   @SuppressWarnings("unchecked")
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
