/*
 * Handles the two callbacks of the follower invite list. Tapping a follower fetches their user
 * info and opens a profile popup; changing the invite status sends an invitation. Both calls take
 * their API from the fragment's view model, deliver on the main thread and are tied to the
 * fragment's destroy-view lifecycle signal. Only ApiServiceException failures produce a toast;
 * other errors reach the handlers but show nothing. Each toast is skipped when getContext returns
 * null, which happens once the fragment is detached.
 */
package app.live.room;

import android.content.Context;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.app.BaseDialogFragment;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.common.analysis.firebase.parameters.UserId;
import com.obbetra.bora.ui.live.LiveInviteFollowerDialogFragment;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.api.ApiServiceException;
import app.ui.binding.RefreshListBinding2;
import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import shared.helper.android.data.format.common.util.FormatUtils;

import androidx.fragment.app.FragmentManager;

public final class FollowerInviteCallback implements FollowerInviteAdapter.Listener {
    public final LiveInviteFollowerDialogFragment fragment;
    /**
     * This room id is used only for the analytics event. The invite request itself uses the view
     * model's roomId.
     */
    public final long roomId;

    public FollowerInviteCallback(LiveInviteFollowerDialogFragment fragment, long roomId) {
        this.fragment = fragment;
        this.roomId = roomId;
    }

    @Override
    public void onInviteClick(FollowerInviteAvailabilityInfo user) {
        // The popup is built from freshly fetched user info, not from the list item.
        LiveInviteFollowerViewModel viewModel = LiveInviteFollowerDialogFragment.viewModelOf(fragment);
        FormatUtils.bindWithEvent(viewModel.userApi.getUserInfoById(user.getUserId()).observeOn(SchedulerProvider.main()),
                fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .subscribe(userInfo -> {
                                                        BaseDialogFragment profilePopupDialogFragment = ProfilePopupDialogFragment.create(userInfo, 0, false);
                            // The popup uses the child fragment manager, so it belongs to this
                            // dialog and is shown under the tag "profilepopupdialog".
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            profilePopupDialogFragment.show(childFragmentManager, "profilepopupdialog");
                        }
                        , throwable -> {
                            // Only ApiServiceException shows the generic error toast here; any
                            // other throwable is ignored.
                            if (throwable instanceof ApiServiceException) {
                                Context context = fragment.getContext();
                                if (context != null) {
                                    FormatUtils.showToast(context, R.string.error_message_common);
                                }
                            }
                        });
    }

    @Override
    public void onInviteStatusChanged(FollowerInviteAvailabilityInfo user, int position) {
        LiveInviteFollowerViewModel viewModel = LiveInviteFollowerDialogFragment.viewModelOf(fragment);
        // The invitation is sent with the view model's roomId. The info it returns supplies the
        // user id that is marked and logged below.
        FormatUtils.bindWithEvent(viewModel.liveApi.inviteFollower(viewModel.roomId, user.getUserId()).observeOn(SchedulerProvider.main()),
                fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .subscribe(followerInviteAvailabilityInfo -> {
                            RefreshListBinding2 binding = fragment.binding;
                            // When binding.item is null, no row is refreshed, but the analytics
                            // event is still logged.
                            FollowerInviteAdapter adapter = binding.item;
                            if (adapter != null) {
                                // Records the user id in the adapter's selectedUserIds set and
                                // rebinds only the row at position. That position must still point
                                // at the same user when the response arrives.
                                adapter.selectedUserIds.add(followerInviteAvailabilityInfo.getUserId());
                                adapter.notifyItemChanged(position);
                            }
                            // Logged only on success, with the room id given to the constructor.
                            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LIVE_ROOM_INVITATION_SEND, new RoomId(roomId), new UserId(followerInviteAvailabilityInfo.getUserId()));
                        }
                        , throwable -> {
                            if (throwable instanceof ApiServiceException) {
                                ApiErrorResponse errorResponse = ((ApiServiceException) throwable).errorResponse;
                                // A missing error body gives a null code, which leads to the
                                // generic error message rather than the already-participant
                                // message.
                                Integer errorCode = errorResponse != null ? errorResponse.getCode() : null;
                                // 30032: the invited user is already a participant of the room
                                if (errorCode == null || errorCode.intValue() != 30032) {
                                    Context context = fragment.getContext();
                                    if (context != null) {
                                        FormatUtils.showToast(context, R.string.error_message_common);
                                    }
                                } else {
                                    Context context = fragment.getContext();
                                    if (context != null) {
                                        FormatUtils.showToast(context, R.string.invite_live_failed_reason_already_participant);
                                    }
                                }
                            }
                        });
    }
}
