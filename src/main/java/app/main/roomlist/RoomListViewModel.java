/*
 * Holds the state behind the live room list screen. One RoomListFetcher per tab type is kept in a
 * map, created on first observation and cancelled when its tab disappears or the view model is
 * cleared. The selected tab drives a derived refreshing flag, while login, network and
 * notification streams feed further delegated boolean properties. The tab list comes from
 * FetcherTypesLoader through a manual cache, which combines feature flags with server keywords and
 * prunes fetchers after each change. Refresh and reset calls fan out to the fetchers according to
 * each type's implicit-refresh rule.
 */
package app.main.roomlist;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.galtedor.bora.api.client.service.NotificationApi;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;

import app.api.ApiClient;
import app.feature.streams.NotificationStreams;
import app.data.NetworkMonitor;
import app.data.RemoteFlags;
import app.data.ResultState;
import app.cache.ManualCache;
import app.rx.delegate.EqualityNotifyingDelegate;
import app.rx.delegate.ObservableHost;
import app.rx.delegate.SubjectDelegate;
import app.rx.delegate.SerializedValueDelegate;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import unnamed.ErrorFallbackFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class RoomListViewModel extends ObservableHost {
    /**
     * Property metadata for the delegates, with fixed indices: 0 selectedTab, 1 refreshing, 2
     * loggedIn, 3 networkConnected, 4 newNotification, 5 newDirectMessage, 6 liveType. Each
     * delegate call below must pass its own entry.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomListViewModel.class), "selectedTab",
                    "getSelectedTab()Lcom/obbetra/bora/ui/main/roomlist/RoomListFetcher$FetcherType;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomListViewModel.class), "refreshing", "getRefreshing()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomListViewModel.class), "loggedIn", "getLoggedIn()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomListViewModel.class), "networkConnected", "getNetworkConnected()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomListViewModel.class), "newNotification", "getNewNotification()Z")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomListViewModel.class), "newDirectMessage", "getNewDirectMessage()Z")),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomListViewModel.class), "liveType",
                    "getLiveType()Lcom/obbetra/bora/ui/main/roomlist/RoomListFetcher$LiveType;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Arrays.asList makes these tab lists fixed-size, so they are shared and cannot be resized.
     * The logged-out lists omit Recommendation, and the country lists append MyCountry.
     */
    public static final List<RoomListFetcher.FetcherType> LOGGED_IN_TABS = Arrays.asList(new RoomListFetcher.FetcherType[]{
            RoomListFetcher.FetcherType.Popular.INSTANCE,
            RoomListFetcher.FetcherType.Recommendation.INSTANCE,
            RoomListFetcher.FetcherType.NewHost.INSTANCE});
    public static final List<RoomListFetcher.FetcherType> LOGGED_OUT_TABS = Arrays.asList(new RoomListFetcher.FetcherType[]{
            RoomListFetcher.FetcherType.Popular.INSTANCE,
            RoomListFetcher.FetcherType.NewHost.INSTANCE});
    public static final List<RoomListFetcher.FetcherType> LOGGED_IN_TABS_WITH_COUNTRY = Arrays.asList(new RoomListFetcher.FetcherType[]{
            RoomListFetcher.FetcherType.Popular.INSTANCE,
            RoomListFetcher.FetcherType.Recommendation.INSTANCE,
            RoomListFetcher.FetcherType.NewHost.INSTANCE,
            RoomListFetcher.FetcherType.MyCountry.INSTANCE});
    public static final List<RoomListFetcher.FetcherType> LOGGED_OUT_TABS_WITH_COUNTRY = Arrays.asList(new RoomListFetcher.FetcherType[]{
            RoomListFetcher.FetcherType.Popular.INSTANCE,
            RoomListFetcher.FetcherType.NewHost.INSTANCE,
            RoomListFetcher.FetcherType.MyCountry.INSTANCE});

    /**
     * Read for the private-room filter whenever a fetcher is created.
     */
    public final SharedPreferences preferences;
    /**
     * Insertion-ordered map, so refreshes, resets and clears visit fetchers in the order they were
     * first created. There is at most one fetcher per tab type.
     */
    public final Map<RoomListFetcher.FetcherType, RoomListFetcher> fetchers;
    /**
     * Starts at Popular, so the derived refreshing stream has a tab to follow before any selection
     * is made.
     */
    public final BehaviorSubject<RoomListFetcher.FetcherType> selectedTabSubject;
    /**
     * Starts with one Unit, so a subscriber gets a value at once; reset pushes another.
     */
    public final BehaviorSubject<Unit> refreshSubject;
    public final SubjectDelegate selectedTab;
    /**
     * Seeded with the initial tabs for the login state at construction time. The loader emits this
     * list first when nothing is cached.
     */
    public List<? extends RoomListFetcher.FetcherType> fetcherTypes;
    /**
     * Built around FetcherTypesLoader; reset calls clear on it.
     */
    public final ManualCache<List<RoomListFetcher.FetcherType>> fetcherTypeLoader;
    public final SerializedValueDelegate.ValueBox refreshing;
    public final SerializedValueDelegate.ValueBox loggedIn;
    public final SerializedValueDelegate.ValueBox networkConnected;
    public final SerializedValueDelegate.ValueBox newNotification;
    public final SerializedValueDelegate.ValueBox newDirectMessage;
    /**
     * Receives refresh requests as booleans; requestRefresh$default pushes onto it.
     */
    public final PublishSubject<Boolean> refreshRequests;
    public final EqualityNotifyingDelegate liveTypeState;
    /** True asks the room list to scroll back to its top (expanding the app bar). */
    public final PublishSubject<Boolean> scrollToTopSubject = PublishSubject.create();

    public RoomListViewModel(NotificationApi notificationApi, SharedPreferences preferences) {
        super();
        this.preferences = preferences;
        fetchers = new LinkedHashMap<>();
        selectedTabSubject = BehaviorSubject.createDefault((RoomListFetcher.FetcherType) RoomListFetcher.FetcherType.Popular.INSTANCE);
        refreshSubject = BehaviorSubject.createDefault(Unit.INSTANCE);
        selectedTab = new SubjectDelegate<>(selectedTabSubject);
        fetcherTypes = Companion.getInitialTabs();
        // The loader keeps a reference back to this view model, so it can read fetcherTypes and
        // prune fetchers.
        fetcherTypeLoader = new ManualCache<>(new FetcherTypesLoader(this));

        // Emits whether the selected tab is refreshing or has a retryable empty result.
        Observable<Boolean> refreshingChanges = selectedTabSubject.hide()
                .distinctUntilChanged()
                .switchMap(new Function<RoomListFetcher.FetcherType, ObservableSource<Pair<ResultState, List<LiveRoomInfo>>>>() {
                    @Override
                    public ObservableSource<Pair<ResultState, List<LiveRoomInfo>>> apply(RoomListFetcher.FetcherType type) {
                        // combineLatest emits only after both state and rooms have emitted, then
                        // again on every change of either. Both deferred sources call
                        // getOrCreateFetcher for the same type: the first creates the fetcher and
                        // the second finds it in the map. switchMap drops the previous tab's
                        // stream whenever the selection changes.
                        return Observable.combineLatest(observeFetcherState(type), observeRooms(type),
                                new BiFunction<ResultState, List<LiveRoomInfo>, Pair<ResultState, List<LiveRoomInfo>>>() {
                                    @Override
                                    public Pair<ResultState, List<LiveRoomInfo>> apply(ResultState state, List<LiveRoomInfo> rooms) {
                                        return new Pair<>(state, rooms);
                                    }
                                });
                    }
                })
                .map(ListEmptyFilter.INSTANCE);
        // Each delegate holds its default until its stream emits: refreshing false, loggedIn
        // false, networkConnected true, both notification flags false. The metadata entry passed
        // must match the field.
        refreshing = new SerializedValueDelegate<>(refreshingChanges, 209, Boolean.FALSE).getPropertyDelegate(this, DELEGATED_PROPERTIES[1]);
        loggedIn = new SerializedValueDelegate<>(LoginManager.INSTANCE.observeLoggedIn(), 144, Boolean.FALSE).getPropertyDelegate(this, DELEGATED_PROPERTIES[2]);
        networkConnected = new SerializedValueDelegate<>(NetworkMonitor.INSTANCE.getNetworkConnectedStream(), 165, Boolean.TRUE).getPropertyDelegate(this, DELEGATED_PROPERTIES[3]);
        newNotification = new SerializedValueDelegate<>(NotificationStreams.newNotificationFlag.replayed, 168, Boolean.FALSE).getPropertyDelegate(this, DELEGATED_PROPERTIES[4]);
        newDirectMessage = new SerializedValueDelegate<>(NotificationStreams.newChatMessageFlag.replayed, 167, Boolean.FALSE).getPropertyDelegate(this, DELEGATED_PROPERTIES[5]);
        refreshRequests = PublishSubject.create();
        // liveType starts as All.
        liveTypeState = new EqualityNotifyingDelegate<>(142, RoomListFetcher.LiveType.All);
    }

    /**
     * Disposes and drops every fetcher that is neither selected, Featured, Following nor in the given types.
     */
    public static final void removeUnusedFetchers(RoomListViewModel viewModel, List<? extends RoomListFetcher.FetcherType> types) {
        // Keys are gathered first and removed in a second pass, because removing from the map
        // while iterating its key set would throw ConcurrentModificationException.
        ArrayList<RoomListFetcher.FetcherType> unused = new ArrayList<>();
        for (RoomListFetcher.FetcherType type : viewModel.fetchers.keySet()) {
            // Example: with Popular selected and types [Popular, NewHost], a Recommendation
            // fetcher is removed, while Featured and Following fetchers stay.
            boolean keep = Objects.equals(type, viewModel.getSelectedTab())
                    || Objects.equals(type, RoomListFetcher.FetcherType.Featured.INSTANCE)
                    || Objects.equals(type, RoomListFetcher.FetcherType.Following.INSTANCE)
                    || types.contains(type);
            if (!keep) {
                unused.add(type);
            }
        }
        for (RoomListFetcher.FetcherType type : unused) {
            RoomListFetcher fetcher = viewModel.fetchers.remove(type);
            if (fetcher != null) {
                // Only fetchers actually removed are cancelled; a null from remove is skipped.
                fetcher.cancelPending();
            }
        }
    }

    // Refreshes all fetchers whatever fetcher type is passed.
    public static void refreshFetcher$default(RoomListViewModel viewModel, RoomListFetcher.FetcherType fetcherType, int mask) {
        viewModel.refreshFetcher(null);
    }

    /**
     * Bit 1 of mask selects the default for force, which is true. Mask 1 with force false emits
     * true; mask 0 with force false emits false.
     */
    public static void requestRefresh$default(RoomListViewModel viewModel, boolean force, int mask) {
        boolean value = (mask & 1) != 0 ? true : force;
        viewModel.refreshRequests.onNext(value);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Each fetcher's pending work is cancelled before the map is emptied.
        Iterator<RoomListFetcher> iterator = fetchers.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().cancelPending();
        }
        fetchers.clear();
    }

    public final RoomListFetcher getOrCreateFetcher(RoomListFetcher.FetcherType type) {
        RoomListFetcher fetcher = fetchers.get(type);
        if (fetcher == null) {
            // The private-room preference is read only when a fetcher is created here.
            fetcher = new RoomListFetcher(type, includePrivateRooms());
            fetchers.put(type, fetcher);
        }
        return fetcher;
    }

    public final boolean includePrivateRooms() {
        // Defaults to true when the key has never been written.
        return preferences.getBoolean("room_filter_include_private_room", true);
    }

    public final Observable<List<LiveRoomInfo>> observeRooms(final RoomListFetcher.FetcherType fetcherType) {
        // defer postpones getOrCreateFetcher until subscription. Merely building the observable
        // creates no fetcher, and each subscription looks in the map afresh.
        return Observable.defer(new Callable<ObservableSource<List<LiveRoomInfo>>>() {
            @Override
            public ObservableSource<List<LiveRoomInfo>> call() {
                return getOrCreateFetcher(fetcherType).observeList();
            }
        });
    }

    public final Observable<ResultState> observeFetcherState(final RoomListFetcher.FetcherType fetcherType) {
        return Observable.defer(new Callable<ObservableSource<ResultState>>() {
            @Override
            public ObservableSource<ResultState> call() {
                return getOrCreateFetcher(fetcherType).observeState();
            }
        });
    }

    public final void refreshFetcher(RoomListFetcher.FetcherType fetcherType) {
        // Null means every existing fetcher; a given type touches only its own fetcher.
        if (fetcherType == null) {
            for (Map.Entry<RoomListFetcher.FetcherType, RoomListFetcher> entry : fetchers.entrySet()) {
                RoomListFetcher.FetcherType type = entry.getKey();
                RoomListFetcher fetcher = entry.getValue();
                // A type that disallows implicit refresh is emptied rather than reloaded unless it
                // is the selected tab. For example, with Popular selected, such a tab is reset,
                // while the same tab gets a real refresh once it is selected.
                if (!type.getAllowImplicitRefresh() && !Objects.equals(type, getSelectedTab())) {
                    fetcher.reset();
                    continue;
                }
                fetcher.refresh();
            }
        } else {
            // Unlike getOrCreateFetcher, a missing fetcher is not created here.
            RoomListFetcher fetcher = fetchers.get(fetcherType);
            if (fetcher != null) {
                fetcher.refresh();
            }
        }
    }

    /**
     * Reloads or empties fetchers by the implicit-refresh rule, clears the cached tab list and the
     * chat, notification and unconfirmed-notification flags, then emits on refreshSubject.
     */
    public final void reset() {
        refreshFetcher(null);
        fetcherTypeLoader.clear();
        NotificationStreams.newChatMessageFlag.clear();
        NotificationStreams.newNotificationFlag.clear();
        NotificationStreams.unconfirmedNotificationFlag.clear();
        refreshSubject.onNext(Unit.INSTANCE);
    }

    /**
     * Empties every fetcher's loaded rooms (a reload follows), so lists from an earlier login or
     * region are not shown.
     */
    public final void clearRooms() {
        // Unlike refreshFetcher(null), every fetcher is reset here, including the selected tab.
        for (RoomListFetcher fetcher : fetchers.values()) {
            fetcher.reset();
        }
    }

    public final void setSelectedTab(RoomListFetcher.FetcherType value) {
        // The delegate wraps selectedTabSubject, whose subscribers include the refreshing stream
        // built in the constructor.
        selectedTab.setValue(this, DELEGATED_PROPERTIES[0], value);
    }

    public final RoomListFetcher.LiveType getLiveType() {
        // Entry 6 is liveType's metadata; the cast restores the type from the delegate's untyped
        // value.
        return (RoomListFetcher.LiveType) liveTypeState.getValue(this, DELEGATED_PROPERTIES[6]);
    }

    public final RoomListFetcher.FetcherType getSelectedTab() {
        return (RoomListFetcher.FetcherType) selectedTab.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    /**
     * Loads the tab list: the cached tabs first (unless a value is cached), then the remote tabs
     * followed by the keyword tabs, dropping fetchers that are no longer listed.
     */
    public static final class FetcherTypesLoader extends Lambda<Observable<List<RoomListFetcher.FetcherType>>>
            implements Function1<Boolean, Observable<List<RoomListFetcher.FetcherType>>> {
        /**
         * Back-reference used to read fetcherTypes and, through FetcherUpdateConsumer, to prune
         * fetchers.
         */
        public final RoomListViewModel viewModel;

        public FetcherTypesLoader(RoomListViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Observable<List<RoomListFetcher.FetcherType>> invoke(Boolean hasCachedValue) {
            // The feature-flag stream is mapped to the static tab list. Errors become the fallback
            // value, and repeats of the same list are dropped.
            Observable staticObservable = RemoteFlags.featureFlagsStream
                    .map(FetcherListMapper.INSTANCE)
                    .onErrorReturn(ErrorFallbackFunction.ONE)
                    .distinctUntilChanged();
            // One keyword request is made per invocation and turned into keyword tabs. On error a
            // fallback replaces the result, and the single result becomes a one-item observable.
            Observable keywordObservable = ApiClient.createApi(LiveRoomApi.class)
                    .getTopLiveRoomKeywords()
                    .map(KeywordToFetcherMapper.INSTANCE)
                    .onErrorReturn(ErrorFallbackFunction.ZERO)
                    .toObservable();
            Observable initialTabsObservable;
            // With a cached value, no initial list is emitted. Otherwise the current fetcherTypes
            // is emitted first, before the remote combination arrives.
            if (hasCachedValue) {
                initialTabsObservable = Observable.empty();
            } else {
                initialTabsObservable = Observable.just(viewModel.fetcherTypes);
            }
            // combineLatest waits for both the flag-derived tabs and the keywords, and each later
            // flag change combines again with the same keyword list. Example: [Popular, NewHost]
            // and [Keyword(a)] give [Popular, NewHost, Keyword(a)].
            Observable combined = Observable.combineLatest(staticObservable, keywordObservable, new StaticKeywordCombiner());
            // distinctUntilChanged after startWith drops a remote list equal to the one just
            // emitted, so pruning runs only when the tabs actually change.
            return combined.startWith(initialTabsObservable)
                    .distinctUntilChanged()
                    .doOnNext(new FetcherUpdateConsumer(this));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * The login state is read at call time, so the result depends on who is logged in when it
         * is called.
         */
        public final List<RoomListFetcher.FetcherType> getInitialTabs() {
            return LoginManager.INSTANCE.getLoggedIn() ? RoomListViewModel.LOGGED_IN_TABS : RoomListViewModel.LOGGED_OUT_TABS;
        }
    }
}
