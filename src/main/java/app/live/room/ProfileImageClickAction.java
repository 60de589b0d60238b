/*
 * Handles a tap on the profile popup's picture. If the bound user has a profile image URL, it
 * opens a full-screen image dialog for that URL as a child of the popup and logs an analytics
 * event with the user's ids. With no user or no URL, nothing happens.
 */
package app.live.room;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.common.analysis.firebase.parameters.HakunaId;
import com.obbetra.bora.common.analysis.firebase.parameters.UserId;
import com.obbetra.bora.ui.common.FullScreenImageDialogFragment;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileImageClickAction extends Lambda<Unit> implements Function0<Unit> {
   public final ProfilePopupClickAction parent;

   public ProfileImageClickAction(ProfilePopupClickAction parent) {
      // Arity 0 matches Function0.
      super(0);
      this.parent = parent;
   }

   @Override
   public Unit invoke() {
      UserInfo user = ProfilePopupDialogFragment.getBinding(this.parent.getFragment()).userInfo;
      if (user != null) {
         String profileImageUrl = user.getProfileImageUrl();
         if (profileImageUrl != null) {
            FullScreenImageDialogFragment dialog = new FullScreenImageDialogFragment();
            Bundle arguments = new Bundle();
            // The URL travels in the dialog's arguments under this key, so it is kept when the
            // fragment is recreated.
            arguments.putString("FSIDF/imageUrl", profileImageUrl);
            dialog.setArguments(arguments);
            FragmentManager childFragmentManager = this.parent.getFragment().getChildFragmentManager();
            dialog.show(childFragmentManager, "FSIDF");
            // userInfo is read again from the binding after show, and the event is logged only if
            // it is still non-null.
            user = ProfilePopupDialogFragment.getBinding(this.parent.getFragment()).userInfo;
            if (user != null) {
               EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.PROFILE_PICTURE_TOUCH, new HakunaId(user.getHakunaId()), new UserId(user.getUserId()));
            }
         }
      }

      return Unit.INSTANCE;
   }
}
