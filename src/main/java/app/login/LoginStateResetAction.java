package app.login;

import app.referral.ReferralEventBus;

/**
 * This is a shared instance. Each run emits one event on ReferralEventBus.subject.
 */
public final class LoginStateResetAction implements q3.a.d0.a {
   public static final LoginStateResetAction INSTANCE = new LoginStateResetAction();

   @Override
   public final void run() {
      ReferralEventBus bus = ReferralEventBus.INSTANCE;
      ReferralEventBus.subject.f(j2.r.a);
   }
}
