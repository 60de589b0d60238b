/*
 * Builds the application's dependency graph with Dagger-style providers and hands each Android
 * screen its dependencies. initialize() creates API clients, preferences and repository or
 * view-model providers in dependency order, then gathers the view-model providers into one
 * class-keyed map behind a single shared ViewModelFactory. inject() gives the DaggerApplication a
 * dispatching injector whose map links each activity or fragment class to a provider of an
 * injector factory for that class. dagger.android calls that factory, and the injector it returns
 * copies shared instances such as the ViewModelFactory, SharedPreferences or BillingRepository
 * into the screen's fields. The sign-up and direct-message activity injectors extend their
 * dispatch maps with fragment entries that exist only under those activities.
 */
package app.di.factory;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import app.activity.BaseInjectActivity;
import app.beauty.BeautyPreferences;
import app.beauty.BeautyPreferencesProvider;
import app.chat.webview.DirectMessageSettingViewModel;
import app.chat.webview.DirectMessageSettingViewModelFactory;
import app.chat.webview.FullScreenWebPageViewModel;
import app.chat.webview.FullScreenWebPageViewModelProvider;
import app.chat.webview.PopupWebPageState;
import app.chat.webview.PopupWebPageStateProvider;
import app.chat.webview.WebPageState;
import app.chat.webview.WebPageStateProvider;
import app.chat.webview.WebPageViewModel;
import app.chat.webview.WebPageViewModel2;
import app.chat.webview.WebPageViewModelProvider;
import app.chat.webview.WebPageViewModelProvider2;
import app.device.headset.AudioRouteRepository;
import app.device.headset.HeadsetStatusSource;
import app.di.module.ApiModule;
import app.di.module.AppContextModule;
import app.di.module.ApplicationContextFactory;
import app.di.module.AudioFactory;
import app.di.module.BlockApiFactory;
import app.di.module.ChatApiFactory;
import app.di.module.DefaultPreferencesFactory;
import app.di.module.DiceApiFactory;
import app.di.module.FriendApiFactory;
import app.di.module.HakunaApiFactory;
import app.di.module.ImageApiFactory;
import app.di.module.LiveRoomApiFactory;
import app.di.module.LocalStoreFactory;
import app.di.module.NotificationApiFactory;
import app.di.module.PollApiFactory;
import app.di.module.PreferenceModule;
import app.di.module.PreferencesStoreFactory;
import app.di.module.RecommendApiFactory;
import app.di.module.ReportApiFactory;
import app.di.module.RouletteApiFactory;
import app.di.module.SdkFactory;
import app.di.module.SdkModule;
import app.di.module.TeamApiFactory;
import app.di.module.UserApiFactory;
import app.follow.FollowRecommendRepository;
import app.follow.FollowRecommendRepositoryFactory;
import app.gift.progress.GiftViewModel;
import app.gift.progress.GiftViewModelFactory;
import app.live.audience.StartLiveSettings;
import app.live.audience.StartLiveSettingsProvider;
import app.live.event.message.ChatRepository;
import app.live.event.message.ChatServiceFactory;
import app.live.event.message.GuestInvitationViewModel;
import app.live.event.message.GuestInvitationViewModelProvider;
import app.live.event.message.LiveRoomSlots;
import app.live.event.message.LiveRoomViewModel;
import app.live.event.message.ManagerIdStore;
import app.live.event.message.ManagerIdStoreProvider;
import app.live.event.message.SelectedKeywordViewModel;
import app.live.event.message.SelectedKeywordViewModelProvider;
import app.live.poll.ui.PollRepositoryProvider;
import app.live.poll.ui.PollViewModel;
import app.live.room.BeautyEffectPresenter;
import app.live.room.ContextProvider;
import app.live.room.GuestInvitationManager;
import app.live.room.LiveRoomApiProvider;
import app.live.room.RoomFetchTask;
import app.live.room.RoomFetchTaskFactory;
import app.live.room.RouletteViewModel;
import app.live.room.RouletteViewModelFactory;
import app.live.room.SingletonProvider;
import app.live.room.ViewListPresenter;
import app.login.SettingToggleViewModel;
import app.login.SignUpInfoViewModel;
import app.main.roomlist.RoomListViewModel;
import app.main.roomlist.RoomListViewModelFactory;
import app.notification.NotificationSettingsViewModel;
import app.notification.NotificationSettingsViewModelProvider;
import app.permission2.PermissionViewModel;
import app.permission2.PermissionViewModelFactory;
import app.playcenter.dice.state.DiceViewModel;
import app.playcenter.dice.state.DiceViewModelProvider;
import app.profile.premium.BlockedListViewModel;
import app.profile.premium.BlockedListViewModelProvider;
import app.profile.premium.PremiumProfileViewModel;
import app.profile.premium.PremiumProfileViewModelFactory;
import app.profile.premium.UserProfileState;
import app.profile.premium.UserProfileStateFactory;
import app.profile.score.ScoreViewModel;
import app.profile.score.ScoreViewModelFactory;
import app.region.select.RegionSelectionViewModel;
import app.region.select.RegionSelectionViewModelProvider;
import app.review.prompt.ReviewPreferences;
import app.settings.preferences.SettingsViewModel;
import app.settings.preferences.SettingsViewModelFactory;
import app.store.premium.BillingRepository;
import app.store.premium.PremiumWebViewModel;
import app.store.premium.PremiumWebViewModelFactory;
import app.store.premium.StoreWebViewModel;
import app.store.premium.StoreWebViewModel2;
import app.store.premium.StoreWebViewModelFactory;
import app.store.premium.StoreWebViewModelProvider;
import app.team.rx.TeamEditViewModel;
import app.team.rx.TeamEditViewModelFactory;
import app.team.rx.TeamMainViewModelFactory;
import app.team.rx.TeamViewModel;
import app.ui.common.MainViewModel;
import app.ui.common.MainViewModelFactory;
import app.ui.common.RoomNavigationViewModel;
import app.ui.common.RoomNavigationViewModelFactory;
import app.ui.search.SearchViewModel;
import app.ui.search.SearchViewModelFactory;

import com.galtedor.bora.api.client.service.BlockApi;
import com.galtedor.bora.api.client.service.ChatApi;
import com.galtedor.bora.api.client.service.DiceApi;
import com.galtedor.bora.api.client.service.FriendApi;
import com.galtedor.bora.api.client.service.HakunaApi;
import com.galtedor.bora.api.client.service.ImageApi;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.galtedor.bora.api.client.service.NotificationApi;
import com.galtedor.bora.api.client.service.PollApi;
import com.galtedor.bora.api.client.service.RecommendApi;
import com.galtedor.bora.api.client.service.ReportApi;
import com.galtedor.bora.api.client.service.RouletteApi;
import com.galtedor.bora.api.client.service.TeamApi;
import com.galtedor.bora.api.client.service.UserApi;
import com.obbetra.bora.base.app.BaseInjectDialogFragment;
import com.obbetra.bora.base.app.BaseInjectFragment;
import com.obbetra.bora.common.login.facebook.FacebookLoginFragment;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.beauty.BeautyEffectDialogFragment;
import com.obbetra.bora.ui.follow.BottomFollowRecommendDialogFragment;
import com.obbetra.bora.ui.follow.FollowRecommendFragment;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;
import com.obbetra.bora.ui.live.InviteGuestDialogFragment;
import com.obbetra.bora.ui.live.KeywordSelectDialogFragment;
import com.obbetra.bora.ui.live.LiveBoostDialogFragment;
import com.obbetra.bora.ui.live.LiveGuestSettingDialogFragment;
import com.obbetra.bora.ui.live.LiveInviteFollowerDialogFragment;
import com.obbetra.bora.ui.live.LiveOptionDialogFragment;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.live.NoticeDialogFragment;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.live.ViewerListDialogFragment;
import com.obbetra.bora.ui.login.DeviceBlockedActivity;
import com.obbetra.bora.ui.login.EditImageActivity;
import com.obbetra.bora.ui.login.LoginFragment;
import com.obbetra.bora.ui.login.SignUpActivity;
import com.obbetra.bora.ui.login.SignUpInfoConfirmDialogFragment;
import com.obbetra.bora.ui.login.SignUpInfoFragment;
import com.obbetra.bora.ui.login.TermsAndConditionsFragment;
import com.obbetra.bora.ui.main.MainFrameFragment;
import com.obbetra.bora.ui.main.RoomDetailDialogFragment;
import com.obbetra.bora.ui.main.mypage.BlockedListActivity;
import com.obbetra.bora.ui.main.mypage.DeactivateAccountActivity;
import com.obbetra.bora.ui.main.mypage.FriendListActivity;
import com.obbetra.bora.ui.main.mypage.LegalActivity;
import com.obbetra.bora.ui.main.mypage.ModifyProfileActivity;
import com.obbetra.bora.ui.main.mypage.MyPageFragment;
import com.obbetra.bora.ui.main.rating.FirstLiveRatingDialogFragment;
import com.obbetra.bora.ui.main.roomlist.RoomListFilterDialogFragment;
import com.obbetra.bora.ui.main.roomlist.RoomListFragment;
import com.obbetra.bora.ui.main.roomlist.RoomListTabFragment;
import com.obbetra.bora.ui.main.start.PrivateAudienceSelectActivity;
import com.obbetra.bora.ui.main.start.StartLiveFragment;
import com.obbetra.bora.ui.notification.NotificationCenterActivity;
import com.obbetra.bora.ui.notification.NotificationSettingActivity;
import com.obbetra.bora.ui.permission.PermissionRequestActivity;
import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;
import com.obbetra.bora.ui.playcenter.PlayCenterDialogFragment;
import com.obbetra.bora.ui.playcenter.RouletteOptionDialogFragment;
import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;
import com.obbetra.bora.ui.preferences.OtherSettingsActivity;
import com.obbetra.bora.ui.preferences.PreferencesActivity;
import com.obbetra.bora.ui.region.RegionSelectionDialogFragment;
import com.obbetra.bora.ui.region.RegionSelectionFragment;
import com.obbetra.bora.ui.search.SearchActivity;
import com.obbetra.bora.ui.search.UserSearchResultFragment;
import com.obbetra.bora.ui.store.ItemStoreWebViewActivity;
import com.obbetra.bora.ui.store.PremiumWebViewActivity;
import com.obbetra.bora.ui.store.StoreWebViewActivity;
import com.obbetra.bora.ui.team.CreateTeamConfirmDialogFragment;
import com.obbetra.bora.ui.team.SymbolListFragment;
import com.obbetra.bora.ui.team.TeamActivity;
import com.obbetra.bora.ui.team.TeamApplicationListFragment;
import com.obbetra.bora.ui.team.TeamInviteFragment;
import com.obbetra.bora.ui.team.TeamMainFragment;
import com.obbetra.bora.ui.team.TeamMemberManageFragment;
import com.obbetra.bora.ui.team.TeamPlusDialogFragment;
import com.obbetra.bora.ui.team.TeamTimelineFragment;
import com.obbetra.bora.ui.team.UpdateTeamFragment;
import com.obbetra.bora.ui.webview.DirectMessageSettingDialogFragment;
import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity;
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;
import com.obbetra.bora.ui.webview.PopupWebPageDialogFragment;
import com.obbetra.bora.ui.webview.ReferralWebViewActivity;
import com.obbetra.bora.ui.webview.SimpleWebViewActivity;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Root injector for the application. Every Provider<Object> field below is created by a field
 * initializer, before the constructor body runs, and only stores a reference to this component. No
 * injector factory is made until dagger.android asks for one during injection. By then
 * initialize() has filled the typed provider fields that the injectors read, such as
 * viewModelFactoryProvider and sharedPreferencesProvider.
 */
public final class AppComponent implements AndroidInjector {
  /**
   * Registered under BaseInjectActivity in every dispatch map. dagger.android matches a target's
   * exact runtime class, so this entry serves only objects whose class is BaseInjectActivity
   * itself. Each subclass needs its own entry further down.
   */
  public Provider<Object> baseActivityInjectorProvider =
    new BaseActivityInjectorProvider(this);
  /**
   * Same exact-class rule for BaseInjectDialogFragment: a dialog subclass without its own entry is
   * not found through this base key.
   */
  public Provider<Object> baseInjectDialogInjectorProvider =
    new BaseInjectDialogInjectorProvider(this);
  /**
   * Entry for targets whose class is exactly BaseInjectFragment; the injector it leads to sets
   * only viewModelFactory.
   */
  public Provider<Object> baseInjectFragmentInjectorProvider =
    new BaseInjectFragmentInjectorProvider(this);
  /**
   * This and the following Provider<Object> fields are the values of the class-keyed dispatch map.
   * Each get() builds a new factory, so none of them carries per-screen state from one injection
   * to the next.
   */
  public Provider<Object> roomListFragmentInjectorProvider =
    new RoomListFragmentInjectorProvider(this);
  /**
   * Leads to the StartLiveFragment injector, one of the few fragment injectors that also copies
   * the shared SharedPreferences into its target.
   */
  public Provider<Object> startLiveFragmentInjectorProvider =
    new StartLiveFragmentInjectorProvider(this);
  public Provider<Object> roomDetailDialogInjectorProvider =
    new RoomDetailDialogInjectorProvider(this);
  public Provider<Object> keywordSelectDialogInjectorProvider =
    new KeywordSelectDialogInjectorProvider(this);
  public Provider<Object> beautyEffectDialogInjectorProvider =
    new BeautyEffectDialogInjectorProvider(this);
  public Provider<Object> mainFrameFragmentInjectorProvider =
    new MainFrameFragmentInjectorProvider(this);
  public Provider<Object> loginFragmentInjectorProvider =
    new LoginFragmentInjectorProvider(this);
  public Provider<Object> facebookLoginFragmentInjectorProvider =
    new FacebookLoginFragmentInjectorProvider(this);
  public Provider<Object> liveRoomFragmentInjectorProvider =
    new LiveRoomInjectorFactoryProvider(this);
  public Provider<Object> roomListTabFragmentInjectorProvider =
    new RoomListTabFragmentInjectorProvider(this);
  public Provider<Object> myPageFragmentInjectorProvider =
    new MyPageFragmentInjectorProvider(this);
  public Provider<Object> deactivateAccountActivityInjectorProvider =
    new DeactivateAccountActivityInjectorProvider(this);
  public Provider<Object> firstLiveRatingDialogInjectorProvider =
    new FirstLiveRatingDialogInjectorProvider(this);
  public Provider<Object> bottomFollowRecommendDialogInjectorProvider =
    new BottomFollowRecommendDialogInjectorProvider(this);
  public Provider<Object> userSearchResultFragmentInjectorProvider =
    new UserSearchResultFragmentInjectorProvider(this);
  /**
   * Leads to the GiftListDialogFragment injector, which copies the shared ReviewPreferences as
   * well as the ViewModelFactory.
   */
  public Provider<Object> giftListDialogInjectorProvider =
    new GiftListDialogInjectorProvider(this);
  public Provider<Object> viewerListDialogInjectorProvider =
    new ViewerListDialogInjectorProvider(this);
  public Provider<Object> inviteGuestDialogInjectorProvider =
    new InviteGuestDialogInjectorProvider(this);
  public Provider<Object> noticeDialogInjectorProvider =
    new NoticeDialogInjectorProvider(this);
  public Provider<Object> liveOptionDialogInjectorProvider =
    new LiveOptionDialogInjectorProvider(this);
  public Provider<Object> liveGuestSettingDialogInjectorProvider =
    new LiveGuestSettingDialogInjectorProvider(this);
  public Provider<Object> liveBoostDialogInjectorProvider =
    new LiveBoostDialogInjectorProvider(this);
  public Provider<Object> playCenterDialogInjectorProvider =
    new PlayCenterDialogInjectorProvider(this);
  public Provider<Object> rouletteOptionDialogInjectorProvider =
    new RouletteOptionDialogInjectorProvider(this);
  public Provider<Object> diceOptionDialogInjectorProvider =
    new DiceOptionDialogInjectorProvider(this);
  public Provider<Object> pollOptionDialogInjectorProvider =
    new PollOptionDialogInjectorProvider(this);
  public Provider<Object> roomListFilterDialogInjectorProvider =
    new RoomListFilterDialogInjectorProvider(this);
  public Provider<Object> liveInviteFollowerDialogInjectorProvider =
    new LiveInviteFollowerDialogInjectorProvider(this);
  public Provider<Object> popupWebPageDialogInjectorProvider =
    new PopupWebPageDialogInjectorProvider(this);
  public Provider<Object> fullScreenWebPageDialogInjectorProvider =
    new FullScreenWebPageDialogInjectorProvider(this);
  public Provider<Object> profilePopupDialogInjectorProvider =
    new ProfilePopupDialogInjectorProvider(this);
  public Provider<Object> teamMainFragmentInjectorProvider =
    new TeamMainFragmentInjectorProvider(this);
  public Provider<Object> teamTimelineFragmentInjectorProvider =
    new TeamTimelineFragmentInjectorProvider(this);
  public Provider<Object> updateTeamFragmentInjectorProvider =
    new UpdateTeamFragmentInjectorProvider(this);
  public Provider<Object> symbolListFragmentInjectorProvider =
    new SymbolListFragmentInjectorProvider(this);
  public Provider<Object> teamPlusDialogInjectorProvider =
    new TeamPlusDialogInjectorProvider(this);
  public Provider<Object> teamMemberManageFragmentInjectorProvider =
    new TeamMemberManageFragmentInjectorProvider(this);
  public Provider<Object> teamInviteFragmentInjectorProvider =
    new TeamInviteFragmentInjectorProvider(this);
  public Provider<Object> createTeamConfirmDialogInjectorProvider =
    new CreateTeamConfirmDialogInjectorProvider(this);
  public Provider<Object> teamApplicationListFragmentInjectorProvider =
    new TeamApplicationListFragmentInjectorProvider(this);
  /**
   * Keyed under SignUpActivity. The injector this entry leads to adds six sign-up fragment entries
   * to that activity's own dispatcher.
   */
  public Provider<Object> signUpActivityInjectorProvider =
    new SignUpActivityInjectorProvider(this);
  public Provider<Object> deviceBlockedActivityInjectorProvider =
    new DeviceBlockedActivityInjectorProvider(this);
  public Provider<Object> editImageActivityInjectorProvider =
    new EditImageActivityInjectorProvider(this);
  /**
   * Keyed under MainActivity, whose injector fills two more fields than the common activity
   * pattern.
   */
  public Provider<Object> mainActivityInjectorProvider =
    new MainActivityInjectorProvider(this);
  public Provider<Object> searchActivityInjectorProvider =
    new SearchActivityInjectorProvider(this);
  public Provider<Object> modifyProfileActivityInjectorProvider =
    new ModifyProfileActivityInjectorProvider(this);
  public Provider<Object> notificationSettingActivityInjectorProvider =
    new NotificationSettingActivityInjectorProvider(this);
  public Provider<Object> permissionRequestActivityInjectorProvider =
    new PermissionRequestActivityInjectorProvider(this);
  public Provider<Object> teamActivityInjectorProvider =
    new TeamActivityInjectorProvider(this);
  public Provider<Object> simpleWebViewActivityInjectorProvider =
    new SimpleWebViewActivityInjectorProvider(this);
  public Provider<Object> otherSettingsActivityInjectorProvider =
    new OtherSettingsActivityInjectorProvider(this);
  public Provider<Object> storeWebViewActivityInjectorProvider =
    new StoreWebViewActivityInjectorProvider(this);
  public Provider<Object> itemStoreWebViewActivityInjectorProvider =
    new ItemStoreWebViewActivityInjectorProvider(this);
  public Provider<Object> referralWebViewActivityInjectorProvider =
    new ReferralWebViewActivityInjectorProvider(this);
  public Provider<Object> premiumWebViewActivityInjectorProvider =
    new PremiumWebViewActivityInjectorProvider(this);
  public Provider<Object> privateAudienceSelectActivityInjectorProvider =
    new PrivateAudienceSelectActivityInjectorProvider(this);
  public Provider<Object> friendListActivityInjectorProvider =
    new FriendListActivityInjectorProvider(this);
  public Provider<Object> legalActivityInjectorProvider =
    new LegalActivityInjectorProvider(this);
  public Provider<Object> blockedListActivityInjectorProvider =
    new BlockedListActivityInjectorProvider(this);
  public Provider<Object> preferencesActivityInjectorProvider =
    new PreferencesActivityInjectorProvider(this);
  public Provider<Object> notificationCenterActivityInjectorProvider =
    new NotificationCenterActivityInjectorProvider(this);
  /**
   * Keyed under DirectMessageWebViewActivity. The injector this entry leads to owns the only
   * provider for DirectMessageSettingDialogFragment.
   */
  public Provider<Object> directMessageWebViewActivityInjectorProvider =
    new DirectMessageWebViewActivityInjectorProvider(this);

  /**
   * Shared RecommendApi client. initialize() wraps it in DoubleCheck, so the first get() creates
   * it and later calls return that same object. Its one reader is the FollowRecommendRepository
   * factory.
   */
  public Provider<RecommendApi> recommendApiProvider;

  /**
   * Shared FriendApi client, memoized like the other API providers. It is read by the
   * FollowRecommendRepository factory and by the LiveRoomViewModel factory.
   */
  public Provider<FriendApi> friendApiProvider;

  /**
   * Holds the provider of FollowRecommendRepository. It is not wrapped in DoubleCheck, so no
   * caching is added at this level, and screens reach it only through the view-model map.
   */
  public Provider<FollowRecommendRepository> roomRepositoryProvider;

  /**
   * Returns the Application handed to the constructor. It is the root input for the preferences
   * and Context providers.
   */
  public Provider<Application> applicationProvider;

  /**
   * The single SharedPreferences shared across the graph. It is memoized and fed to eight
   * providers: StartLiveSettings, MainViewModel, RoomListViewModel, LiveRoomViewModel,
   * TeamViewModel, BeautyPreferences, ReviewPreferences and BillingRepository. Several fragment
   * injectors also copy it straight into their targets.
   */
  public Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Holds the provider of StartLiveSettings, built over the shared preferences. It is not cached
   * here and is reached only through the view-model map.
   */
  public Provider<StartLiveSettings> userLocalDataSourceProvider;

  /**
   * Another memoized API client; its only reader is the MainViewModel factory.
   */
  public Provider<HakunaApi> hakunaApiProvider;

  /**
   * Shared LiveRoomApi client, read by four factories: MainViewModel, RoomFetchTask,
   * GuestInvitationManager and LiveRoomViewModel.
   */
  public Provider<LiveRoomApi> liveRoomApiProvider;

  /**
   * Memoized Context that the app-context module derives from the Application. It feeds the
   * HeadsetStatusSource, AudioRouteRepository and BeautyEffectPresenter providers.
   */
  public Provider<Context> contextProvider;

  /**
   * Holds the memoized HeadsetStatusSource, built by the SDK module from the shared Context. The
   * audio-route provider is its only reader.
   */
  public Provider<HeadsetStatusSource> networkInterceptorProvider;

  /**
   * Holds the memoized AudioRouteRepository, built from the Context and the HeadsetStatusSource.
   * The MainViewModel factory is its only reader.
   */
  public Provider<AudioRouteRepository> authInterceptorProvider;

  /**
   * Holds the MainViewModel provider, built from four earlier providers. No DoubleCheck is applied
   * to it here.
   */
  public Provider<MainViewModel> userRepositoryProvider;

  /**
   * Shared UserApi client, read by the RoomFetchTask, LiveRoomViewModel and TeamViewModel
   * factories.
   */
  public Provider<UserApi> userApiProvider;

  /**
   * Holds the RoomFetchTask provider, built from the live-room and user clients and left unscoped.
   */
  public Provider<RoomFetchTask> notificationRepositoryProvider;

  /**
   * Holds the GuestInvitationManager provider, built over the live-room client alone.
   */
  public Provider<GuestInvitationManager> notificationCenterRepositoryProvider;

  /**
   * Shared NotificationApi client; its one reader is the RoomListViewModel factory.
   */
  public Provider<NotificationApi> notificationApiProvider;

  /**
   * Holds the RoomListViewModel provider, built from the notification client and the shared
   * preferences.
   */
  public Provider<RoomListViewModel> notificationViewModelProvider;

  /**
   * Shared ImageApi client, read only by the LiveRoomViewModel factory.
   */
  public Provider<ImageApi> imageApiProvider;

  /**
   * Shared ReportApi client, also read only by the LiveRoomViewModel factory.
   */
  public Provider<ReportApi> reportApiProvider;

  /**
   * Shared RouletteApi client; like the two above, its one reader is the LiveRoomViewModel
   * factory.
   */
  public Provider<RouletteApi> rouletteApiProvider;

  /**
   * Holds the LiveRoomViewModel provider. With six API clients plus the preferences as inputs, it
   * has more inputs than any other provider here.
   */
  public Provider<LiveRoomViewModel> friendRepositoryProvider;

  /**
   * Shared DiceApi client, read only by the DiceViewModel provider below.
   */
  public Provider<DiceApi> diceApiProvider;

  /**
   * Holds the DiceViewModel provider, built over the dice client.
   */
  public Provider<DiceViewModel> diceRepositoryProvider;

  /**
   * Shared PollApi client, read only by the PollViewModel provider.
   */
  public Provider<PollApi> pollApiProvider;

  /**
   * Holds the PollViewModel provider, built by PollRepositoryProvider over the poll client.
   */
  public Provider<PollViewModel> pollRepositoryProvider;

  /**
   * Shared TeamApi client, read by both team view-model factories.
   */
  public Provider<TeamApi> teamApiProvider;

  /**
   * Holds the TeamViewModel provider, built from the team client, the user client and the
   * preferences.
   */
  public Provider<TeamViewModel> teamRepositoryProvider;

  /**
   * Holds the TeamEditViewModel provider, whose only input is the team client.
   */
  public Provider<TeamEditViewModel> teamViewModelProvider;

  /**
   * Shared ChatApi client, read by ChatRepositoryProvider and by the DirectMessageSettingViewModel
   * factory.
   */
  public Provider<ChatApi> chatApiProvider;

  /**
   * Holds the ChatRepositoryProvider declared near the end of this class; each get() builds a new
   * repository.
   */
  public Provider<ChatRepository> friendListRepositoryProvider;

  /**
   * Shared BlockApi client, read only by the DirectMessageSettingViewModel factory.
   */
  public Provider<BlockApi> blockApiProvider;

  /**
   * Holds the DirectMessageSettingViewModel provider, built from the chat and block clients.
   */
  public Provider<DirectMessageSettingViewModel> blockRepositoryProvider;

  /**
   * Holds the BeautyEffectPresenter provider, built over the shared Context.
   */
  public Provider<BeautyEffectPresenter> reportRepositoryProvider;

  /**
   * Holds the BeautyPreferences provider, built over the shared preferences.
   */
  public Provider<BeautyPreferences> settingsRepositoryProvider;

  /**
   * Maps each requestable class to its provider. The values are providers, not instances, so
   * nothing in the map is built until one entry's get() is called.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Memoized, so there is exactly one ViewModelFactory for the component. Every injector copies
   * this same instance into its target.
   */
  public Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Holds the memoized ReviewPreferences, injected into MainActivity and GiftListDialogFragment.
   */
  public Provider<ReviewPreferences> gameRepositoryProvider;

  /**
   * Holds the memoized BillingRepository, which MainActivity, StoreWebViewActivity and
   * PremiumWebViewActivity all share.
   */
  public Provider<BillingRepository> webViewFactoryProvider;

  // The last parameter is never read; callers pass null.
  public AppComponent(
      ApiModule apiModuleParam,
      PreferenceModule preferenceModuleParam,
      SdkModule sdkModuleParam,
      AppContextModule appContextModuleParam,
      Application applicationParam,
      BaseActivityInjectorProvider unused) {

    // All typed providers are wired in this one call. After the constructor returns they are
    // fixed, and inject() may be called.
    initialize(
        apiModuleParam,
        preferenceModuleParam,
        sdkModuleParam,
        appContextModuleParam,
        applicationParam);
  }

  /**
   * Assigns the typed provider fields in dependency order. Each provider captures the provider
   * values it is given when it is constructed. A provider must therefore be assigned before any
   * later provider that takes it. Moving the UserApi assignment below the RoomFetchTask one, for
   * example, would hand that factory a null provider.
   */
  private void initialize(
      ApiModule apiModuleParam,
      PreferenceModule preferenceModuleParam,
      SdkModule sdkModuleParam,
      AppContextModule appContextModuleParam,
      final Application applicationParam) {

    // DoubleCheck wraps each API factory so that the module's factory method runs at most once.
    // Later get() calls, from any thread, return the cached client.
    this.recommendApiProvider =
        DoubleCheck.provider(
            new RecommendApiFactory(apiModuleParam));

    this.friendApiProvider = DoubleCheck.provider(new FriendApiFactory(apiModuleParam));

    // Placed after both API providers it reads. It is left unscoped, so this line adds no caching.
    this.roomRepositoryProvider =
        new FollowRecommendRepositoryFactory(
            recommendApiProvider, friendApiProvider);

    // InstanceFactory returns the given Application on every get(). Dagger's create() rejects a
    // null instance with a NullPointerException, so the constructor needs a real Application.
    this.applicationProvider = InstanceFactory.create(applicationParam);

    // Memoized over the preference module and the Application provider. Whatever the module
    // produces is created once and then shared by every reader below.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            new DefaultPreferencesFactory(
                preferenceModuleParam, applicationProvider));

    // Reads sharedPreferencesProvider, so it must come after the assignment above.
    this.userLocalDataSourceProvider =
        new StartLiveSettingsProvider(sharedPreferencesProvider);

    // Memoized client; like the other API clients, it is created on the first get(), not here.
    this.hakunaApiProvider = DoubleCheck.provider(new HakunaApiFactory(apiModuleParam));

    this.liveRoomApiProvider = DoubleCheck.provider(new LiveRoomApiFactory(apiModuleParam));

    // The Context comes from the app-context module applied to the Application. It is memoized, so
    // the SDK, audio and beauty providers all receive the same object.
    this.contextProvider =
        DoubleCheck.provider(
            new ApplicationContextFactory(
                appContextModuleParam,
                applicationProvider));

    // Needs the Context provider assigned just above. The SDK module turns that Context into the
    // shared HeadsetStatusSource.
    this.networkInterceptorProvider = DoubleCheck.provider(new SdkFactory(sdkModuleParam, contextProvider));

    // Takes both the Context and the HeadsetStatusSource, which is why it follows them. It is
    // memoized, so every read through this provider yields the same AudioRouteRepository.
    this.authInterceptorProvider =
        DoubleCheck.provider(
            new AudioFactory(
                appContextModuleParam, contextProvider, networkInterceptorProvider));

    // Reads four providers assigned earlier. The MainViewModel entry in the map below reuses this
    // very provider object.
    this.userRepositoryProvider =
        new MainViewModelFactory(
            hakunaApiProvider,
            liveRoomApiProvider,
            authInterceptorProvider,
            sharedPreferencesProvider);

    // Assigned before the three factories that read it: RoomFetchTask, LiveRoomViewModel and
    // TeamViewModel.
    this.userApiProvider = DoubleCheck.provider(new UserApiFactory(apiModuleParam));

    // Needs both the live-room and user clients, so it must come after the UserApi line.
    this.notificationRepositoryProvider =
        new RoomFetchTaskFactory(liveRoomApiProvider, userApiProvider);

    // Builds the GuestInvitationManager provider over the live-room client alone. The map below
    // keys it under GuestInvitationManager.
    this.notificationCenterRepositoryProvider =
        new LiveRoomApiProvider(liveRoomApiProvider);

    // Memoized NotificationApi; it must exist before the RoomListViewModel factory that follows.
    this.notificationApiProvider =
        DoubleCheck.provider(new NotificationApiFactory(apiModuleParam));

    // Takes the notification client and the shared preferences. The map entry for
    // RoomListViewModel points at this provider.
    this.notificationViewModelProvider =
        new RoomListViewModelFactory(notificationApiProvider, sharedPreferencesProvider);

    // This and the next two memoized clients are set here because the LiveRoomViewModel factory
    // just below needs them.
    this.imageApiProvider = DoubleCheck.provider(new ImageApiFactory(apiModuleParam));

    this.reportApiProvider = DoubleCheck.provider(new ReportApiFactory(apiModuleParam));

    this.rouletteApiProvider = DoubleCheck.provider(new RouletteApiFactory(apiModuleParam));

    // Seven inputs, each of which must already be assigned. This is why the image, report and
    // roulette clients are set just above it.
    this.friendRepositoryProvider =
        new ChatServiceFactory(
            liveRoomApiProvider,
            imageApiProvider,
            reportApiProvider,
            userApiProvider,
            friendApiProvider,
            rouletteApiProvider,
            sharedPreferencesProvider);

    // Memoized DiceApi, assigned right before its only reader.
    this.diceApiProvider = DoubleCheck.provider(new DiceApiFactory(apiModuleParam));

    // DiceViewModelProvider wraps the dice client. The map keys this provider under DiceViewModel.
    this.diceRepositoryProvider = new DiceViewModelProvider(diceApiProvider);

    // Memoized PollApi, assigned right before its only reader.
    this.pollApiProvider = DoubleCheck.provider(new PollApiFactory(apiModuleParam));

    // PollRepositoryProvider over the poll client. The map keys it under PollViewModel.
    this.pollRepositoryProvider = new PollRepositoryProvider(pollApiProvider);

    // TeamApi serves two factories, TeamViewModel and TeamEditViewModel, which share one client
    // once it is created.
    this.teamApiProvider = DoubleCheck.provider(new TeamApiFactory(apiModuleParam));

    // Combines the team and user clients with the preferences. This is why both clients and
    // sharedPreferencesProvider must already be set.
    this.teamRepositoryProvider =
        new TeamMainViewModelFactory(teamApiProvider, userApiProvider, sharedPreferencesProvider);

    // Needs only the team client.
    this.teamViewModelProvider = new TeamEditViewModelFactory(teamApiProvider);

    // ChatApi is shared by ChatRepositoryProvider and the DirectMessageSettingViewModel factory,
    // so both see the same client once it is created.
    this.chatApiProvider = DoubleCheck.provider(new ChatApiFactory(apiModuleParam));

    // ChatRepositoryProvider's get() builds a new ChatRepository over the memoized ChatApi on each
    // call.
    this.friendListRepositoryProvider = new ChatRepositoryProvider(chatApiProvider);

    // Memoized BlockApi, needed by the next factory.
    this.blockApiProvider = DoubleCheck.provider(new BlockApiFactory(apiModuleParam));

    // Reads both the chat and block clients; the map keys it under DirectMessageSettingViewModel.
    this.blockRepositoryProvider =
        new DirectMessageSettingViewModelFactory(chatApiProvider, blockApiProvider);

    // BeautyEffectPresenter comes from ContextProvider over the shared Context.
    this.reportRepositoryProvider = new ContextProvider(contextProvider);

    // BeautyPreferences is built over the shared preferences and keyed under its own class in the
    // map.
    this.settingsRepositoryProvider =
        new BeautyPreferencesProvider(sharedPreferencesProvider);

    // Collects 42 providers keyed by the class a screen asks for. The capacity 42 only sizes the
    // map, and it matches the number of put() calls. Map factories hold providers rather than
    // instances, so no entry is built until ViewModelFactory calls its get(). The raw (Provider)
    // casts turn off the compiler's check that a provider's product matches its key. A mismatched
    // pair would only surface as a ClassCastException where the result is used.
    this.viewModelMapProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(42)
            .put(
                SettingToggleViewModel.class,
                (Provider) SettingToggleViewModelFactory.SettingToggleViewModelHolder.INSTANCE)
            .put(
                SignUpInfoViewModel.class,
                (Provider) SignUpInfoViewModelFactory.SignUpInfoViewModelHolder.INSTANCE)
            .put(
                RegionSelectionViewModel.class,
                (Provider) RegionSelectionViewModelProvider.InstanceHolder.INSTANCE)
            .put(
                FollowRecommendRepository.class,
                (Provider) roomRepositoryProvider)
            .put(
                StartLiveSettings.class,
                (Provider) userLocalDataSourceProvider)
            .put(
                ManagerIdStore.class,
                (Provider) ManagerIdStoreProvider.SingletonHolder.instance)
            .put(
                MainViewModel.class,
                (Provider) userRepositoryProvider)
            .put(
                GuestInvitationViewModel.class,
                (Provider) GuestInvitationViewModelProvider.GuestInvitationViewModelHolder.instance)
            .put(
                RoomFetchTask.class,
                (Provider) notificationRepositoryProvider)
            .put(
                GuestInvitationManager.class,
                (Provider) notificationCenterRepositoryProvider)
            .put(
                LiveRoomSlots.class,
                (Provider) EntranceEffectQueueInfoProvider.InstanceHolder.INSTANCE)
            .put(
                GiftViewModel.class,
                (Provider) GiftViewModelFactory.SingletonHolder.INSTANCE)
            .put(
                PremiumProfileViewModel.class,
                (Provider) PremiumProfileViewModelFactory.Holder.INSTANCE)
            .put(
                RoomListViewModel.class,
                (Provider) notificationViewModelProvider)
            .put(
                RoomNavigationViewModel.class,
                (Provider) RoomNavigationViewModelFactory.SingletonHolder.instance)
            .put(
                SearchViewModel.class,
                (Provider) SearchViewModelFactory.Holder.INSTANCE)
            .put(
                LiveRoomViewModel.class,
                (Provider) friendRepositoryProvider)
            .put(
                RouletteViewModel.class,
                (Provider) RouletteViewModelFactory.Holder.INSTANCE)
            .put(
                DiceViewModel.class,
                (Provider) diceRepositoryProvider)
            .put(
                PollViewModel.class,
                (Provider) pollRepositoryProvider)
            .put(
                UserProfileState.class,
                (Provider) UserProfileStateFactory.Holder.INSTANCE)
            .put(
                NotificationSettingsViewModel.class,
                (Provider) NotificationSettingsViewModelProvider.Holder.INSTANCE)
            .put(
                PermissionViewModel.class,
                (Provider) PermissionViewModelFactory.InstanceHolder.factory)
            .put(TeamViewModel.class, (Provider) teamRepositoryProvider)
            .put(
                TeamEditViewModel.class,
                (Provider) teamViewModelProvider)
            .put(
                WebPageState.class,
                (Provider) WebPageStateProvider.SingletonHolder.INSTANCE)
            .put(
                SettingsViewModel.class,
                (Provider) SettingsViewModelFactory.Holder.INSTANCE)
            .put(
                StoreWebViewModel2.class,
                (Provider) StoreWebViewModelProvider.Holder.INSTANCE)
            .put(
                StoreWebViewModel.class,
                (Provider) StoreWebViewModelFactory.InstanceHolder.factory)
            .put(
                ViewListPresenter.class,
                (Provider) SingletonProvider.InstanceHolder.INSTANCE)
            .put(
                PopupWebPageState.class,
                (Provider) PopupWebPageStateProvider.PopupWebPageStateProviderHolder.instance)
            .put(
                FullScreenWebPageViewModel.class,
                (Provider) FullScreenWebPageViewModelProvider.InstanceHolder.INSTANCE)
            .put(
                WebPageViewModel2.class,
                (Provider) WebPageViewModelProvider2.WebPageViewModelProviderHolder.instance)
            .put(
                PremiumWebViewModel.class,
                (Provider) PremiumWebViewModelFactory.SingletonHolder.INSTANCE)
            .put(
                SelectedKeywordViewModel.class,
                (Provider) SelectedKeywordViewModelProvider.SelectedKeywordViewModelHolder.instance)
            .put(
                BlockedListViewModel.class,
                (Provider) BlockedListViewModelProvider.SingletonHolder.INSTANCE)
            .put(
                ChatRepository.class,
                (Provider) friendListRepositoryProvider)
            .put(
                WebPageViewModel.class,
                (Provider) WebPageViewModelProvider.InstanceHolder.INSTANCE)
            .put(
                DirectMessageSettingViewModel.class,
                (Provider) blockRepositoryProvider)
            .put(
                ScoreViewModel.class,
                (Provider) ScoreViewModelFactory.Holder.INSTANCE)
            .put(
                BeautyEffectPresenter.class,
                (Provider) reportRepositoryProvider)
            .put(
                BeautyPreferences.class,
                (Provider) settingsRepositoryProvider)
            .build();

    // Built over the map provider above, so it must come after it. Being memoized, it gives every
    // screen the same factory instance.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            new ViewModelFactoryProvider(viewModelMapProvider));

    // Memoized ReviewPreferences from the app-context module over the shared preferences.
    // MainActivity and GiftListDialogFragment receive this same object.
    this.gameRepositoryProvider =
        DoubleCheck.provider(
            new PreferencesStoreFactory(appContextModuleParam, sharedPreferencesProvider));

    // Memoized BillingRepository from the app-context module over the shared preferences. The
    // main, store and premium web-view activities all receive this single instance.
    this.webViewFactoryProvider =
        DoubleCheck.provider(
            new LocalStoreFactory(appContextModuleParam, sharedPreferencesProvider));
  }

  /**
   * Entry point for the application object. The target must be a DaggerApplication, or the cast
   * throws ClassCastException.
   */
  @Override
  public void inject(Object target) {
    // Stores a freshly built dispatcher in the application's injector field. dagger.android then
    // routes each activity or fragment handed to the application through that dispatcher's class
    // map.
    DaggerApplication_MembersInjector.injectAndroidInjector(
        (DaggerApplication) target, createInjectorMap());
  }

  /**
   * Builds a new dispatcher over the 65 shared class-to-provider entries. Each call allocates a
   * fresh map but reuses the same provider objects, so every dispatcher it returns behaves alike.
   * Most activity injectors below call it for their fragmentInjector. TeamActivity, SearchActivity
   * and MainActivity repeat the same 65 entries inline, so a class added here must be added there
   * as well.
   */
  public final DispatchingAndroidInjector<Object> createInjectorMap() {
    // DispatchingAndroidInjector looks up the target's exact runtime class in this map and asks
    // that provider for a factory. It then creates an injector for the target and calls inject on
    // it. A class with no entry makes inject fail with IllegalArgumentException. The empty
    // string-keyed map adds no entries by class name. The raw Map cast lets the Provider<Object>
    // values stand in as factory providers.
    return DispatchingAndroidInjector_Factory.newInstance(
        (Map) MapBuilder.<Class<?>, Provider<Object>>newMapBuilder(65)
            .put(BaseInjectActivity.class, baseActivityInjectorProvider)
            .put(BaseInjectDialogFragment.class, baseInjectDialogInjectorProvider)
            .put(BaseInjectFragment.class, baseInjectFragmentInjectorProvider)
            .put(RoomListFragment.class, roomListFragmentInjectorProvider)
            .put(StartLiveFragment.class, startLiveFragmentInjectorProvider)
            .put(RoomDetailDialogFragment.class, roomDetailDialogInjectorProvider)
            .put(KeywordSelectDialogFragment.class, keywordSelectDialogInjectorProvider)
            .put(BeautyEffectDialogFragment.class, beautyEffectDialogInjectorProvider)
            .put(MainFrameFragment.class, mainFrameFragmentInjectorProvider)
            .put(LoginFragment.class, loginFragmentInjectorProvider)
            .put(FacebookLoginFragment.class, facebookLoginFragmentInjectorProvider)
            .put(LiveRoomFragment.class, liveRoomFragmentInjectorProvider)
            .put(RoomListTabFragment.class, roomListTabFragmentInjectorProvider)
            .put(MyPageFragment.class, myPageFragmentInjectorProvider)
            .put(DeactivateAccountActivity.class, deactivateAccountActivityInjectorProvider)
            .put(FirstLiveRatingDialogFragment.class, firstLiveRatingDialogInjectorProvider)
            .put(BottomFollowRecommendDialogFragment.class, bottomFollowRecommendDialogInjectorProvider)
            .put(UserSearchResultFragment.class, userSearchResultFragmentInjectorProvider)
            .put(GiftListDialogFragment.class, giftListDialogInjectorProvider)
            .put(ViewerListDialogFragment.class, viewerListDialogInjectorProvider)
            .put(InviteGuestDialogFragment.class, inviteGuestDialogInjectorProvider)
            .put(NoticeDialogFragment.class, noticeDialogInjectorProvider)
            .put(LiveOptionDialogFragment.class, liveOptionDialogInjectorProvider)
            .put(LiveGuestSettingDialogFragment.class, liveGuestSettingDialogInjectorProvider)
            .put(LiveBoostDialogFragment.class, liveBoostDialogInjectorProvider)
            .put(PlayCenterDialogFragment.class, playCenterDialogInjectorProvider)
            .put(RouletteOptionDialogFragment.class, rouletteOptionDialogInjectorProvider)
            .put(DiceOptionDialogFragment.class, diceOptionDialogInjectorProvider)
            .put(PollOptionDialogFragment.class, pollOptionDialogInjectorProvider)
            .put(RoomListFilterDialogFragment.class, roomListFilterDialogInjectorProvider)
            .put(LiveInviteFollowerDialogFragment.class, liveInviteFollowerDialogInjectorProvider)
            .put(PopupWebPageDialogFragment.class, popupWebPageDialogInjectorProvider)
            .put(FullScreenWebPageDialogFragment.class, fullScreenWebPageDialogInjectorProvider)
            .put(ProfilePopupDialogFragment.class, profilePopupDialogInjectorProvider)
            .put(TeamMainFragment.class, teamMainFragmentInjectorProvider)
            .put(TeamTimelineFragment.class, teamTimelineFragmentInjectorProvider)
            .put(UpdateTeamFragment.class, updateTeamFragmentInjectorProvider)
            .put(SymbolListFragment.class, symbolListFragmentInjectorProvider)
            .put(TeamPlusDialogFragment.class, teamPlusDialogInjectorProvider)
            .put(TeamMemberManageFragment.class, teamMemberManageFragmentInjectorProvider)
            .put(TeamInviteFragment.class, teamInviteFragmentInjectorProvider)
            .put(CreateTeamConfirmDialogFragment.class, createTeamConfirmDialogInjectorProvider)
            .put(TeamApplicationListFragment.class, teamApplicationListFragmentInjectorProvider)
            .put(SignUpActivity.class, signUpActivityInjectorProvider)
            .put(DeviceBlockedActivity.class, deviceBlockedActivityInjectorProvider)
            .put(EditImageActivity.class, editImageActivityInjectorProvider)
            .put(MainActivity.class, mainActivityInjectorProvider)
            .put(SearchActivity.class, searchActivityInjectorProvider)
            .put(ModifyProfileActivity.class, modifyProfileActivityInjectorProvider)
            .put(NotificationSettingActivity.class, notificationSettingActivityInjectorProvider)
            .put(PermissionRequestActivity.class, permissionRequestActivityInjectorProvider)
            .put(TeamActivity.class, teamActivityInjectorProvider)
            .put(SimpleWebViewActivity.class, simpleWebViewActivityInjectorProvider)
            .put(OtherSettingsActivity.class, otherSettingsActivityInjectorProvider)
            .put(StoreWebViewActivity.class, storeWebViewActivityInjectorProvider)
            .put(ItemStoreWebViewActivity.class, itemStoreWebViewActivityInjectorProvider)
            .put(ReferralWebViewActivity.class, referralWebViewActivityInjectorProvider)
            .put(PremiumWebViewActivity.class, premiumWebViewActivityInjectorProvider)
            .put(PrivateAudienceSelectActivity.class, privateAudienceSelectActivityInjectorProvider)
            .put(FriendListActivity.class, friendListActivityInjectorProvider)
            .put(LegalActivity.class, legalActivityInjectorProvider)
            .put(BlockedListActivity.class, blockedListActivityInjectorProvider)
            .put(PreferencesActivity.class, preferencesActivityInjectorProvider)
            .put(NotificationCenterActivity.class, notificationCenterActivityInjectorProvider)
            .put(DirectMessageWebViewActivity.class, directMessageWebViewActivityInjectorProvider)
            .build(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Injector for DirectMessageWebViewActivity. Unlike most activity injectors it owns a provider,
   * so the dialog factories it hands out are bound to this injector instance.
   */
  public final class DirectMessageWebViewInjector implements AndroidInjector {
    /**
     * Created once per injector instance, so each DirectMessageWebViewActivity injection gets its
     * own provider. That provider returns DirectMessageSettingFragmentInjectorFactory objects.
     */
    public Provider<Object> directMessageSettingDialogFragmentInjectorProvider =
      new DirectMessageSettingDialogInjectorProvider(this);

    public DirectMessageWebViewInjector(
        DirectMessageWebViewActivity activity, BaseActivityInjectorProvider unused) {}

    @Override
    public void inject(Object target) {
      // The cast checks the concrete activity class; after it, only fields declared on
      // BaseInjectActivity are written.
      BaseInjectActivity activity = (DirectMessageWebViewActivity) target;
      // The same memoized ViewModelFactory every other injector hands out.
      activity.viewModelFactory = viewModelFactoryProvider.get();
      // A fresh dispatcher of 66 entries: the 65 from createInjectorMap plus
      // DirectMessageSettingDialogFragment. That dialog is therefore injectable only through this
      // activity's dispatcher. Any other dispatcher would throw for it.
      activity.fragmentInjector =
          DispatchingAndroidInjector_Factory.newInstance(
              (Map) MapBuilder.<Class<?>, Provider<Object>>newMapBuilder(66)
                  .put(BaseInjectActivity.class, baseActivityInjectorProvider)
                  .put(BaseInjectDialogFragment.class, baseInjectDialogInjectorProvider)
                  .put(BaseInjectFragment.class, baseInjectFragmentInjectorProvider)
                  .put(RoomListFragment.class, roomListFragmentInjectorProvider)
                  .put(StartLiveFragment.class, startLiveFragmentInjectorProvider)
                  .put(RoomDetailDialogFragment.class, roomDetailDialogInjectorProvider)
                  .put(KeywordSelectDialogFragment.class, keywordSelectDialogInjectorProvider)
                  .put(BeautyEffectDialogFragment.class, beautyEffectDialogInjectorProvider)
                  .put(MainFrameFragment.class, mainFrameFragmentInjectorProvider)
                  .put(LoginFragment.class, loginFragmentInjectorProvider)
                  .put(FacebookLoginFragment.class, facebookLoginFragmentInjectorProvider)
                  .put(LiveRoomFragment.class, liveRoomFragmentInjectorProvider)
                  .put(RoomListTabFragment.class, roomListTabFragmentInjectorProvider)
                  .put(MyPageFragment.class, myPageFragmentInjectorProvider)
                  .put(DeactivateAccountActivity.class, deactivateAccountActivityInjectorProvider)
                  .put(FirstLiveRatingDialogFragment.class, firstLiveRatingDialogInjectorProvider)
                  .put(
                      BottomFollowRecommendDialogFragment.class,
                      bottomFollowRecommendDialogInjectorProvider)
                  .put(UserSearchResultFragment.class, userSearchResultFragmentInjectorProvider)
                  .put(GiftListDialogFragment.class, giftListDialogInjectorProvider)
                  .put(ViewerListDialogFragment.class, viewerListDialogInjectorProvider)
                  .put(InviteGuestDialogFragment.class, inviteGuestDialogInjectorProvider)
                  .put(NoticeDialogFragment.class, noticeDialogInjectorProvider)
                  .put(LiveOptionDialogFragment.class, liveOptionDialogInjectorProvider)
                  .put(LiveGuestSettingDialogFragment.class, liveGuestSettingDialogInjectorProvider)
                  .put(LiveBoostDialogFragment.class, liveBoostDialogInjectorProvider)
                  .put(PlayCenterDialogFragment.class, playCenterDialogInjectorProvider)
                  .put(RouletteOptionDialogFragment.class, rouletteOptionDialogInjectorProvider)
                  .put(DiceOptionDialogFragment.class, diceOptionDialogInjectorProvider)
                  .put(PollOptionDialogFragment.class, pollOptionDialogInjectorProvider)
                  .put(RoomListFilterDialogFragment.class, roomListFilterDialogInjectorProvider)
                  .put(
                      LiveInviteFollowerDialogFragment.class,
                      liveInviteFollowerDialogInjectorProvider)
                  .put(PopupWebPageDialogFragment.class, popupWebPageDialogInjectorProvider)
                  .put(FullScreenWebPageDialogFragment.class, fullScreenWebPageDialogInjectorProvider)
                  .put(ProfilePopupDialogFragment.class, profilePopupDialogInjectorProvider)
                  .put(TeamMainFragment.class, teamMainFragmentInjectorProvider)
                  .put(TeamTimelineFragment.class, teamTimelineFragmentInjectorProvider)
                  .put(UpdateTeamFragment.class, updateTeamFragmentInjectorProvider)
                  .put(SymbolListFragment.class, symbolListFragmentInjectorProvider)
                  .put(TeamPlusDialogFragment.class, teamPlusDialogInjectorProvider)
                  .put(TeamMemberManageFragment.class, teamMemberManageFragmentInjectorProvider)
                  .put(TeamInviteFragment.class, teamInviteFragmentInjectorProvider)
                  .put(CreateTeamConfirmDialogFragment.class, createTeamConfirmDialogInjectorProvider)
                  .put(TeamApplicationListFragment.class, teamApplicationListFragmentInjectorProvider)
                  .put(SignUpActivity.class, signUpActivityInjectorProvider)
                  .put(DeviceBlockedActivity.class, deviceBlockedActivityInjectorProvider)
                  .put(EditImageActivity.class, editImageActivityInjectorProvider)
                  .put(MainActivity.class, mainActivityInjectorProvider)
                  .put(SearchActivity.class, searchActivityInjectorProvider)
                  .put(ModifyProfileActivity.class, modifyProfileActivityInjectorProvider)
                  .put(NotificationSettingActivity.class, notificationSettingActivityInjectorProvider)
                  .put(PermissionRequestActivity.class, permissionRequestActivityInjectorProvider)
                  .put(TeamActivity.class, teamActivityInjectorProvider)
                  .put(SimpleWebViewActivity.class, simpleWebViewActivityInjectorProvider)
                  .put(OtherSettingsActivity.class, otherSettingsActivityInjectorProvider)
                  .put(StoreWebViewActivity.class, storeWebViewActivityInjectorProvider)
                  .put(ItemStoreWebViewActivity.class, itemStoreWebViewActivityInjectorProvider)
                  .put(ReferralWebViewActivity.class, referralWebViewActivityInjectorProvider)
                  .put(PremiumWebViewActivity.class, premiumWebViewActivityInjectorProvider)
                  .put(PrivateAudienceSelectActivity.class, privateAudienceSelectActivityInjectorProvider)
                  .put(FriendListActivity.class, friendListActivityInjectorProvider)
                  .put(LegalActivity.class, legalActivityInjectorProvider)
                  .put(BlockedListActivity.class, blockedListActivityInjectorProvider)
                  .put(PreferencesActivity.class, preferencesActivityInjectorProvider)
                  .put(NotificationCenterActivity.class, notificationCenterActivityInjectorProvider)
                  .put(
                      DirectMessageWebViewActivity.class, directMessageWebViewActivityInjectorProvider)
                  .put(
                      DirectMessageSettingDialogFragment.class,
                      directMessageSettingDialogFragmentInjectorProvider)
                  .build(),
              Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Writes the dialog's viewModelFactory from the outer AppComponent. The field reference
     * reaches through both enclosing instances; nothing belonging to the activity injector itself
     * is read.
     */
    public final class DirectMessageSettingFragmentInjector implements AndroidInjector {
      public DirectMessageSettingFragmentInjector(DirectMessageSettingDialogFragment fragment) {}

      @Override
      public void inject(Object target) {
        ((DirectMessageSettingDialogFragment) target).viewModelFactory =
            viewModelFactoryProvider.get();
      }
    }

    /**
     * Built by directMessageSettingDialogFragmentInjectorProvider on each lookup. It must stay an
     * inner class of DirectMessageWebViewInjector so that provider can create it with that
     * injector as its enclosing instance.
     */
    public final class DirectMessageSettingFragmentInjectorFactory
        implements AndroidInjector.Factory {
      public DirectMessageSettingFragmentInjectorFactory(BaseActivityInjectorProvider unused) {}

      @Override
      public AndroidInjector create(Object target) {
        // The dispatcher calls create() only for targets whose class is
        // DirectMessageSettingDialogFragment, so this cast holds; any other target would throw
        // ClassCastException.
        DirectMessageSettingDialogFragment fragment = (DirectMessageSettingDialogFragment) target;
        return new DirectMessageSettingFragmentInjector(fragment);
      }
    }
  }

  /**
   * Turns a DirectMessageWebViewActivity into a new DirectMessageWebViewInjector. Each create()
   * makes a new injector, so the dialog provider inside it is not shared between activity
   * instances.
   */
  public final class DirectMessageWebViewInjectorFactory implements AndroidInjector.Factory {
    public DirectMessageWebViewInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      // Cast to the concrete activity type; any other target throws ClassCastException here.
      DirectMessageWebViewActivity activity = (DirectMessageWebViewActivity) target;
      return new DirectMessageWebViewInjector(activity, null);
    }
  }

  /**
   * Activity injector with the common two-field pattern: the shared ViewModelFactory plus a fresh
   * 65-entry dispatcher from createInjectorMap.
   */
  public final class NotificationCenterInjector implements AndroidInjector {
    public NotificationCenterInjector(NotificationCenterActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (NotificationCenterActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      // Each inject() call gives the activity its own dispatcher instance, holding the same
      // entries as the application-level one.
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Wraps NotificationCenterActivity targets; each create() returns a new injector.
   */
  public final class NotificationCenterInjectorFactory implements AndroidInjector.Factory {
    public NotificationCenterInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      NotificationCenterActivity activity = (NotificationCenterActivity) target;
      return new NotificationCenterInjector(activity);
    }
  }

  /**
   * Same two-field pattern for PreferencesActivity; no activity-specific fields are set.
   */
  public final class PreferencesInjector implements AndroidInjector {
    public PreferencesInjector(PreferencesActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (PreferencesActivity) target;
      // The memoized factory, so PreferencesActivity shares view-model creation with every other
      // screen.
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for PreferencesActivity; the cast in create() assumes the dispatcher matched that
   * exact class.
   */
  public final class PreferencesInjectorFactory implements AndroidInjector.Factory {
    public PreferencesInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      PreferencesActivity activity = (PreferencesActivity) target;
      return new PreferencesInjector(activity);
    }
  }

  /**
   * Two-field pattern for BlockedListActivity.
   */
  public final class BlockedListInjector implements AndroidInjector {
    public BlockedListInjector(BlockedListActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (BlockedListActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      // Fresh dispatcher per injection. A fragment whose class has no entry among the 65 cannot be
      // injected through it.
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for BlockedListActivity targets.
   */
  public final class BlockedListInjectorFactory implements AndroidInjector.Factory {
    public BlockedListInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      BlockedListActivity activity = (BlockedListActivity) target;
      return new BlockedListInjector(activity);
    }
  }

  /**
   * Two-field pattern for LegalActivity.
   */
  public final class LegalInjector implements AndroidInjector {
    public LegalInjector(LegalActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (LegalActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for LegalActivity targets; one new injector per create().
   */
  public final class LegalInjectorFactory implements AndroidInjector.Factory {
    public LegalInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      LegalActivity activity = (LegalActivity) target;
      return new LegalInjector(activity);
    }
  }

  /**
   * Two-field pattern for FriendListActivity.
   */
  public final class FriendListInjector implements AndroidInjector {
    public FriendListInjector(FriendListActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (FriendListActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for FriendListActivity targets.
   */
  public final class FriendListInjectorFactory implements AndroidInjector.Factory {
    public FriendListInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      FriendListActivity activity = (FriendListActivity) target;
      return new FriendListInjector(activity);
    }
  }

  /**
   * Two-field pattern for PrivateAudienceSelectActivity.
   */
  public final class PrivateAudienceSelectInjector implements AndroidInjector {
    public PrivateAudienceSelectInjector(PrivateAudienceSelectActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (PrivateAudienceSelectActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for PrivateAudienceSelectActivity targets.
   */
  public final class PrivateAudienceSelectInjectorFactory implements AndroidInjector.Factory {
    public PrivateAudienceSelectInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      PrivateAudienceSelectActivity activity = (PrivateAudienceSelectActivity) target;
      return new PrivateAudienceSelectInjector(activity);
    }
  }

  /**
   * Injector for PremiumWebViewActivity. It writes a third field beyond the common pair: the
   * shared BillingRepository.
   */
  public final class PremiumWebViewInjector implements AndroidInjector {
    public PremiumWebViewInjector(PremiumWebViewActivity activity) {}

    @Override
    public void inject(Object target) {
      // Cast to the concrete type, not the base class, because billingRepository is only reachable
      // there. A wrong target throws ClassCastException here.
      PremiumWebViewActivity activity = (PremiumWebViewActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
      // The memoized BillingRepository, the same object StoreWebViewActivity and MainActivity
      // receive.
      activity.billingRepository = webViewFactoryProvider.get();
    }
  }

  /**
   * Factory for PremiumWebViewActivity targets.
   */
  public final class PremiumWebViewInjectorFactory implements AndroidInjector.Factory {
    public PremiumWebViewInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      PremiumWebViewActivity activity = (PremiumWebViewActivity) target;
      return new PremiumWebViewInjector(activity);
    }
  }

  /**
   * Two-field pattern for ReferralWebViewActivity; unlike the store and premium web views it gets
   * no BillingRepository.
   */
  public final class ReferralWebViewInjector implements AndroidInjector {
    public ReferralWebViewInjector(ReferralWebViewActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (ReferralWebViewActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for ReferralWebViewActivity targets.
   */
  public final class ReferralWebViewInjectorFactory implements AndroidInjector.Factory {
    public ReferralWebViewInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      ReferralWebViewActivity activity = (ReferralWebViewActivity) target;
      return new ReferralWebViewInjector(activity);
    }
  }

  /**
   * Two-field pattern for ItemStoreWebViewActivity, again without BillingRepository.
   */
  public final class ItemStoreWebViewInjector implements AndroidInjector {
    public ItemStoreWebViewInjector(ItemStoreWebViewActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (ItemStoreWebViewActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for ItemStoreWebViewActivity targets.
   */
  public final class ItemStoreWebViewInjectorFactory implements AndroidInjector.Factory {
    public ItemStoreWebViewInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      ItemStoreWebViewActivity activity = (ItemStoreWebViewActivity) target;
      return new ItemStoreWebViewInjector(activity);
    }
  }

  /**
   * Injector for StoreWebViewActivity: the common pair plus the shared BillingRepository, like
   * PremiumWebViewInjector.
   */
  public final class StoreWebViewInjector implements AndroidInjector {
    public StoreWebViewInjector(StoreWebViewActivity activity) {}

    @Override
    public void inject(Object target) {
      // Concrete cast, needed to reach billingRepository.
      StoreWebViewActivity activity = (StoreWebViewActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
      // Same memoized instance given to the premium web view and main activities.
      activity.billingRepository = webViewFactoryProvider.get();
    }
  }

  /**
   * Factory for StoreWebViewActivity targets.
   */
  public final class StoreWebViewInjectorFactory implements AndroidInjector.Factory {
    public StoreWebViewInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      StoreWebViewActivity activity = (StoreWebViewActivity) target;
      return new StoreWebViewInjector(activity);
    }
  }

  /**
   * Two-field pattern for OtherSettingsActivity.
   */
  public final class OtherSettingsInjector implements AndroidInjector {
    public OtherSettingsInjector(OtherSettingsActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (OtherSettingsActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for OtherSettingsActivity targets.
   */
  public final class OtherSettingsInjectorFactory implements AndroidInjector.Factory {
    public OtherSettingsInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      OtherSettingsActivity activity = (OtherSettingsActivity) target;
      return new OtherSettingsInjector(activity);
    }
  }

  /**
   * Two-field pattern for SimpleWebViewActivity.
   */
  public final class SimpleWebViewInjector implements AndroidInjector {
    public SimpleWebViewInjector(SimpleWebViewActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (SimpleWebViewActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for SimpleWebViewActivity targets.
   */
  public final class SimpleWebViewInjectorFactory implements AndroidInjector.Factory {
    public SimpleWebViewInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      SimpleWebViewActivity activity = (SimpleWebViewActivity) target;
      return new SimpleWebViewInjector(activity);
    }
  }

  /**
   * Injector for TeamActivity. It builds its dispatcher inline instead of calling
   * createInjectorMap.
   */
  public final class TeamActivityInjector implements AndroidInjector {
    public TeamActivityInjector(TeamActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (TeamActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      // Capacity 65 equals the put() count. The entries match createInjectorMap one for one, so
      // the two lists must change together.
      activity.fragmentInjector =
          DispatchingAndroidInjector_Factory.newInstance(
              (Map) MapBuilder.<Class<?>, Provider<Object>>newMapBuilder(65)
                  .put(BaseInjectActivity.class, baseActivityInjectorProvider)
                  .put(BaseInjectDialogFragment.class, baseInjectDialogInjectorProvider)
                  .put(BaseInjectFragment.class, baseInjectFragmentInjectorProvider)
                  .put(RoomListFragment.class, roomListFragmentInjectorProvider)
                  .put(StartLiveFragment.class, startLiveFragmentInjectorProvider)
                  .put(RoomDetailDialogFragment.class, roomDetailDialogInjectorProvider)
                  .put(KeywordSelectDialogFragment.class, keywordSelectDialogInjectorProvider)
                  .put(BeautyEffectDialogFragment.class, beautyEffectDialogInjectorProvider)
                  .put(MainFrameFragment.class, mainFrameFragmentInjectorProvider)
                  .put(LoginFragment.class, loginFragmentInjectorProvider)
                  .put(FacebookLoginFragment.class, facebookLoginFragmentInjectorProvider)
                  .put(LiveRoomFragment.class, liveRoomFragmentInjectorProvider)
                  .put(RoomListTabFragment.class, roomListTabFragmentInjectorProvider)
                  .put(MyPageFragment.class, myPageFragmentInjectorProvider)
                  .put(DeactivateAccountActivity.class, deactivateAccountActivityInjectorProvider)
                  .put(FirstLiveRatingDialogFragment.class, firstLiveRatingDialogInjectorProvider)
                  .put(
                      BottomFollowRecommendDialogFragment.class,
                      bottomFollowRecommendDialogInjectorProvider)
                  .put(UserSearchResultFragment.class, userSearchResultFragmentInjectorProvider)
                  .put(GiftListDialogFragment.class, giftListDialogInjectorProvider)
                  .put(ViewerListDialogFragment.class, viewerListDialogInjectorProvider)
                  .put(InviteGuestDialogFragment.class, inviteGuestDialogInjectorProvider)
                  .put(NoticeDialogFragment.class, noticeDialogInjectorProvider)
                  .put(LiveOptionDialogFragment.class, liveOptionDialogInjectorProvider)
                  .put(LiveGuestSettingDialogFragment.class, liveGuestSettingDialogInjectorProvider)
                  .put(LiveBoostDialogFragment.class, liveBoostDialogInjectorProvider)
                  .put(PlayCenterDialogFragment.class, playCenterDialogInjectorProvider)
                  .put(RouletteOptionDialogFragment.class, rouletteOptionDialogInjectorProvider)
                  .put(DiceOptionDialogFragment.class, diceOptionDialogInjectorProvider)
                  .put(PollOptionDialogFragment.class, pollOptionDialogInjectorProvider)
                  .put(RoomListFilterDialogFragment.class, roomListFilterDialogInjectorProvider)
                  .put(
                      LiveInviteFollowerDialogFragment.class,
                      liveInviteFollowerDialogInjectorProvider)
                  .put(PopupWebPageDialogFragment.class, popupWebPageDialogInjectorProvider)
                  .put(FullScreenWebPageDialogFragment.class, fullScreenWebPageDialogInjectorProvider)
                  .put(ProfilePopupDialogFragment.class, profilePopupDialogInjectorProvider)
                  .put(TeamMainFragment.class, teamMainFragmentInjectorProvider)
                  .put(TeamTimelineFragment.class, teamTimelineFragmentInjectorProvider)
                  .put(UpdateTeamFragment.class, updateTeamFragmentInjectorProvider)
                  .put(SymbolListFragment.class, symbolListFragmentInjectorProvider)
                  .put(TeamPlusDialogFragment.class, teamPlusDialogInjectorProvider)
                  .put(TeamMemberManageFragment.class, teamMemberManageFragmentInjectorProvider)
                  .put(TeamInviteFragment.class, teamInviteFragmentInjectorProvider)
                  .put(CreateTeamConfirmDialogFragment.class, createTeamConfirmDialogInjectorProvider)
                  .put(TeamApplicationListFragment.class, teamApplicationListFragmentInjectorProvider)
                  .put(SignUpActivity.class, signUpActivityInjectorProvider)
                  .put(DeviceBlockedActivity.class, deviceBlockedActivityInjectorProvider)
                  .put(EditImageActivity.class, editImageActivityInjectorProvider)
                  .put(MainActivity.class, mainActivityInjectorProvider)
                  .put(SearchActivity.class, searchActivityInjectorProvider)
                  .put(ModifyProfileActivity.class, modifyProfileActivityInjectorProvider)
                  .put(NotificationSettingActivity.class, notificationSettingActivityInjectorProvider)
                  .put(PermissionRequestActivity.class, permissionRequestActivityInjectorProvider)
                  .put(TeamActivity.class, teamActivityInjectorProvider)
                  .put(SimpleWebViewActivity.class, simpleWebViewActivityInjectorProvider)
                  .put(OtherSettingsActivity.class, otherSettingsActivityInjectorProvider)
                  .put(StoreWebViewActivity.class, storeWebViewActivityInjectorProvider)
                  .put(ItemStoreWebViewActivity.class, itemStoreWebViewActivityInjectorProvider)
                  .put(ReferralWebViewActivity.class, referralWebViewActivityInjectorProvider)
                  .put(PremiumWebViewActivity.class, premiumWebViewActivityInjectorProvider)
                  .put(PrivateAudienceSelectActivity.class, privateAudienceSelectActivityInjectorProvider)
                  .put(FriendListActivity.class, friendListActivityInjectorProvider)
                  .put(LegalActivity.class, legalActivityInjectorProvider)
                  .put(BlockedListActivity.class, blockedListActivityInjectorProvider)
                  .put(PreferencesActivity.class, preferencesActivityInjectorProvider)
                  .put(NotificationCenterActivity.class, notificationCenterActivityInjectorProvider)
                  .put(
                      DirectMessageWebViewActivity.class, directMessageWebViewActivityInjectorProvider)
                  .build(),
              Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Factory for TeamActivity targets; the dispatcher reaches it through
   * teamActivityInjectorProvider.
   */
  public final class TeamActivityInjectorFactory implements AndroidInjector.Factory {
    public TeamActivityInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      TeamActivity activity = (TeamActivity) target;
      return new TeamActivityInjector(activity);
    }
  }

  /**
   * Two-field pattern for PermissionRequestActivity.
   */
  public final class PermissionRequestInjector implements AndroidInjector {
    public PermissionRequestInjector(PermissionRequestActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (PermissionRequestActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for PermissionRequestActivity targets.
   */
  public final class PermissionRequestInjectorFactory implements AndroidInjector.Factory {
    public PermissionRequestInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      PermissionRequestActivity activity = (PermissionRequestActivity) target;
      return new PermissionRequestInjector(activity);
    }
  }

  /**
   * Two-field pattern for NotificationSettingActivity.
   */
  public final class NotificationSettingInjector implements AndroidInjector {
    public NotificationSettingInjector(NotificationSettingActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (NotificationSettingActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for NotificationSettingActivity targets.
   */
  public final class NotificationSettingInjectorFactory implements AndroidInjector.Factory {
    public NotificationSettingInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      NotificationSettingActivity activity = (NotificationSettingActivity) target;
      return new NotificationSettingInjector(activity);
    }
  }

  /**
   * Two-field pattern for ModifyProfileActivity.
   */
  public final class ModifyProfileInjector implements AndroidInjector {
    public ModifyProfileInjector(ModifyProfileActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (ModifyProfileActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for ModifyProfileActivity targets.
   */
  public final class ModifyProfileInjectorFactory implements AndroidInjector.Factory {
    public ModifyProfileInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      ModifyProfileActivity activity = (ModifyProfileActivity) target;
      return new ModifyProfileInjector(activity);
    }
  }

  /**
   * Injector for SearchActivity. Like TeamActivityInjector, it spells out the 65 dispatcher
   * entries inline.
   */
  public final class SearchInjector implements AndroidInjector {
    public SearchInjector(SearchActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (SearchActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      // Same 65 entries as createInjectorMap, so a fragment added there must be added here too if
      // it is to be injectable under SearchActivity.
      activity.fragmentInjector =
          DispatchingAndroidInjector_Factory.newInstance(
              (Map) MapBuilder.<Class<?>, Provider<Object>>newMapBuilder(65)
                  .put(BaseInjectActivity.class, baseActivityInjectorProvider)
                  .put(BaseInjectDialogFragment.class, baseInjectDialogInjectorProvider)
                  .put(BaseInjectFragment.class, baseInjectFragmentInjectorProvider)
                  .put(RoomListFragment.class, roomListFragmentInjectorProvider)
                  .put(StartLiveFragment.class, startLiveFragmentInjectorProvider)
                  .put(RoomDetailDialogFragment.class, roomDetailDialogInjectorProvider)
                  .put(KeywordSelectDialogFragment.class, keywordSelectDialogInjectorProvider)
                  .put(BeautyEffectDialogFragment.class, beautyEffectDialogInjectorProvider)
                  .put(MainFrameFragment.class, mainFrameFragmentInjectorProvider)
                  .put(LoginFragment.class, loginFragmentInjectorProvider)
                  .put(FacebookLoginFragment.class, facebookLoginFragmentInjectorProvider)
                  .put(LiveRoomFragment.class, liveRoomFragmentInjectorProvider)
                  .put(RoomListTabFragment.class, roomListTabFragmentInjectorProvider)
                  .put(MyPageFragment.class, myPageFragmentInjectorProvider)
                  .put(DeactivateAccountActivity.class, deactivateAccountActivityInjectorProvider)
                  .put(FirstLiveRatingDialogFragment.class, firstLiveRatingDialogInjectorProvider)
                  .put(
                      BottomFollowRecommendDialogFragment.class,
                      bottomFollowRecommendDialogInjectorProvider)
                  .put(UserSearchResultFragment.class, userSearchResultFragmentInjectorProvider)
                  .put(GiftListDialogFragment.class, giftListDialogInjectorProvider)
                  .put(ViewerListDialogFragment.class, viewerListDialogInjectorProvider)
                  .put(InviteGuestDialogFragment.class, inviteGuestDialogInjectorProvider)
                  .put(NoticeDialogFragment.class, noticeDialogInjectorProvider)
                  .put(LiveOptionDialogFragment.class, liveOptionDialogInjectorProvider)
                  .put(LiveGuestSettingDialogFragment.class, liveGuestSettingDialogInjectorProvider)
                  .put(LiveBoostDialogFragment.class, liveBoostDialogInjectorProvider)
                  .put(PlayCenterDialogFragment.class, playCenterDialogInjectorProvider)
                  .put(RouletteOptionDialogFragment.class, rouletteOptionDialogInjectorProvider)
                  .put(DiceOptionDialogFragment.class, diceOptionDialogInjectorProvider)
                  .put(PollOptionDialogFragment.class, pollOptionDialogInjectorProvider)
                  .put(RoomListFilterDialogFragment.class, roomListFilterDialogInjectorProvider)
                  .put(
                      LiveInviteFollowerDialogFragment.class,
                      liveInviteFollowerDialogInjectorProvider)
                  .put(PopupWebPageDialogFragment.class, popupWebPageDialogInjectorProvider)
                  .put(FullScreenWebPageDialogFragment.class, fullScreenWebPageDialogInjectorProvider)
                  .put(ProfilePopupDialogFragment.class, profilePopupDialogInjectorProvider)
                  .put(TeamMainFragment.class, teamMainFragmentInjectorProvider)
                  .put(TeamTimelineFragment.class, teamTimelineFragmentInjectorProvider)
                  .put(UpdateTeamFragment.class, updateTeamFragmentInjectorProvider)
                  .put(SymbolListFragment.class, symbolListFragmentInjectorProvider)
                  .put(TeamPlusDialogFragment.class, teamPlusDialogInjectorProvider)
                  .put(TeamMemberManageFragment.class, teamMemberManageFragmentInjectorProvider)
                  .put(TeamInviteFragment.class, teamInviteFragmentInjectorProvider)
                  .put(CreateTeamConfirmDialogFragment.class, createTeamConfirmDialogInjectorProvider)
                  .put(TeamApplicationListFragment.class, teamApplicationListFragmentInjectorProvider)
                  .put(SignUpActivity.class, signUpActivityInjectorProvider)
                  .put(DeviceBlockedActivity.class, deviceBlockedActivityInjectorProvider)
                  .put(EditImageActivity.class, editImageActivityInjectorProvider)
                  .put(MainActivity.class, mainActivityInjectorProvider)
                  .put(SearchActivity.class, searchActivityInjectorProvider)
                  .put(ModifyProfileActivity.class, modifyProfileActivityInjectorProvider)
                  .put(NotificationSettingActivity.class, notificationSettingActivityInjectorProvider)
                  .put(PermissionRequestActivity.class, permissionRequestActivityInjectorProvider)
                  .put(TeamActivity.class, teamActivityInjectorProvider)
                  .put(SimpleWebViewActivity.class, simpleWebViewActivityInjectorProvider)
                  .put(OtherSettingsActivity.class, otherSettingsActivityInjectorProvider)
                  .put(StoreWebViewActivity.class, storeWebViewActivityInjectorProvider)
                  .put(ItemStoreWebViewActivity.class, itemStoreWebViewActivityInjectorProvider)
                  .put(ReferralWebViewActivity.class, referralWebViewActivityInjectorProvider)
                  .put(PremiumWebViewActivity.class, premiumWebViewActivityInjectorProvider)
                  .put(PrivateAudienceSelectActivity.class, privateAudienceSelectActivityInjectorProvider)
                  .put(FriendListActivity.class, friendListActivityInjectorProvider)
                  .put(LegalActivity.class, legalActivityInjectorProvider)
                  .put(BlockedListActivity.class, blockedListActivityInjectorProvider)
                  .put(PreferencesActivity.class, preferencesActivityInjectorProvider)
                  .put(NotificationCenterActivity.class, notificationCenterActivityInjectorProvider)
                  .put(
                      DirectMessageWebViewActivity.class, directMessageWebViewActivityInjectorProvider)
                  .build(),
              Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }
  }

  /**
   * Factory for SearchActivity targets.
   */
  public final class SearchInjectorFactory implements AndroidInjector.Factory {
    public SearchInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      SearchActivity activity = (SearchActivity) target;
      return new SearchInjector(activity);
    }
  }

  /**
   * Injector for MainActivity. It sets four fields: the view-model factory, an inline 65-entry
   * dispatcher, and the shared BillingRepository and ReviewPreferences.
   */
  public final class MainActivityInjector implements AndroidInjector {
    public MainActivityInjector(MainActivity activity) {}

    @Override
    public void inject(Object target) {
      // Cast to MainActivity, not the base class, because billingRepository and reviewPreferences
      // are reached through that type.
      MainActivity activity = (MainActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      // Inline copy of the 65 shared entries; it must be kept in step with createInjectorMap.
      activity.fragmentInjector =
          DispatchingAndroidInjector_Factory.newInstance(
              (Map) MapBuilder.<Class<?>, Provider<Object>>newMapBuilder(65)
                  .put(BaseInjectActivity.class, baseActivityInjectorProvider)
                  .put(BaseInjectDialogFragment.class, baseInjectDialogInjectorProvider)
                  .put(BaseInjectFragment.class, baseInjectFragmentInjectorProvider)
                  .put(RoomListFragment.class, roomListFragmentInjectorProvider)
                  .put(StartLiveFragment.class, startLiveFragmentInjectorProvider)
                  .put(RoomDetailDialogFragment.class, roomDetailDialogInjectorProvider)
                  .put(KeywordSelectDialogFragment.class, keywordSelectDialogInjectorProvider)
                  .put(BeautyEffectDialogFragment.class, beautyEffectDialogInjectorProvider)
                  .put(MainFrameFragment.class, mainFrameFragmentInjectorProvider)
                  .put(LoginFragment.class, loginFragmentInjectorProvider)
                  .put(FacebookLoginFragment.class, facebookLoginFragmentInjectorProvider)
                  .put(LiveRoomFragment.class, liveRoomFragmentInjectorProvider)
                  .put(RoomListTabFragment.class, roomListTabFragmentInjectorProvider)
                  .put(MyPageFragment.class, myPageFragmentInjectorProvider)
                  .put(DeactivateAccountActivity.class, deactivateAccountActivityInjectorProvider)
                  .put(FirstLiveRatingDialogFragment.class, firstLiveRatingDialogInjectorProvider)
                  .put(
                      BottomFollowRecommendDialogFragment.class,
                      bottomFollowRecommendDialogInjectorProvider)
                  .put(UserSearchResultFragment.class, userSearchResultFragmentInjectorProvider)
                  .put(GiftListDialogFragment.class, giftListDialogInjectorProvider)
                  .put(ViewerListDialogFragment.class, viewerListDialogInjectorProvider)
                  .put(InviteGuestDialogFragment.class, inviteGuestDialogInjectorProvider)
                  .put(NoticeDialogFragment.class, noticeDialogInjectorProvider)
                  .put(LiveOptionDialogFragment.class, liveOptionDialogInjectorProvider)
                  .put(LiveGuestSettingDialogFragment.class, liveGuestSettingDialogInjectorProvider)
                  .put(LiveBoostDialogFragment.class, liveBoostDialogInjectorProvider)
                  .put(PlayCenterDialogFragment.class, playCenterDialogInjectorProvider)
                  .put(RouletteOptionDialogFragment.class, rouletteOptionDialogInjectorProvider)
                  .put(DiceOptionDialogFragment.class, diceOptionDialogInjectorProvider)
                  .put(PollOptionDialogFragment.class, pollOptionDialogInjectorProvider)
                  .put(RoomListFilterDialogFragment.class, roomListFilterDialogInjectorProvider)
                  .put(
                      LiveInviteFollowerDialogFragment.class,
                      liveInviteFollowerDialogInjectorProvider)
                  .put(PopupWebPageDialogFragment.class, popupWebPageDialogInjectorProvider)
                  .put(FullScreenWebPageDialogFragment.class, fullScreenWebPageDialogInjectorProvider)
                  .put(ProfilePopupDialogFragment.class, profilePopupDialogInjectorProvider)
                  .put(TeamMainFragment.class, teamMainFragmentInjectorProvider)
                  .put(TeamTimelineFragment.class, teamTimelineFragmentInjectorProvider)
                  .put(UpdateTeamFragment.class, updateTeamFragmentInjectorProvider)
                  .put(SymbolListFragment.class, symbolListFragmentInjectorProvider)
                  .put(TeamPlusDialogFragment.class, teamPlusDialogInjectorProvider)
                  .put(TeamMemberManageFragment.class, teamMemberManageFragmentInjectorProvider)
                  .put(TeamInviteFragment.class, teamInviteFragmentInjectorProvider)
                  .put(CreateTeamConfirmDialogFragment.class, createTeamConfirmDialogInjectorProvider)
                  .put(TeamApplicationListFragment.class, teamApplicationListFragmentInjectorProvider)
                  .put(SignUpActivity.class, signUpActivityInjectorProvider)
                  .put(DeviceBlockedActivity.class, deviceBlockedActivityInjectorProvider)
                  .put(EditImageActivity.class, editImageActivityInjectorProvider)
                  .put(MainActivity.class, mainActivityInjectorProvider)
                  .put(SearchActivity.class, searchActivityInjectorProvider)
                  .put(ModifyProfileActivity.class, modifyProfileActivityInjectorProvider)
                  .put(NotificationSettingActivity.class, notificationSettingActivityInjectorProvider)
                  .put(PermissionRequestActivity.class, permissionRequestActivityInjectorProvider)
                  .put(TeamActivity.class, teamActivityInjectorProvider)
                  .put(SimpleWebViewActivity.class, simpleWebViewActivityInjectorProvider)
                  .put(OtherSettingsActivity.class, otherSettingsActivityInjectorProvider)
                  .put(StoreWebViewActivity.class, storeWebViewActivityInjectorProvider)
                  .put(ItemStoreWebViewActivity.class, itemStoreWebViewActivityInjectorProvider)
                  .put(ReferralWebViewActivity.class, referralWebViewActivityInjectorProvider)
                  .put(PremiumWebViewActivity.class, premiumWebViewActivityInjectorProvider)
                  .put(PrivateAudienceSelectActivity.class, privateAudienceSelectActivityInjectorProvider)
                  .put(FriendListActivity.class, friendListActivityInjectorProvider)
                  .put(LegalActivity.class, legalActivityInjectorProvider)
                  .put(BlockedListActivity.class, blockedListActivityInjectorProvider)
                  .put(PreferencesActivity.class, preferencesActivityInjectorProvider)
                  .put(NotificationCenterActivity.class, notificationCenterActivityInjectorProvider)
                  .put(
                      DirectMessageWebViewActivity.class, directMessageWebViewActivityInjectorProvider)
                  .build(),
              Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
      // Same memoized BillingRepository the store and premium web-view activities get.
      activity.billingRepository = webViewFactoryProvider.get();
      // Same memoized ReviewPreferences that GiftListDialogFragment receives.
      activity.reviewPreferences = gameRepositoryProvider.get();
    }
  }

  /**
   * Factory for MainActivity targets, reached through mainActivityInjectorProvider.
   */
  public final class MainActivityInjectorFactory implements AndroidInjector.Factory {
    public MainActivityInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      MainActivity activity = (MainActivity) target;
      return new MainActivityInjector(activity);
    }
  }

  /**
   * Two-field pattern for EditImageActivity.
   */
  public final class EditImageInjector implements AndroidInjector {
    public EditImageInjector(EditImageActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (EditImageActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for EditImageActivity targets.
   */
  public final class EditImageInjectorFactory implements AndroidInjector.Factory {
    public EditImageInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      EditImageActivity activity = (EditImageActivity) target;
      return new EditImageInjector(activity);
    }
  }

  /**
   * Two-field pattern for DeviceBlockedActivity.
   */
  public final class DeviceBlockedInjector implements AndroidInjector {
    public DeviceBlockedInjector(DeviceBlockedActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (DeviceBlockedActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for DeviceBlockedActivity targets.
   */
  public final class DeviceBlockedInjectorFactory implements AndroidInjector.Factory {
    public DeviceBlockedInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      DeviceBlockedActivity activity = (DeviceBlockedActivity) target;
      return new DeviceBlockedInjector(activity);
    }
  }

  /**
   * Injector for SignUpActivity. It owns six fragment providers that appear only in the dispatcher
   * it builds, so those sign-up fragments cannot be injected under another activity's dispatcher.
   */
  public final class SignUpInjector implements AndroidInjector {
    /**
     * Each of these six providers is created per SignUpInjector. The factories they return are
     * inner classes of that injector.
     */
    public Provider<Object> termsAndConditionsFragmentInjectorProvider =
      new TermsAndConditionsFragmentInjectorProvider(this);
    public Provider<Object> signUpInfoFragmentInjectorProvider =
      new SignUpInfoFragmentInjectorProvider(this);
    public Provider<Object> signUpInfoConfirmDialogInjectorProvider =
      new SignUpInfoConfirmDialogInjectorProvider(this);
    public Provider<Object> followRecommendFragmentInjectorProvider =
      new FollowRecommendFragmentInjectorProvider(this);
    public Provider<Object> regionSelectionFragmentInjectorProvider =
      new RegionSelectionFragmentInjectorProvider(this);
    public Provider<Object> regionSelectionDialogInjectorProvider =
      new RegionSelectionDialogInjectorProvider(this);

    public SignUpInjector(SignUpActivity activity, BaseActivityInjectorProvider unused) {}

    @Override
    public void inject(Object target) {
      // Cast to SignUpActivity, but only base-class fields are written.
      BaseInjectActivity activity = (SignUpActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      // 71 entries: the shared 65 plus the six sign-up fragment providers declared above. The
      // capacity matches that count.
      activity.fragmentInjector =
          DispatchingAndroidInjector_Factory.newInstance(
              (Map) MapBuilder.<Class<?>, Provider<Object>>newMapBuilder(71)
                  .put(BaseInjectActivity.class, baseActivityInjectorProvider)
                  .put(BaseInjectDialogFragment.class, baseInjectDialogInjectorProvider)
                  .put(BaseInjectFragment.class, baseInjectFragmentInjectorProvider)
                  .put(RoomListFragment.class, roomListFragmentInjectorProvider)
                  .put(StartLiveFragment.class, startLiveFragmentInjectorProvider)
                  .put(RoomDetailDialogFragment.class, roomDetailDialogInjectorProvider)
                  .put(KeywordSelectDialogFragment.class, keywordSelectDialogInjectorProvider)
                  .put(BeautyEffectDialogFragment.class, beautyEffectDialogInjectorProvider)
                  .put(MainFrameFragment.class, mainFrameFragmentInjectorProvider)
                  .put(LoginFragment.class, loginFragmentInjectorProvider)
                  .put(FacebookLoginFragment.class, facebookLoginFragmentInjectorProvider)
                  .put(LiveRoomFragment.class, liveRoomFragmentInjectorProvider)
                  .put(RoomListTabFragment.class, roomListTabFragmentInjectorProvider)
                  .put(MyPageFragment.class, myPageFragmentInjectorProvider)
                  .put(DeactivateAccountActivity.class, deactivateAccountActivityInjectorProvider)
                  .put(FirstLiveRatingDialogFragment.class, firstLiveRatingDialogInjectorProvider)
                  .put(
                      BottomFollowRecommendDialogFragment.class,
                      bottomFollowRecommendDialogInjectorProvider)
                  .put(UserSearchResultFragment.class, userSearchResultFragmentInjectorProvider)
                  .put(GiftListDialogFragment.class, giftListDialogInjectorProvider)
                  .put(ViewerListDialogFragment.class, viewerListDialogInjectorProvider)
                  .put(InviteGuestDialogFragment.class, inviteGuestDialogInjectorProvider)
                  .put(NoticeDialogFragment.class, noticeDialogInjectorProvider)
                  .put(LiveOptionDialogFragment.class, liveOptionDialogInjectorProvider)
                  .put(LiveGuestSettingDialogFragment.class, liveGuestSettingDialogInjectorProvider)
                  .put(LiveBoostDialogFragment.class, liveBoostDialogInjectorProvider)
                  .put(PlayCenterDialogFragment.class, playCenterDialogInjectorProvider)
                  .put(RouletteOptionDialogFragment.class, rouletteOptionDialogInjectorProvider)
                  .put(DiceOptionDialogFragment.class, diceOptionDialogInjectorProvider)
                  .put(PollOptionDialogFragment.class, pollOptionDialogInjectorProvider)
                  .put(RoomListFilterDialogFragment.class, roomListFilterDialogInjectorProvider)
                  .put(
                      LiveInviteFollowerDialogFragment.class,
                      liveInviteFollowerDialogInjectorProvider)
                  .put(PopupWebPageDialogFragment.class, popupWebPageDialogInjectorProvider)
                  .put(FullScreenWebPageDialogFragment.class, fullScreenWebPageDialogInjectorProvider)
                  .put(ProfilePopupDialogFragment.class, profilePopupDialogInjectorProvider)
                  .put(TeamMainFragment.class, teamMainFragmentInjectorProvider)
                  .put(TeamTimelineFragment.class, teamTimelineFragmentInjectorProvider)
                  .put(UpdateTeamFragment.class, updateTeamFragmentInjectorProvider)
                  .put(SymbolListFragment.class, symbolListFragmentInjectorProvider)
                  .put(TeamPlusDialogFragment.class, teamPlusDialogInjectorProvider)
                  .put(TeamMemberManageFragment.class, teamMemberManageFragmentInjectorProvider)
                  .put(TeamInviteFragment.class, teamInviteFragmentInjectorProvider)
                  .put(CreateTeamConfirmDialogFragment.class, createTeamConfirmDialogInjectorProvider)
                  .put(TeamApplicationListFragment.class, teamApplicationListFragmentInjectorProvider)
                  .put(SignUpActivity.class, signUpActivityInjectorProvider)
                  .put(DeviceBlockedActivity.class, deviceBlockedActivityInjectorProvider)
                  .put(EditImageActivity.class, editImageActivityInjectorProvider)
                  .put(MainActivity.class, mainActivityInjectorProvider)
                  .put(SearchActivity.class, searchActivityInjectorProvider)
                  .put(ModifyProfileActivity.class, modifyProfileActivityInjectorProvider)
                  .put(NotificationSettingActivity.class, notificationSettingActivityInjectorProvider)
                  .put(PermissionRequestActivity.class, permissionRequestActivityInjectorProvider)
                  .put(TeamActivity.class, teamActivityInjectorProvider)
                  .put(SimpleWebViewActivity.class, simpleWebViewActivityInjectorProvider)
                  .put(OtherSettingsActivity.class, otherSettingsActivityInjectorProvider)
                  .put(StoreWebViewActivity.class, storeWebViewActivityInjectorProvider)
                  .put(ItemStoreWebViewActivity.class, itemStoreWebViewActivityInjectorProvider)
                  .put(ReferralWebViewActivity.class, referralWebViewActivityInjectorProvider)
                  .put(PremiumWebViewActivity.class, premiumWebViewActivityInjectorProvider)
                  .put(PrivateAudienceSelectActivity.class, privateAudienceSelectActivityInjectorProvider)
                  .put(FriendListActivity.class, friendListActivityInjectorProvider)
                  .put(LegalActivity.class, legalActivityInjectorProvider)
                  .put(BlockedListActivity.class, blockedListActivityInjectorProvider)
                  .put(PreferencesActivity.class, preferencesActivityInjectorProvider)
                  .put(NotificationCenterActivity.class, notificationCenterActivityInjectorProvider)
                  .put(
                      DirectMessageWebViewActivity.class, directMessageWebViewActivityInjectorProvider)
                  .put(TermsAndConditionsFragment.class, termsAndConditionsFragmentInjectorProvider)
                  .put(SignUpInfoFragment.class, signUpInfoFragmentInjectorProvider)
                  .put(SignUpInfoConfirmDialogFragment.class, signUpInfoConfirmDialogInjectorProvider)
                  .put(FollowRecommendFragment.class, followRecommendFragmentInjectorProvider)
                  .put(RegionSelectionFragment.class, regionSelectionFragmentInjectorProvider)
                  .put(RegionSelectionDialogFragment.class, regionSelectionDialogInjectorProvider)
                  .build(),
              Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Writes only viewModelFactory, taken from the outer component, into a
     * RegionSelectionDialogFragment.
     */
    public final class RegionSelectionDialogInjector implements AndroidInjector {
      public RegionSelectionDialogInjector(RegionSelectionDialogFragment fragment) {}

      @Override
      public void inject(Object target) {
        ((RegionSelectionDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
      }
    }

    /**
     * Made by regionSelectionDialogInjectorProvider for each lookup within one sign-up dispatcher.
     */
    public final class RegionSelectionDialogInjectorFactory implements AndroidInjector.Factory {
      public RegionSelectionDialogInjectorFactory(BaseActivityInjectorProvider unused) {}

      @Override
      public AndroidInjector create(Object target) {
        RegionSelectionDialogFragment fragment = (RegionSelectionDialogFragment) target;
        return new RegionSelectionDialogInjector(fragment);
      }
    }

    /**
     * Gives a RegionSelectionFragment the shared ViewModelFactory; nothing else is set.
     */
    public final class RegionSelectionInjector implements AndroidInjector {
      public RegionSelectionInjector(RegionSelectionFragment fragment) {}

      @Override
      public void inject(Object target) {
        ((RegionSelectionFragment) target).viewModelFactory = viewModelFactoryProvider.get();
      }
    }

    /**
     * Made by regionSelectionFragmentInjectorProvider; create() trusts that the dispatcher matched
     * this exact class.
     */
    public final class RegionSelectionInjectorFactory implements AndroidInjector.Factory {
      public RegionSelectionInjectorFactory(BaseActivityInjectorProvider unused) {}

      @Override
      public AndroidInjector create(Object target) {
        RegionSelectionFragment fragment = (RegionSelectionFragment) target;
        return new RegionSelectionInjector(fragment);
      }
    }

    /**
     * Gives a FollowRecommendFragment the shared ViewModelFactory. Through it the fragment can
     * reach the FollowRecommendRepository entry in the view-model map.
     */
    public final class FollowRecommendInjector implements AndroidInjector {
      public FollowRecommendInjector(FollowRecommendFragment fragment) {}

      @Override
      public void inject(Object target) {
        ((FollowRecommendFragment) target).viewModelFactory = viewModelFactoryProvider.get();
      }
    }

    /**
     * Factory for FollowRecommendFragment, reachable only from a SignUpActivity dispatcher.
     */
    public final class FollowRecommendInjectorFactory implements AndroidInjector.Factory {
      public FollowRecommendInjectorFactory(BaseActivityInjectorProvider unused) {}

      @Override
      public AndroidInjector create(Object target) {
        FollowRecommendFragment fragment = (FollowRecommendFragment) target;
        return new FollowRecommendInjector(fragment);
      }
    }

    /**
     * Sets only viewModelFactory on the sign-up confirmation dialog.
     */
    public final class SignUpInfoConfirmInjector implements AndroidInjector {
      public SignUpInfoConfirmInjector(SignUpInfoConfirmDialogFragment fragment) {}

      @Override
      public void inject(Object target) {
        ((SignUpInfoConfirmDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
      }
    }

    /**
     * Factory for SignUpInfoConfirmDialogFragment targets.
     */
    public final class SignUpInfoConfirmInjectorFactory implements AndroidInjector.Factory {
      public SignUpInfoConfirmInjectorFactory(BaseActivityInjectorProvider unused) {}

      @Override
      public AndroidInjector create(Object target) {
        SignUpInfoConfirmDialogFragment fragment = (SignUpInfoConfirmDialogFragment) target;
        return new SignUpInfoConfirmInjector(fragment);
      }
    }

    /**
     * Sets only viewModelFactory on SignUpInfoFragment; SignUpInfoViewModel is one of the map's
     * entries.
     */
    public final class SignUpInfoInjector implements AndroidInjector {
      public SignUpInfoInjector(SignUpInfoFragment fragment) {}

      @Override
      public void inject(Object target) {
        ((SignUpInfoFragment) target).viewModelFactory = viewModelFactoryProvider.get();
      }
    }

    /**
     * Factory for SignUpInfoFragment targets.
     */
    public final class SignUpInfoInjectorFactory implements AndroidInjector.Factory {
      public SignUpInfoInjectorFactory(BaseActivityInjectorProvider unused) {}

      @Override
      public AndroidInjector create(Object target) {
        SignUpInfoFragment fragment = (SignUpInfoFragment) target;
        return new SignUpInfoInjector(fragment);
      }
    }

    /**
     * Sets only viewModelFactory on TermsAndConditionsFragment.
     */
    public final class TermsAndConditionsInjector implements AndroidInjector {
      public TermsAndConditionsInjector(TermsAndConditionsFragment fragment) {}

      @Override
      public void inject(Object target) {
        ((TermsAndConditionsFragment) target).viewModelFactory = viewModelFactoryProvider.get();
      }
    }

    /**
     * Factory for TermsAndConditionsFragment targets.
     */
    public final class TermsAndConditionsInjectorFactory implements AndroidInjector.Factory {
      public TermsAndConditionsInjectorFactory(BaseActivityInjectorProvider unused) {}

      @Override
      public AndroidInjector create(Object target) {
        TermsAndConditionsFragment fragment = (TermsAndConditionsFragment) target;
        return new TermsAndConditionsInjector(fragment);
      }
    }
  }

  /**
   * Makes a new SignUpInjector per create(), so each SignUpActivity instance gets its own set of
   * six fragment providers.
   */
  public final class SignUpInjectorFactory implements AndroidInjector.Factory {
    public SignUpInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      SignUpActivity activity = (SignUpActivity) target;
      return new SignUpInjector(activity, null);
    }
  }

  /**
   * Fragment injector: writes the shared ViewModelFactory into TeamApplicationListFragment and
   * nothing else.
   */
  public final class TeamApplicationListInjector implements AndroidInjector {
    public TeamApplicationListInjector(TeamApplicationListFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((TeamApplicationListFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for TeamApplicationListFragment targets.
   */
  public final class TeamApplicationListInjectorFactory implements AndroidInjector.Factory {
    public TeamApplicationListInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      TeamApplicationListFragment fragment = (TeamApplicationListFragment) target;
      return new TeamApplicationListInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into CreateTeamConfirmDialogFragment.
   */
  public final class CreateTeamConfirmInjector implements AndroidInjector {
    public CreateTeamConfirmInjector(CreateTeamConfirmDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((CreateTeamConfirmDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for CreateTeamConfirmDialogFragment targets.
   */
  public final class CreateTeamConfirmInjectorFactory implements AndroidInjector.Factory {
    public CreateTeamConfirmInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      CreateTeamConfirmDialogFragment fragment = (CreateTeamConfirmDialogFragment) target;
      return new CreateTeamConfirmInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into TeamInviteFragment.
   */
  public final class TeamInviteInjector implements AndroidInjector {
    public TeamInviteInjector(TeamInviteFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((TeamInviteFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for TeamInviteFragment targets.
   */
  public final class TeamInviteInjectorFactory implements AndroidInjector.Factory {
    public TeamInviteInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      TeamInviteFragment fragment = (TeamInviteFragment) target;
      return new TeamInviteInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into TeamMemberManageFragment.
   */
  public final class TeamMemberManageInjector implements AndroidInjector {
    public TeamMemberManageInjector(TeamMemberManageFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((TeamMemberManageFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for TeamMemberManageFragment targets.
   */
  public final class TeamMemberManageInjectorFactory implements AndroidInjector.Factory {
    public TeamMemberManageInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      TeamMemberManageFragment fragment = (TeamMemberManageFragment) target;
      return new TeamMemberManageInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into TeamPlusDialogFragment.
   */
  public final class TeamPlusInjector implements AndroidInjector {
    public TeamPlusInjector(TeamPlusDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((TeamPlusDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for TeamPlusDialogFragment targets.
   */
  public final class TeamPlusInjectorFactory implements AndroidInjector.Factory {
    public TeamPlusInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      TeamPlusDialogFragment fragment = (TeamPlusDialogFragment) target;
      return new TeamPlusInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into SymbolListFragment.
   */
  public final class SymbolListInjector implements AndroidInjector {
    public SymbolListInjector(SymbolListFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((SymbolListFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for SymbolListFragment targets.
   */
  public final class SymbolListInjectorFactory implements AndroidInjector.Factory {
    public SymbolListInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      SymbolListFragment fragment = (SymbolListFragment) target;
      return new SymbolListInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into UpdateTeamFragment; TeamEditViewModel is among the map
   * entries it can request.
   */
  public final class UpdateTeamInjector implements AndroidInjector {
    public UpdateTeamInjector(UpdateTeamFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((UpdateTeamFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for UpdateTeamFragment targets.
   */
  public final class UpdateTeamInjectorFactory implements AndroidInjector.Factory {
    public UpdateTeamInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      UpdateTeamFragment fragment = (UpdateTeamFragment) target;
      return new UpdateTeamInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into TeamTimelineFragment.
   */
  public final class TeamTimelineInjector implements AndroidInjector {
    public TeamTimelineInjector(TeamTimelineFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((TeamTimelineFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for TeamTimelineFragment targets.
   */
  public final class TeamTimelineInjectorFactory implements AndroidInjector.Factory {
    public TeamTimelineInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      TeamTimelineFragment fragment = (TeamTimelineFragment) target;
      return new TeamTimelineInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into TeamMainFragment; TeamViewModel is among the map entries it
   * can request.
   */
  public final class TeamMainInjector implements AndroidInjector {
    public TeamMainInjector(TeamMainFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((TeamMainFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for TeamMainFragment targets.
   */
  public final class TeamMainInjectorFactory implements AndroidInjector.Factory {
    public TeamMainInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      TeamMainFragment fragment = (TeamMainFragment) target;
      return new TeamMainInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into ProfilePopupDialogFragment.
   */
  public final class ProfilePopupInjector implements AndroidInjector {
    public ProfilePopupInjector(ProfilePopupDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((ProfilePopupDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for ProfilePopupDialogFragment targets.
   */
  public final class ProfilePopupInjectorFactory implements AndroidInjector.Factory {
    public ProfilePopupInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      ProfilePopupDialogFragment fragment = (ProfilePopupDialogFragment) target;
      return new ProfilePopupInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into FullScreenWebPageDialogFragment.
   */
  public final class FullScreenWebPageInjector implements AndroidInjector {
    public FullScreenWebPageInjector(FullScreenWebPageDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((FullScreenWebPageDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for FullScreenWebPageDialogFragment targets.
   */
  public final class FullScreenWebPageInjectorFactory implements AndroidInjector.Factory {
    public FullScreenWebPageInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      FullScreenWebPageDialogFragment fragment = (FullScreenWebPageDialogFragment) target;
      return new FullScreenWebPageInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into PopupWebPageDialogFragment.
   */
  public final class PopupWebPageInjector implements AndroidInjector {
    public PopupWebPageInjector(PopupWebPageDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((PopupWebPageDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for PopupWebPageDialogFragment targets.
   */
  public final class PopupWebPageInjectorFactory implements AndroidInjector.Factory {
    public PopupWebPageInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      PopupWebPageDialogFragment fragment = (PopupWebPageDialogFragment) target;
      return new PopupWebPageInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into LiveInviteFollowerDialogFragment.
   */
  public final class LiveInviteFollowerInjector implements AndroidInjector {
    public LiveInviteFollowerInjector(LiveInviteFollowerDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((LiveInviteFollowerDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for LiveInviteFollowerDialogFragment targets.
   */
  public final class LiveInviteFollowerInjectorFactory implements AndroidInjector.Factory {
    public LiveInviteFollowerInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      LiveInviteFollowerDialogFragment fragment = (LiveInviteFollowerDialogFragment) target;
      return new LiveInviteFollowerInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into RoomListFilterDialogFragment.
   */
  public final class RoomListFilterInjector implements AndroidInjector {
    public RoomListFilterInjector(RoomListFilterDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((RoomListFilterDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for RoomListFilterDialogFragment targets.
   */
  public final class RoomListFilterInjectorFactory implements AndroidInjector.Factory {
    public RoomListFilterInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      RoomListFilterDialogFragment fragment = (RoomListFilterDialogFragment) target;
      return new RoomListFilterInjector(fragment);
    }
  }

  /**
   * Poll option dialog injector. Besides the factory it copies the shared SharedPreferences into a
   * field named sharedPreferences, the same name the dice and roulette dialogs use.
   */
  public final class PollOptionInjector implements AndroidInjector {
    public PollOptionInjector(PollOptionDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      // Concrete cast, needed because sharedPreferences is reached through this type.
      PollOptionDialogFragment fragment = (PollOptionDialogFragment) target;
      fragment.viewModelFactory = viewModelFactoryProvider.get();
      // The single memoized preferences instance, the same one the view-model providers were built
      // over.
      fragment.sharedPreferences = sharedPreferencesProvider.get();
    }
  }

  /**
   * Factory for PollOptionDialogFragment targets.
   */
  public final class PollOptionInjectorFactory implements AndroidInjector.Factory {
    public PollOptionInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      PollOptionDialogFragment fragment = (PollOptionDialogFragment) target;
      return new PollOptionInjector(fragment);
    }
  }

  /**
   * Dice option dialog injector: view-model factory plus the shared preferences, mirroring the
   * poll and roulette dialogs.
   */
  public final class DiceOptionInjector implements AndroidInjector {
    public DiceOptionInjector(DiceOptionDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      DiceOptionDialogFragment fragment = (DiceOptionDialogFragment) target;
      fragment.viewModelFactory = viewModelFactoryProvider.get();
      // Same SharedPreferences object every other preference-taking screen receives.
      fragment.sharedPreferences = sharedPreferencesProvider.get();
    }
  }

  /**
   * Factory for DiceOptionDialogFragment targets.
   */
  public final class DiceOptionInjectorFactory implements AndroidInjector.Factory {
    public DiceOptionInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      DiceOptionDialogFragment fragment = (DiceOptionDialogFragment) target;
      return new DiceOptionInjector(fragment);
    }
  }

  /**
   * Roulette option dialog injector, with the same two fields as the poll and dice dialogs.
   */
  public final class RouletteOptionInjector implements AndroidInjector {
    public RouletteOptionInjector(RouletteOptionDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      RouletteOptionDialogFragment fragment = (RouletteOptionDialogFragment) target;
      fragment.viewModelFactory = viewModelFactoryProvider.get();
      // Shared memoized preferences.
      fragment.sharedPreferences = sharedPreferencesProvider.get();
    }
  }

  /**
   * Factory for RouletteOptionDialogFragment targets.
   */
  public final class RouletteOptionInjectorFactory implements AndroidInjector.Factory {
    public RouletteOptionInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      RouletteOptionDialogFragment fragment = (RouletteOptionDialogFragment) target;
      return new RouletteOptionInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into PlayCenterDialogFragment.
   */
  public final class PlayCenterInjector implements AndroidInjector {
    public PlayCenterInjector(PlayCenterDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((PlayCenterDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for PlayCenterDialogFragment targets.
   */
  public final class PlayCenterInjectorFactory implements AndroidInjector.Factory {
    public PlayCenterInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      PlayCenterDialogFragment fragment = (PlayCenterDialogFragment) target;
      return new PlayCenterInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into LiveBoostDialogFragment.
   */
  public final class LiveBoostInjector implements AndroidInjector {
    public LiveBoostInjector(LiveBoostDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((LiveBoostDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for LiveBoostDialogFragment targets.
   */
  public final class LiveBoostInjectorFactory implements AndroidInjector.Factory {
    public LiveBoostInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      LiveBoostDialogFragment fragment = (LiveBoostDialogFragment) target;
      return new LiveBoostInjector(fragment);
    }
  }

  /**
   * Guest-setting dialog injector. Here the preferences go into a field named preferences, unlike
   * the sharedPreferences and preference fields elsewhere, so a rename must follow each target's
   * own field.
   */
  public final class LiveGuestSettingInjector implements AndroidInjector {
    public LiveGuestSettingInjector(LiveGuestSettingDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      LiveGuestSettingDialogFragment fragment = (LiveGuestSettingDialogFragment) target;
      fragment.viewModelFactory = viewModelFactoryProvider.get();
      // The shared memoized SharedPreferences.
      fragment.preferences = sharedPreferencesProvider.get();
    }
  }

  /**
   * Factory for LiveGuestSettingDialogFragment targets.
   */
  public final class LiveGuestSettingInjectorFactory implements AndroidInjector.Factory {
    public LiveGuestSettingInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      LiveGuestSettingDialogFragment fragment = (LiveGuestSettingDialogFragment) target;
      return new LiveGuestSettingInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into LiveOptionDialogFragment.
   */
  public final class LiveOptionInjector implements AndroidInjector {
    public LiveOptionInjector(LiveOptionDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((LiveOptionDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for LiveOptionDialogFragment targets.
   */
  public final class LiveOptionInjectorFactory implements AndroidInjector.Factory {
    public LiveOptionInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      LiveOptionDialogFragment fragment = (LiveOptionDialogFragment) target;
      return new LiveOptionInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into NoticeDialogFragment.
   */
  public final class NoticeInjector implements AndroidInjector {
    public NoticeInjector(NoticeDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((NoticeDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for NoticeDialogFragment targets.
   */
  public final class NoticeInjectorFactory implements AndroidInjector.Factory {
    public NoticeInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      NoticeDialogFragment fragment = (NoticeDialogFragment) target;
      return new NoticeInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into InviteGuestDialogFragment.
   */
  public final class InviteGuestInjector implements AndroidInjector {
    public InviteGuestInjector(InviteGuestDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((InviteGuestDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for InviteGuestDialogFragment targets.
   */
  public final class InviteGuestInjectorFactory implements AndroidInjector.Factory {
    public InviteGuestInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      InviteGuestDialogFragment fragment = (InviteGuestDialogFragment) target;
      return new InviteGuestInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into ViewerListDialogFragment.
   */
  public final class ViewerListInjector implements AndroidInjector {
    public ViewerListInjector(ViewerListDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((ViewerListDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for ViewerListDialogFragment targets.
   */
  public final class ViewerListInjectorFactory implements AndroidInjector.Factory {
    public ViewerListInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      ViewerListDialogFragment fragment = (ViewerListDialogFragment) target;
      return new ViewerListInjector(fragment);
    }
  }

  /**
   * Gift list dialog injector: view-model factory plus the shared ReviewPreferences, which
   * otherwise only MainActivity receives.
   */
  public final class GiftListInjector implements AndroidInjector {
    public GiftListInjector(GiftListDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      // Concrete cast, so reviewPreferences is reachable.
      GiftListDialogFragment fragment = (GiftListDialogFragment) target;
      fragment.viewModelFactory = viewModelFactoryProvider.get();
      // Memoized ReviewPreferences; the fragment and MainActivity see the same object.
      fragment.reviewPreferences = gameRepositoryProvider.get();
    }
  }

  /**
   * Factory for GiftListDialogFragment targets.
   */
  public final class GiftListInjectorFactory implements AndroidInjector.Factory {
    public GiftListInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      GiftListDialogFragment fragment = (GiftListDialogFragment) target;
      return new GiftListInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into UserSearchResultFragment.
   */
  public final class UserSearchResultInjector implements AndroidInjector {
    public UserSearchResultInjector(UserSearchResultFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((UserSearchResultFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for UserSearchResultFragment targets.
   */
  public final class UserSearchResultInjectorFactory implements AndroidInjector.Factory {
    public UserSearchResultInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      UserSearchResultFragment fragment = (UserSearchResultFragment) target;
      return new UserSearchResultInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into BottomFollowRecommendDialogFragment.
   */
  public final class BottomFollowRecommendInjector implements AndroidInjector {
    public BottomFollowRecommendInjector(BottomFollowRecommendDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((BottomFollowRecommendDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for BottomFollowRecommendDialogFragment targets.
   */
  public final class BottomFollowRecommendInjectorFactory implements AndroidInjector.Factory {
    public BottomFollowRecommendInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      BottomFollowRecommendDialogFragment fragment = (BottomFollowRecommendDialogFragment) target;
      return new BottomFollowRecommendInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into FirstLiveRatingDialogFragment.
   */
  public final class FirstLiveRatingInjector implements AndroidInjector {
    public FirstLiveRatingInjector(FirstLiveRatingDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((FirstLiveRatingDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for FirstLiveRatingDialogFragment targets.
   */
  public final class FirstLiveRatingInjectorFactory implements AndroidInjector.Factory {
    public FirstLiveRatingInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      FirstLiveRatingDialogFragment fragment = (FirstLiveRatingDialogFragment) target;
      return new FirstLiveRatingInjector(fragment);
    }
  }

  /**
   * Activity injector for DeactivateAccountActivity, with the common pair of fields.
   */
  public final class DeactivateAccountInjector implements AndroidInjector {
    public DeactivateAccountInjector(DeactivateAccountActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (DeactivateAccountActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      // New 65-entry dispatcher per injection.
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for DeactivateAccountActivity targets.
   */
  public final class DeactivateAccountInjectorFactory implements AndroidInjector.Factory {
    public DeactivateAccountInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      DeactivateAccountActivity activity = (DeactivateAccountActivity) target;
      return new DeactivateAccountInjector(activity);
    }
  }

  /**
   * Writes only viewModelFactory into MyPageFragment.
   */
  public final class MyPageInjector implements AndroidInjector {
    public MyPageInjector(MyPageFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((MyPageFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for MyPageFragment targets.
   */
  public final class MyPageInjectorFactory implements AndroidInjector.Factory {
    public MyPageInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      MyPageFragment fragment = (MyPageFragment) target;
      return new MyPageInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into RoomListTabFragment.
   */
  public final class RoomListTabInjector implements AndroidInjector {
    public RoomListTabInjector(RoomListTabFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((RoomListTabFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for RoomListTabFragment targets.
   */
  public final class RoomListTabInjectorFactory implements AndroidInjector.Factory {
    public RoomListTabInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      RoomListTabFragment fragment = (RoomListTabFragment) target;
      return new RoomListTabInjector(fragment);
    }
  }

  /**
   * Live room fragment injector: view-model factory plus the shared preferences in a field named
   * preference.
   */
  public final class LiveRoomInjector implements AndroidInjector {
    public LiveRoomInjector(LiveRoomFragment fragment) {}

    @Override
    public void inject(Object target) {
      // Concrete cast, so the preference field is reachable.
      LiveRoomFragment fragment = (LiveRoomFragment) target;
      fragment.viewModelFactory = viewModelFactoryProvider.get();
      // The single memoized SharedPreferences.
      fragment.preference = sharedPreferencesProvider.get();
    }
  }

  /**
   * Factory for LiveRoomFragment targets.
   */
  public final class LiveRoomInjectorFactory implements AndroidInjector.Factory {
    public LiveRoomInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      LiveRoomFragment fragment = (LiveRoomFragment) target;
      return new LiveRoomInjector(fragment);
    }
  }

  public final class FacebookLoginInjector implements AndroidInjector {
    public FacebookLoginInjector(FacebookLoginFragment fragment) {}

    /**
     * Writes only viewModelFactory into its fragment.
     */
    @Override
    public void inject(Object target) {
      ((FacebookLoginFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  public final class FacebookLoginInjectorFactory implements AndroidInjector.Factory {
    public FacebookLoginInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      FacebookLoginFragment fragment = (FacebookLoginFragment) target;
      return new FacebookLoginInjector(fragment);
    }
  }

  /**
   * Login fragment injector; the only field written on the fragment is viewModelFactory.
   */
  public final class LoginInjector implements AndroidInjector {
    public LoginInjector(LoginFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((LoginFragment) target).viewModelFactory = viewModelFactoryProvider.get();
      SharedPreferences preferences = sharedPreferencesProvider.get();
    }
  }

  /**
   * Factory for LoginFragment targets.
   */
  public final class LoginInjectorFactory implements AndroidInjector.Factory {
    public LoginInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      LoginFragment fragment = (LoginFragment) target;
      return new LoginInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into MainFrameFragment.
   */
  public final class MainFrameInjector implements AndroidInjector {
    public MainFrameInjector(MainFrameFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((MainFrameFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for MainFrameFragment targets.
   */
  public final class MainFrameInjectorFactory implements AndroidInjector.Factory {
    public MainFrameInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      MainFrameFragment fragment = (MainFrameFragment) target;
      return new MainFrameInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into BeautyEffectDialogFragment; BeautyEffectPresenter and
   * BeautyPreferences are reachable through the map.
   */
  public final class BeautyEffectInjector implements AndroidInjector {
    public BeautyEffectInjector(BeautyEffectDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((BeautyEffectDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for BeautyEffectDialogFragment targets.
   */
  public final class BeautyEffectInjectorFactory implements AndroidInjector.Factory {
    public BeautyEffectInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      BeautyEffectDialogFragment fragment = (BeautyEffectDialogFragment) target;
      return new BeautyEffectInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into KeywordSelectDialogFragment.
   */
  public final class KeywordSelectInjector implements AndroidInjector {
    public KeywordSelectInjector(KeywordSelectDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((KeywordSelectDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for KeywordSelectDialogFragment targets.
   */
  public final class KeywordSelectInjectorFactory implements AndroidInjector.Factory {
    public KeywordSelectInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      KeywordSelectDialogFragment fragment = (KeywordSelectDialogFragment) target;
      return new KeywordSelectInjector(fragment);
    }
  }

  /**
   * Worked path for a RoomDetailDialogFragment. The dispatcher finds
   * roomDetailDialogInjectorProvider under that class, and its get() yields a new
   * RoomDetailInjectorFactory. create() wraps the fragment in this injector, and inject() writes
   * the shared ViewModelFactory and the shared SharedPreferences into it.
   */
  public final class RoomDetailInjector implements AndroidInjector {
    public RoomDetailInjector(RoomDetailDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      RoomDetailDialogFragment fragment = (RoomDetailDialogFragment) target;
      fragment.viewModelFactory = viewModelFactoryProvider.get();
      // Stored in the field named preference, as for LiveRoomFragment and StartLiveFragment.
      fragment.preference = sharedPreferencesProvider.get();
    }
  }

  /**
   * Factory for RoomDetailDialogFragment targets.
   */
  public final class RoomDetailInjectorFactory implements AndroidInjector.Factory {
    public RoomDetailInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      RoomDetailDialogFragment fragment = (RoomDetailDialogFragment) target;
      return new RoomDetailInjector(fragment);
    }
  }

  /**
   * Start-live fragment injector, with the same two fields as the room detail dialog.
   */
  public final class StartLiveInjector implements AndroidInjector {
    public StartLiveInjector(StartLiveFragment fragment) {}

    @Override
    public void inject(Object target) {
      StartLiveFragment fragment = (StartLiveFragment) target;
      fragment.viewModelFactory = viewModelFactoryProvider.get();
      // Shared memoized preferences.
      fragment.preference = sharedPreferencesProvider.get();
    }
  }

  /**
   * Factory for StartLiveFragment targets.
   */
  public final class StartLiveInjectorFactory implements AndroidInjector.Factory {
    public StartLiveInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      StartLiveFragment fragment = (StartLiveFragment) target;
      return new StartLiveInjector(fragment);
    }
  }

  /**
   * Writes only viewModelFactory into RoomListFragment; RoomListViewModel is among the map entries
   * it can request.
   */
  public final class RoomListInjector implements AndroidInjector {
    public RoomListInjector(RoomListFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((RoomListFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for RoomListFragment targets.
   */
  public final class RoomListInjectorFactory implements AndroidInjector.Factory {
    public RoomListInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      RoomListFragment fragment = (RoomListFragment) target;
      return new RoomListInjector(fragment);
    }
  }

  /**
   * Injector for targets of class BaseInjectFragment; it writes only the field that every fragment
   * injector here sets.
   */
  public final class BaseInjectFragmentInjector implements AndroidInjector {
    public BaseInjectFragmentInjector(BaseInjectFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((BaseInjectFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for BaseInjectFragment targets.
   */
  public final class BaseInjectFragmentInjectorFactory implements AndroidInjector.Factory {
    public BaseInjectFragmentInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      BaseInjectFragment fragment = (BaseInjectFragment) target;
      return new BaseInjectFragmentInjector(fragment);
    }
  }

  /**
   * Injector for targets of class BaseInjectDialogFragment, likewise writing only
   * viewModelFactory.
   */
  public final class BaseInjectDialogFragmentInjector implements AndroidInjector {
    public BaseInjectDialogFragmentInjector(BaseInjectDialogFragment fragment) {}

    @Override
    public void inject(Object target) {
      ((BaseInjectDialogFragment) target).viewModelFactory = viewModelFactoryProvider.get();
    }
  }

  /**
   * Factory for BaseInjectDialogFragment targets.
   */
  public final class BaseInjectDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public BaseInjectDialogFragmentInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      BaseInjectDialogFragment fragment = (BaseInjectDialogFragment) target;
      return new BaseInjectDialogFragmentInjector(fragment);
    }
  }

  /**
   * Injector for targets of class BaseInjectActivity: the common pair of view-model factory and
   * fresh dispatcher.
   */
  public final class BaseActivityInjector implements AndroidInjector {
    public BaseActivityInjector(BaseInjectActivity activity) {}

    @Override
    public void inject(Object target) {
      BaseInjectActivity activity = (BaseInjectActivity) target;
      activity.viewModelFactory = viewModelFactoryProvider.get();
      // A new dispatcher with the 65 shared entries.
      activity.fragmentInjector = createInjectorMap();
    }
  }

  /**
   * Factory for BaseInjectActivity targets, reached through baseActivityInjectorProvider.
   */
  public final class BaseActivityInjectorFactory implements AndroidInjector.Factory {
    public BaseActivityInjectorFactory(BaseActivityInjectorProvider unused) {}

    @Override
    public AndroidInjector create(Object target) {
      BaseInjectActivity activity = (BaseInjectActivity) target;
      return new BaseActivityInjector(activity);
    }
  }

  /**
   * The injector providers the fields above build. Each get() returns a new injector factory of
   * the named kind, bound to the component (or to the activity injector) passed in.
   */
  public static final class BaseActivityInjectorProvider implements Provider<Object> {
    /**
     * The enclosing instance for the inner factory class. It must be the component whose providers
     * the created injectors are meant to read.
     */
    public final AppComponent component;

    public BaseActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // The component.new syntax is required because the factory is a non-static inner class. No
      // factory is cached, so each dispatcher lookup gets a new one.
      return component.new BaseActivityInjectorFactory(null);
    }
  }

  public static final class BaseInjectDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public BaseInjectDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new BaseInjectDialogFragmentInjectorFactory bound to this component; its injector
      // sets only viewModelFactory.
      return component.new BaseInjectDialogFragmentInjectorFactory(null);
    }
  }

  public static final class BaseInjectFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public BaseInjectFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new BaseInjectFragmentInjectorFactory; its injector sets only viewModelFactory.
      return component.new BaseInjectFragmentInjectorFactory(null);
    }
  }

  public static final class RoomListFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public RoomListFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new RoomListInjectorFactory; the injector writes only viewModelFactory.
      return component.new RoomListInjectorFactory(null);
    }
  }

  public static final class StartLiveFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public StartLiveFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new StartLiveInjectorFactory, whose injector writes viewModelFactory and the
      // preference field.
      return component.new StartLiveInjectorFactory(null);
    }
  }

  public static final class RoomDetailDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public RoomDetailDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new RoomDetailInjectorFactory, whose injector writes viewModelFactory and the
      // preference field.
      return component.new RoomDetailInjectorFactory(null);
    }
  }

  public static final class KeywordSelectDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public KeywordSelectDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new KeywordSelectInjectorFactory; view-model factory only.
      return component.new KeywordSelectInjectorFactory(null);
    }
  }

  public static final class BeautyEffectDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public BeautyEffectDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new BeautyEffectInjectorFactory; view-model factory only.
      return component.new BeautyEffectInjectorFactory(null);
    }
  }

  public static final class MainFrameFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public MainFrameFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new MainFrameInjectorFactory; view-model factory only.
      return component.new MainFrameInjectorFactory(null);
    }
  }

  public static final class LoginFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public LoginFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new LoginInjectorFactory; its injector writes viewModelFactory onto the fragment.
      return component.new LoginInjectorFactory(null);
    }
  }

  public static final class FacebookLoginFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public FacebookLoginFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      return component.new FacebookLoginInjectorFactory(null);
    }
  }

  public static final class RoomListTabFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public RoomListTabFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new RoomListTabInjectorFactory; view-model factory only.
      return component.new RoomListTabInjectorFactory(null);
    }
  }

  public static final class MyPageFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public MyPageFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new MyPageInjectorFactory; view-model factory only.
      return component.new MyPageInjectorFactory(null);
    }
  }

  public static final class DeactivateAccountActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public DeactivateAccountActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new DeactivateAccountInjectorFactory, whose injector sets the activity's
      // view-model factory and a fresh dispatcher.
      return component.new DeactivateAccountInjectorFactory(null);
    }
  }

  public static final class FirstLiveRatingDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public FirstLiveRatingDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new FirstLiveRatingInjectorFactory; view-model factory only.
      return component.new FirstLiveRatingInjectorFactory(null);
    }
  }

  public static final class BottomFollowRecommendDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public BottomFollowRecommendDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new BottomFollowRecommendInjectorFactory; view-model factory only.
      return component.new BottomFollowRecommendInjectorFactory(null);
    }
  }

  public static final class UserSearchResultFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public UserSearchResultFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new UserSearchResultInjectorFactory; view-model factory only.
      return component.new UserSearchResultInjectorFactory(null);
    }
  }

  public static final class GiftListDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public GiftListDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new GiftListInjectorFactory, whose injector also writes reviewPreferences.
      return component.new GiftListInjectorFactory(null);
    }
  }

  public static final class ViewerListDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public ViewerListDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new ViewerListInjectorFactory; view-model factory only.
      return component.new ViewerListInjectorFactory(null);
    }
  }

  public static final class InviteGuestDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public InviteGuestDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new InviteGuestInjectorFactory; view-model factory only.
      return component.new InviteGuestInjectorFactory(null);
    }
  }

  public static final class NoticeDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public NoticeDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new NoticeInjectorFactory; view-model factory only.
      return component.new NoticeInjectorFactory(null);
    }
  }

  public static final class LiveOptionDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public LiveOptionDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new LiveOptionInjectorFactory; view-model factory only.
      return component.new LiveOptionInjectorFactory(null);
    }
  }

  public static final class LiveGuestSettingDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public LiveGuestSettingDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new LiveGuestSettingInjectorFactory, whose injector also writes the preferences
      // field.
      return component.new LiveGuestSettingInjectorFactory(null);
    }
  }

  public static final class LiveBoostDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public LiveBoostDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new LiveBoostInjectorFactory; view-model factory only.
      return component.new LiveBoostInjectorFactory(null);
    }
  }

  public static final class PlayCenterDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public PlayCenterDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new PlayCenterInjectorFactory; view-model factory only.
      return component.new PlayCenterInjectorFactory(null);
    }
  }

  public static final class RouletteOptionDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public RouletteOptionDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new RouletteOptionInjectorFactory, whose injector also writes sharedPreferences.
      return component.new RouletteOptionInjectorFactory(null);
    }
  }

  public static final class DiceOptionDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public DiceOptionDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new DiceOptionInjectorFactory, whose injector also writes sharedPreferences.
      return component.new DiceOptionInjectorFactory(null);
    }
  }

  public static final class PollOptionDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public PollOptionDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new PollOptionInjectorFactory, whose injector also writes sharedPreferences.
      return component.new PollOptionInjectorFactory(null);
    }
  }

  public static final class RoomListFilterDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public RoomListFilterDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new RoomListFilterInjectorFactory; view-model factory only.
      return component.new RoomListFilterInjectorFactory(null);
    }
  }

  public static final class LiveInviteFollowerDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public LiveInviteFollowerDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new LiveInviteFollowerInjectorFactory; view-model factory only.
      return component.new LiveInviteFollowerInjectorFactory(null);
    }
  }

  public static final class PopupWebPageDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public PopupWebPageDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new PopupWebPageInjectorFactory; view-model factory only.
      return component.new PopupWebPageInjectorFactory(null);
    }
  }

  public static final class FullScreenWebPageDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public FullScreenWebPageDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new FullScreenWebPageInjectorFactory; view-model factory only.
      return component.new FullScreenWebPageInjectorFactory(null);
    }
  }

  public static final class ProfilePopupDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public ProfilePopupDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new ProfilePopupInjectorFactory; view-model factory only.
      return component.new ProfilePopupInjectorFactory(null);
    }
  }

  public static final class TeamMainFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public TeamMainFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new TeamMainInjectorFactory; view-model factory only.
      return component.new TeamMainInjectorFactory(null);
    }
  }

  public static final class TeamTimelineFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public TeamTimelineFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new TeamTimelineInjectorFactory; view-model factory only.
      return component.new TeamTimelineInjectorFactory(null);
    }
  }

  public static final class UpdateTeamFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public UpdateTeamFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new UpdateTeamInjectorFactory; view-model factory only.
      return component.new UpdateTeamInjectorFactory(null);
    }
  }

  public static final class SymbolListFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public SymbolListFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new SymbolListInjectorFactory; view-model factory only.
      return component.new SymbolListInjectorFactory(null);
    }
  }

  public static final class TeamPlusDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public TeamPlusDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new TeamPlusInjectorFactory; view-model factory only.
      return component.new TeamPlusInjectorFactory(null);
    }
  }

  public static final class TeamMemberManageFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public TeamMemberManageFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new TeamMemberManageInjectorFactory; view-model factory only.
      return component.new TeamMemberManageInjectorFactory(null);
    }
  }

  public static final class TeamInviteFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public TeamInviteFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new TeamInviteInjectorFactory; view-model factory only.
      return component.new TeamInviteInjectorFactory(null);
    }
  }

  public static final class CreateTeamConfirmDialogInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public CreateTeamConfirmDialogInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new CreateTeamConfirmInjectorFactory; view-model factory only.
      return component.new CreateTeamConfirmInjectorFactory(null);
    }
  }

  public static final class TeamApplicationListFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public TeamApplicationListFragmentInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new TeamApplicationListInjectorFactory; view-model factory only.
      return component.new TeamApplicationListInjectorFactory(null);
    }
  }

  public static final class SignUpActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public SignUpActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new SignUpInjectorFactory. Its create() builds a SignUpInjector carrying six
      // fragment providers and a 71-entry dispatcher.
      return component.new SignUpInjectorFactory(null);
    }
  }

  public static final class DeviceBlockedActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public DeviceBlockedActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new DeviceBlockedInjectorFactory; common activity pair.
      return component.new DeviceBlockedInjectorFactory(null);
    }
  }

  public static final class EditImageActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public EditImageActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new EditImageInjectorFactory; common activity pair.
      return component.new EditImageInjectorFactory(null);
    }
  }

  public static final class MainActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public MainActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new MainActivityInjectorFactory, whose injector writes four fields including
      // BillingRepository and ReviewPreferences.
      return component.new MainActivityInjectorFactory(null);
    }
  }

  public static final class SearchActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public SearchActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new SearchInjectorFactory, whose injector builds its 65-entry dispatcher inline.
      return component.new SearchInjectorFactory(null);
    }
  }

  public static final class ModifyProfileActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public ModifyProfileActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new ModifyProfileInjectorFactory; common activity pair.
      return component.new ModifyProfileInjectorFactory(null);
    }
  }

  public static final class NotificationSettingActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public NotificationSettingActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new NotificationSettingInjectorFactory; common activity pair.
      return component.new NotificationSettingInjectorFactory(null);
    }
  }

  public static final class PermissionRequestActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public PermissionRequestActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new PermissionRequestInjectorFactory; common activity pair.
      return component.new PermissionRequestInjectorFactory(null);
    }
  }

  public static final class TeamActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public TeamActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new TeamActivityInjectorFactory, whose injector builds its dispatcher inline.
      return component.new TeamActivityInjectorFactory(null);
    }
  }

  public static final class SimpleWebViewActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public SimpleWebViewActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new SimpleWebViewInjectorFactory; common activity pair.
      return component.new SimpleWebViewInjectorFactory(null);
    }
  }

  public static final class OtherSettingsActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public OtherSettingsActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new OtherSettingsInjectorFactory; common activity pair.
      return component.new OtherSettingsInjectorFactory(null);
    }
  }

  public static final class StoreWebViewActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public StoreWebViewActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new StoreWebViewInjectorFactory, whose injector also writes billingRepository.
      return component.new StoreWebViewInjectorFactory(null);
    }
  }

  public static final class ItemStoreWebViewActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public ItemStoreWebViewActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new ItemStoreWebViewInjectorFactory; common activity pair.
      return component.new ItemStoreWebViewInjectorFactory(null);
    }
  }

  public static final class ReferralWebViewActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public ReferralWebViewActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new ReferralWebViewInjectorFactory; common activity pair.
      return component.new ReferralWebViewInjectorFactory(null);
    }
  }

  public static final class PremiumWebViewActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public PremiumWebViewActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new PremiumWebViewInjectorFactory, whose injector also writes billingRepository.
      return component.new PremiumWebViewInjectorFactory(null);
    }
  }

  public static final class PrivateAudienceSelectActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public PrivateAudienceSelectActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new PrivateAudienceSelectInjectorFactory; common activity pair.
      return component.new PrivateAudienceSelectInjectorFactory(null);
    }
  }

  public static final class FriendListActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public FriendListActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new FriendListInjectorFactory; common activity pair.
      return component.new FriendListInjectorFactory(null);
    }
  }

  public static final class LegalActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public LegalActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new LegalInjectorFactory; common activity pair.
      return component.new LegalInjectorFactory(null);
    }
  }

  public static final class BlockedListActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public BlockedListActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new BlockedListInjectorFactory; common activity pair.
      return component.new BlockedListInjectorFactory(null);
    }
  }

  public static final class PreferencesActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public PreferencesActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new PreferencesInjectorFactory; common activity pair.
      return component.new PreferencesInjectorFactory(null);
    }
  }

  public static final class NotificationCenterActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public NotificationCenterActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new NotificationCenterInjectorFactory; common activity pair.
      return component.new NotificationCenterInjectorFactory(null);
    }
  }

  public static final class DirectMessageWebViewActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;

    public DirectMessageWebViewActivityInjectorProvider(AppComponent component) {
      this.component = component;
    }

    @Override public Object get() {
      // Yields a new DirectMessageWebViewInjectorFactory, whose injector adds the direct-message
      // settings dialog to its own 66-entry dispatcher.
      return component.new DirectMessageWebViewInjectorFactory(null);
    }
  }

  public static final class DirectMessageSettingDialogInjectorProvider implements Provider<Object> {
    /**
     * Bound to a DirectMessageWebViewInjector, not to the component, because the factory it builds
     * is an inner class of that injector.
     */
    public final DirectMessageWebViewInjector component;

    public DirectMessageSettingDialogInjectorProvider(DirectMessageWebViewInjector component) {
      this.component = component;
    }

    @Override public Object get() {
      // Each call returns a new DirectMessageSettingFragmentInjectorFactory tied to the owning
      // activity injector.
      return component.new DirectMessageSettingFragmentInjectorFactory(null);
    }
  }

  public static final class TermsAndConditionsFragmentInjectorProvider implements Provider<Object> {
    /**
     * Holds the SignUpInjector that owns this provider; it is set once in that injector's field
     * initializer.
     */
    public final SignUpInjector component;

    public TermsAndConditionsFragmentInjectorProvider(SignUpInjector component) {
      this.component = component;
    }

    @Override public Object get() {
      // New TermsAndConditionsInjectorFactory per call, scoped to the owning sign-up injector.
      return component.new TermsAndConditionsInjectorFactory(null);
    }
  }

  public static final class SignUpInfoFragmentInjectorProvider implements Provider<Object> {
    /**
     * Back-reference to the owning SignUpInjector, needed to build its inner factory.
     */
    public final SignUpInjector component;

    public SignUpInfoFragmentInjectorProvider(SignUpInjector component) {
      this.component = component;
    }

    @Override public Object get() {
      // New SignUpInfoInjectorFactory per call.
      return component.new SignUpInfoInjectorFactory(null);
    }
  }

  public static final class SignUpInfoConfirmDialogInjectorProvider implements Provider<Object> {
    public final SignUpInjector component;

    public SignUpInfoConfirmDialogInjectorProvider(SignUpInjector component) {
      this.component = component;
    }

    @Override public Object get() {
      // New SignUpInfoConfirmInjectorFactory per call.
      return component.new SignUpInfoConfirmInjectorFactory(null);
    }
  }

  public static final class FollowRecommendFragmentInjectorProvider implements Provider<Object> {
    public final SignUpInjector component;

    public FollowRecommendFragmentInjectorProvider(SignUpInjector component) {
      this.component = component;
    }

    @Override public Object get() {
      // New FollowRecommendInjectorFactory per call.
      return component.new FollowRecommendInjectorFactory(null);
    }
  }

  public static final class RegionSelectionFragmentInjectorProvider implements Provider<Object> {
    public final SignUpInjector component;

    public RegionSelectionFragmentInjectorProvider(SignUpInjector component) {
      this.component = component;
    }

    @Override public Object get() {
      // New RegionSelectionInjectorFactory per call.
      return component.new RegionSelectionInjectorFactory(null);
    }
  }

  public static final class RegionSelectionDialogInjectorProvider implements Provider<Object> {
    public final SignUpInjector component;

    public RegionSelectionDialogInjectorProvider(SignUpInjector component) {
      this.component = component;
    }

    @Override public Object get() {
      // New RegionSelectionDialogInjectorFactory per call. Like the five above, it is reachable
      // only from a SignUpActivity dispatcher.
      return component.new RegionSelectionDialogInjectorFactory(null);
    }
  }

  /**
   * Map factory: each get() builds a new ChatRepository over the shared chat client.
   */
  public static final class ChatRepositoryProvider implements Provider<ChatRepository> {
    /**
     * The component's memoized ChatApi provider. Reading it inside get(), not in the constructor,
     * defers creating the client until the first repository is requested.
     */
    public final Provider<ChatApi> chatApiProvider;

    public ChatRepositoryProvider(Provider<ChatApi> chatApiProvider) {
      this.chatApiProvider = chatApiProvider;
    }

    @Override public ChatRepository get() {
      // The ChatApi passed in is the same shared instance on every call; only the repository
      // wrapper is new.
      return new ChatRepository(chatApiProvider.get());
    }
  }

  /**
   * Map factory: each get() returns a new LiveRoomSlots. Only the provider itself is a singleton.
   */
  public static final class EntranceEffectQueueInfoProvider implements Provider<LiveRoomSlots> {
    @Override public LiveRoomSlots get() {
      return new LiveRoomSlots();
    }

    /**
     * Holder idiom: the JVM initializes INSTANCE when the holder class is first used, once and
     * with thread-safe class initialization, so the view-model map gets one provider object
     * without explicit locking.
     */
    public static final class InstanceHolder {
      public static final EntranceEffectQueueInfoProvider INSTANCE = new EntranceEffectQueueInfoProvider();
    }
  }

  /**
   * Map factory: each get() returns a new SettingToggleViewModel. Only the provider itself is a
   * singleton.
   */
  public static final class SettingToggleViewModelFactory implements Provider<SettingToggleViewModel> {
    @Override public SettingToggleViewModel get() {
      return new SettingToggleViewModel();
    }

    /**
     * Same lazy holder pattern. INSTANCE is created when the map builder first reads this field
     * during initialize().
     */
    public static final class SettingToggleViewModelHolder {
      public static final SettingToggleViewModelFactory INSTANCE = new SettingToggleViewModelFactory();
    }
  }

  /**
   * Map factory: each get() returns a new SignUpInfoViewModel. Only the provider itself is a
   * singleton.
   */
  public static final class SignUpInfoViewModelFactory implements Provider<SignUpInfoViewModel> {
    @Override public SignUpInfoViewModel get() {
      return new SignUpInfoViewModel();
    }

    /**
     * Lazy holder for the SignUpInfoViewModel provider; its get() still builds a new view model on
     * each call.
     */
    public static final class SignUpInfoViewModelHolder {
      public static final SignUpInfoViewModelFactory INSTANCE = new SignUpInfoViewModelFactory();
    }
  }
}
