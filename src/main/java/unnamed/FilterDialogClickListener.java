/*
 * Applies the room list filter chosen in a dialog, or just closes the dialog. On the apply path,
 * the click first reads the private-room switch and the checked live-type radio button from the
 * fragment's binding. It logs an analytics event when either value differs from the view model's
 * current ones. It then stores the private flag in SharedPreferences and the live type in the view
 * model, pushes a new search condition to the fetchers, and dismisses the dialog. Each of these
 * steps reaches the view model through RoomListFilterDialogFragment.viewModelOf on the same
 * target, so they all act on whatever that call returns.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.galtedor.bora.api.client.model.LiveRoomSimpleSearchCondition;
import com.obbetra.bora.R;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomListFilterListType;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomListFilterPrivate;
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher;
import com.obbetra.bora.ui.main.roomlist.RoomListFilterDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.data.ResultState;
import app.ui.binding.SettingsBinding;
import app.main.roomlist.RoomListViewModel;

/**
 * Handles clicks in RoomListFilterDialogFragment. Kind 0 only dismisses the fragment, while kind
 * 1 first applies the chosen filter and then does the same. Any other kind
 * throws NullPointerException.
 */
public final class FilterDialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Both handled kinds cast target to RoomListFilterDialogFragment, and nothing checks it at
     * construction. Any other object fails with ClassCastException only when the click arrives.
     */
    public final Object target;

    public FilterDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        RoomListFetcher.LiveType liveType;
        RoomListFilterListType listType;
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                SettingsBinding settingsBinding = ((RoomListFilterDialogFragment) this.target).binding;
                // A null binding ends in throwUninitializedPropertyAccessException("binding"), and no filter
                // is applied.
                if (settingsBinding != null) {
                    CompoundButton compoundButton = settingsBinding.toggle;
                    Intrinsics.checkNotNullExpressionValue(compoundButton, "binding.privateRoomSwitch");
                    // The switch state is read once and reused for the comparison, the analytics
                    // parameter and the preference write, so all three see the same value even if
                    // the switch changes mid-click.
                    boolean isChecked = compoundButton.isChecked();
                    // The binding is fetched and null-checked again here instead of reusing the
                    // earlier reference. A null at this second read ends in the same
                    // uninitialized-property exception.
                    SettingsBinding settingsBinding2 = ((RoomListFilterDialogFragment) this.target).binding;
                    if (settingsBinding2 != null) {
                        RadioGroup radioGroup = settingsBinding2.optionGroup;
                        Intrinsics.checkNotNullExpressionValue(radioGroup, "binding.liveTypeButtons");
                        // getCheckedRadioButtonId returns -1 when no button is checked, and that
                        // value falls through to the All branch below.
                        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                        // One radio choice sets two parallel values, the fetcher live type and the
                        // analytics list type. type_radio gives Radio and RADIO, type_video gives
                        // Video and VIDEO, and any other id gives All and ALL.
                        if (checkedRadioButtonId != R.id.type_radio) {
                            if (checkedRadioButtonId == R.id.type_video) {
                                liveType = RoomListFetcher.LiveType.Video;
                                listType = RoomListFilterListType.VIDEO;
                            } else {
                                liveType = RoomListFetcher.LiveType.All;
                                listType = RoomListFilterListType.ALL;
                            }
                        } else {
                            liveType = RoomListFetcher.LiveType.Radio;
                            listType = RoomListFilterListType.RADIO;
                        }
                        // Nothing is logged when both values already match the view model. For
                        // example, with private rooms included and type All, re-applying the same
                        // choices logs nothing, but unchecking the switch logs ALL with
                        // RoomListFilterPrivate(false). This comparison runs before the writes
                        // below, so it sees the values held before this click.
                        if (!(RoomListFilterDialogFragment.viewModelOf((RoomListFilterDialogFragment) this.target).includePrivateRooms() == isChecked && RoomListFilterDialogFragment.viewModelOf((RoomListFilterDialogFragment) this.target).getLiveType() == liveType)) {
                            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_LIST_FILTER_APPLY, listType, new RoomListFilterPrivate(isChecked));
                        }
                        RoomListViewModel preferenceOwner = RoomListFilterDialogFragment.viewModelOf((RoomListFilterDialogFragment) this.target);
                        // SharedPreferences.apply updates the in-memory preferences at once and
                        // persists them in the background, so later reads in this method already
                        // see the new flag.
                        SharedPreferences.Editor editor = preferenceOwner.preferences.edit();
                        editor.putBoolean("room_filter_include_private_room", isChecked);
                        editor.apply();
                        preferenceOwner.notifyChanged(102);
                        RoomListViewModel liveTypeOwner = RoomListFilterDialogFragment.viewModelOf((RoomListFilterDialogFragment) this.target);
                        liveTypeOwner.liveTypeState.setValue(liveTypeOwner, RoomListViewModel.DELEGATED_PROPERTIES[6], liveType);
                        RoomListViewModel fetcherOwner = RoomListFilterDialogFragment.viewModelOf((RoomListFilterDialogFragment) this.target);
                        // Apply the new filter to every list except Featured and Following
                        for (Map.Entry<RoomListFetcher.FetcherType, RoomListFetcher> entry : fetcherOwner.fetchers.entrySet()) {
                            RoomListFetcher fetcher = entry.getValue();
                            // Both getters are called again for each fetcher, after the preference
                            // and live type were written above.
                            RoomListFetcher.LiveType currentLiveType = fetcherOwner.getLiveType();
                            boolean includePrivate = fetcherOwner.includePrivateRooms();
                            if (!Intrinsics.areEqual(fetcher.getFetcherType(), RoomListFetcher.FetcherType.Featured.INSTANCE)
                                    && !Intrinsics.areEqual(fetcher.getFetcherType(), RoomListFetcher.FetcherType.Following.INSTANCE)) {
                                // Ordinal 0 leaves the type filter null, ordinal 1 gives TRUE and
                                // ordinal 2 gives FALSE. Any further LiveType constant throws
                                // NoWhenBranchMatchedException, so adding a constant needs a
                                // branch here.
                                int ordinal = currentLiveType.ordinal();
                                Boolean typeFilter;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        typeFilter = Boolean.FALSE;
                                    } else {
                                        typeFilter = Boolean.TRUE;
                                    }
                                } else {
                                    typeFilter = null;
                                }
                                // The search condition stores the inverse of the private flag:
                                // when includePrivateRooms() returns true, publicOnly is false,
                                // and the reverse.
                                Boolean publicOnly = !includePrivate;
                                fetcher.setSearchCondition(new LiveRoomSimpleSearchCondition(null, typeFilter, publicOnly));
                                // Every matching fetcher gets the new searchCondition, but only
                                // those already past Idle and not loading reload now.
                                if (!Intrinsics.areEqual(fetcher.getState(), ResultState.Idle.INSTANCE) && !(fetcher.getState() instanceof ResultState.Loading) && !(fetcher.getState() instanceof ResultState.Refreshing)) {
                                    fetcher.refresh();
                                }
                            }
                        }
                        ((RoomListFilterDialogFragment) this.target).dismiss();
                        return;
                    }
                    // Reached when the binding is null at the second read, after the switch state
                    // was already taken.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            throw null;
        }
        ((RoomListFilterDialogFragment) this.target).dismiss();
    }
}
