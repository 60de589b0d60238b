/*
 * Singleton action that pushes Unit onto ReferralEventBus.subject each time it runs;
 * LogoutStateHandler uses it for non-zero result codes.
 */
package app.login;

import app.referral.ReferralEventBus;

public final class LoginStateResetAction implements io.reactivex.functions.Action {
   public static final LoginStateResetAction INSTANCE = new LoginStateResetAction();

   @Override
   public final void run() {
      ReferralEventBus.subject.onNext(kotlin.Unit.INSTANCE);
   }
}
