/*
 * javax.inject Provider that builds a new GuestInvitationViewModel on every get call. The nested
 * holder keeps a single provider instance, created when the holder class is first initialised.
 */
package app.live.event.message;

import javax.inject.Provider;

public final class GuestInvitationViewModelProvider implements Provider<GuestInvitationViewModel> {
  @Override
  public GuestInvitationViewModel get() {
    return new GuestInvitationViewModel();
  }

  public static final class GuestInvitationViewModelHolder {
    public static final GuestInvitationViewModelProvider instance;

    static {
      GuestInvitationViewModelProvider provider = new GuestInvitationViewModelProvider();
      instance = provider;
    }
  }
}
