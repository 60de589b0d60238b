/*
 * Consumer that takes a UserInfo, rebinds the profile popup with it, sets the fragment's
 * sendUserInfo flag and logs PROFILE_FOLLOW_TOUCH.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.common.analysis.firebase.parameters.HakunaId;
import com.obbetra.bora.common.analysis.firebase.parameters.SetOn;
import com.obbetra.bora.common.analysis.firebase.parameters.UserId;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;

import io.reactivex.functions.Consumer;

public final class ProfileFollowConsumer<T> implements Consumer<Object> {
  public ProfileFollowConsumer(ProfilePopupDialogFragment ppd) {
    this.fragment = ppd;
  }

  @Override
  public final void accept(Object o) {
    UserInfo it = (UserInfo) o;
    ProfilePopupDialogFragment profilePopupDialogFragment = this.fragment;
    // A null user throws here, before anything is bound, flagged or logged.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    ProfilePopupDialogFragment.bindUserInfo(profilePopupDialogFragment, it);
    this.fragment.sendUserInfo = true;
    // SetOn records the following value exactly as it appears in the received UserInfo, alongside
    // that user's ids.
    EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.PROFILE_FOLLOW_TOUCH, new HakunaId(it.getHakunaId()), new UserId(it.getUserId()), new SetOn(it.getFollowing()));
  }

  public final ProfilePopupDialogFragment fragment;
}
