/*
 * Chooses the room-list tab set each time a value passes through, ignoring the value itself. With
 * the country-tab remote flag on, logged-in users get Popular, Recommendation, NewHost and
 * MyCountry. Logged-out users get Popular, NewHost and MyCountry.
 */
package app.main.roomlist;

import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;

import app.data.RemoteFlags;
import io.reactivex.functions.Function;

import java.util.List;

public final class FetcherListMapper implements Function<Boolean, List<RoomListFetcher.FetcherType>> {
    public static final FetcherListMapper INSTANCE = new FetcherListMapper();

    @Override
    public List<RoomListFetcher.FetcherType> apply(Boolean it) {
        List<RoomListFetcher.FetcherType> list;
        if (RemoteFlags.INSTANCE.isMyCountryTabEnabled()) {
            list = LoginManager.INSTANCE.getLoggedIn()
                    ? RoomListViewModel.LOGGED_IN_TABS_WITH_COUNTRY
                    : RoomListViewModel.LOGGED_OUT_TABS_WITH_COUNTRY;
        } else {
            // Flag off: the companion picks by login state, e.g. logged out gives Popular and
            // NewHost.
            list = RoomListViewModel.Companion.getInitialTabs();
        }
        return list;
    }
}
