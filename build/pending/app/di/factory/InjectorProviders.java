package app.di.factory;

import javax.inject.Provider;

/*
 * The injector providers AppComponent and its SignUpInjector and DirectMessageWebViewInjector
 * create, one per injectable class: each get() builds a new instance of the matching nested
 * AndroidInjector.Factory, bound to the owner that created the provider. (LiveRoomFragment's
 * is LiveRoomInjectorFactoryProvider.)
 */
final class BaseActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  BaseActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BaseActivityInjectorFactory(null);
  }
}

final class BaseInjectDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  BaseInjectDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BaseInjectDialogFragmentInjectorFactory(null);
  }
}

final class BaseInjectFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  BaseInjectFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BaseInjectFragmentInjectorFactory(null);
  }
}

final class RoomListFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  RoomListFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RoomListInjectorFactory(null);
  }
}

final class StartLiveFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  StartLiveFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new StartLiveInjectorFactory(null);
  }
}

final class RoomDetailDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  RoomDetailDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RoomDetailInjectorFactory(null);
  }
}

final class KeywordSelectDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  KeywordSelectDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new KeywordSelectInjectorFactory(null);
  }
}

final class BeautyEffectDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  BeautyEffectDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BeautyEffectInjectorFactory(null);
  }
}

final class MainFrameFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  MainFrameFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new MainFrameInjectorFactory(null);
  }
}

final class LoginFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  LoginFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LoginInjectorFactory(null);
  }
}

final class FacebookLoginFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  FacebookLoginFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new FacebookLoginInjectorFactory(null);
  }
}

final class RoomListTabFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  RoomListTabFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RoomListTabInjectorFactory(null);
  }
}

final class MyPageFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  MyPageFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new MyPageInjectorFactory(null);
  }
}

final class DeactivateAccountActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  DeactivateAccountActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new DeactivateAccountInjectorFactory(null);
  }
}

final class FirstLiveRatingDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  FirstLiveRatingDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new FirstLiveRatingInjectorFactory(null);
  }
}

final class BottomFollowRecommendDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  BottomFollowRecommendDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BottomFollowRecommendInjectorFactory(null);
  }
}

final class UserSearchResultFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  UserSearchResultFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new UserSearchResultInjectorFactory(null);
  }
}

final class GiftListDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  GiftListDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new GiftListInjectorFactory(null);
  }
}

final class ViewerListDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  ViewerListDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new ViewerListInjectorFactory(null);
  }
}

final class InviteGuestDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  InviteGuestDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new InviteGuestInjectorFactory(null);
  }
}

final class NoticeDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  NoticeDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new NoticeInjectorFactory(null);
  }
}

final class LiveOptionDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  LiveOptionDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LiveOptionInjectorFactory(null);
  }
}

final class LiveGuestSettingDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  LiveGuestSettingDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LiveGuestSettingInjectorFactory(null);
  }
}

final class LiveBoostDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  LiveBoostDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LiveBoostInjectorFactory(null);
  }
}

final class PlayCenterDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  PlayCenterDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PlayCenterInjectorFactory(null);
  }
}

final class RouletteOptionDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  RouletteOptionDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RouletteOptionInjectorFactory(null);
  }
}

final class DiceOptionDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  DiceOptionDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new DiceOptionInjectorFactory(null);
  }
}

final class PollOptionDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  PollOptionDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PollOptionInjectorFactory(null);
  }
}

final class RoomListFilterDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  RoomListFilterDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RoomListFilterInjectorFactory(null);
  }
}

final class LiveInviteFollowerDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  LiveInviteFollowerDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LiveInviteFollowerInjectorFactory(null);
  }
}

final class PopupWebPageDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  PopupWebPageDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PopupWebPageInjectorFactory(null);
  }
}

final class FullScreenWebPageDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  FullScreenWebPageDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new FullScreenWebPageInjectorFactory(null);
  }
}

final class ProfilePopupDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  ProfilePopupDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new ProfilePopupInjectorFactory(null);
  }
}

final class TeamMainFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  TeamMainFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamMainInjectorFactory(null);
  }
}

final class TeamTimelineFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  TeamTimelineFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamTimelineInjectorFactory(null);
  }
}

final class UpdateTeamFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  UpdateTeamFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new UpdateTeamInjectorFactory(null);
  }
}

final class SymbolListFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  SymbolListFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SymbolListInjectorFactory(null);
  }
}

final class TeamPlusDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  TeamPlusDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamPlusInjectorFactory(null);
  }
}

final class TeamMemberManageFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  TeamMemberManageFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamMemberManageInjectorFactory(null);
  }
}

final class TeamInviteFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  TeamInviteFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamInviteInjectorFactory(null);
  }
}

final class CreateTeamConfirmDialogInjectorProvider implements Provider<Object> {
  final AppComponent component;

  CreateTeamConfirmDialogInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new CreateTeamConfirmInjectorFactory(null);
  }
}

final class TeamApplicationListFragmentInjectorProvider implements Provider<Object> {
  final AppComponent component;

  TeamApplicationListFragmentInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamApplicationListInjectorFactory(null);
  }
}

final class SignUpActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  SignUpActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SignUpInjectorFactory(null);
  }
}

final class DeviceBlockedActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  DeviceBlockedActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new DeviceBlockedInjectorFactory(null);
  }
}

final class EditImageActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  EditImageActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new EditImageInjectorFactory(null);
  }
}

final class MainActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  MainActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new MainActivityInjectorFactory(null);
  }
}

final class SearchActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  SearchActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SearchInjectorFactory(null);
  }
}

final class ModifyProfileActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  ModifyProfileActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new ModifyProfileInjectorFactory(null);
  }
}

final class NotificationSettingActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  NotificationSettingActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new NotificationSettingInjectorFactory(null);
  }
}

final class PermissionRequestActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  PermissionRequestActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PermissionRequestInjectorFactory(null);
  }
}

final class TeamActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  TeamActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TeamActivityInjectorFactory(null);
  }
}

final class SimpleWebViewActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  SimpleWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SimpleWebViewInjectorFactory(null);
  }
}

final class OtherSettingsActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  OtherSettingsActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new OtherSettingsInjectorFactory(null);
  }
}

final class StoreWebViewActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  StoreWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new StoreWebViewInjectorFactory(null);
  }
}

final class ItemStoreWebViewActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  ItemStoreWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new ItemStoreWebViewInjectorFactory(null);
  }
}

final class ReferralWebViewActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  ReferralWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new ReferralWebViewInjectorFactory(null);
  }
}

final class PremiumWebViewActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  PremiumWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PremiumWebViewInjectorFactory(null);
  }
}

final class PrivateAudienceSelectActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  PrivateAudienceSelectActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PrivateAudienceSelectInjectorFactory(null);
  }
}

final class FriendListActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  FriendListActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new FriendListInjectorFactory(null);
  }
}

final class LegalActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  LegalActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new LegalInjectorFactory(null);
  }
}

final class BlockedListActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  BlockedListActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new BlockedListInjectorFactory(null);
  }
}

final class PreferencesActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  PreferencesActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new PreferencesInjectorFactory(null);
  }
}

final class NotificationCenterActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  NotificationCenterActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new NotificationCenterInjectorFactory(null);
  }
}

final class DirectMessageWebViewActivityInjectorProvider implements Provider<Object> {
  final AppComponent component;

  DirectMessageWebViewActivityInjectorProvider(AppComponent component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new DirectMessageWebViewInjectorFactory(null);
  }
}

final class DirectMessageSettingDialogInjectorProvider implements Provider<Object> {
  final AppComponent.DirectMessageWebViewInjector component;

  DirectMessageSettingDialogInjectorProvider(AppComponent.DirectMessageWebViewInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new DirectMessageSettingFragmentInjectorFactory(null);
  }
}

final class TermsAndConditionsFragmentInjectorProvider implements Provider<Object> {
  final AppComponent.SignUpInjector component;

  TermsAndConditionsFragmentInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new TermsAndConditionsInjectorFactory(null);
  }
}

final class SignUpInfoFragmentInjectorProvider implements Provider<Object> {
  final AppComponent.SignUpInjector component;

  SignUpInfoFragmentInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SignUpInfoInjectorFactory(null);
  }
}

final class SignUpInfoConfirmDialogInjectorProvider implements Provider<Object> {
  final AppComponent.SignUpInjector component;

  SignUpInfoConfirmDialogInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new SignUpInfoConfirmInjectorFactory(null);
  }
}

final class FollowRecommendFragmentInjectorProvider implements Provider<Object> {
  final AppComponent.SignUpInjector component;

  FollowRecommendFragmentInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new FollowRecommendInjectorFactory(null);
  }
}

final class RegionSelectionFragmentInjectorProvider implements Provider<Object> {
  final AppComponent.SignUpInjector component;

  RegionSelectionFragmentInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RegionSelectionInjectorFactory(null);
  }
}

final class RegionSelectionDialogInjectorProvider implements Provider<Object> {
  final AppComponent.SignUpInjector component;

  RegionSelectionDialogInjectorProvider(AppComponent.SignUpInjector component) {
    this.component = component;
  }

  @Override public Object get() {
    return component.new RegionSelectionDialogInjectorFactory(null);
  }
}
