/*
 * Binds a LiveRoomInfo to a room-list card. The card shows the viewer count, host name and stars,
 * star and diamond rankings, guests at participant positions 2 to 4, a partner badge, the host
 * image with a border, a team symbol, and the room name with a drawable for private rooms.
 * setLiveRoom stores the room, sets bit 0x1 and requests a rebind. executeBindings computes every
 * display value in one block and then applies all of them in a second block. Both blocks need a
 * non-null room, so while the room is null the views keep what they showed. The full-rebind pass
 * also marks the subtitle and label views as activated.
 */
package app.ui.binding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.PartnerHostInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;
import shared.helper.android.data.format.common.util.FormatUtils;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveRoomItemBinding2 extends LiveRoomCardBinding {

    /**
     * The two guidelines and the badge container are found by id rather than by tag, and fill
     * slots 16 to 18.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profile_center_guideline, 16);
        sViewsWithIds.put(R.id.horizontal_center_guideline, 17);
        sViewsWithIds.put(R.id.badge_container, 18);
    }

    // dirty flags: 0x1 liveRoom, 0x2 full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public LiveRoomItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 19 slots: index 0 is the root layout, 1 to 15 are tagged views, and 16 to 18 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private LiveRoomItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (LinearLayout) bindings[18]
            , (SimpleDraweeView) bindings[10]
            , (TextView) bindings[7]
            , (ImageView) bindings[11]
            , (SimpleDraweeView) bindings[5]
            , (SimpleDraweeView) bindings[4]
            , (SimpleDraweeView) bindings[3]
            , (Guideline) bindings[17]
            , (TextView) bindings[13]
            , (SimpleDraweeView) bindings[2]
            , (Guideline) bindings[16]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (SimpleDraweeView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // Tags are cleared on every tagged view. The guidelines and the badge container, which
        // were found by id, are left alone.
        this.titleText.setTag(null);
        this.thumbnail.setTag(null);
        this.subtitleText.setTag(null);
        this.badge.setTag(null);
        this.avatar1.setTag(null);
        this.avatar2.setTag(null);
        this.avatar3.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar4.setTag(null);
        this.avatar5.setTag(null);
        this.secondTitleText.setTag(null);
        this.label.setTag(null);
        this.avatar6.setTag(null);
        this.timeText.setTag(null);
        this.viewersText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 213 is accepted. Any other id returns false.
        if (213 == variableId) {
            setLiveRoom((LiveRoomInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveRoom(LiveRoomInfo LiveRoom) {
        this.liveRoom = LiveRoom;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomInfo liveRoom = this.liveRoom;
        // Nonzero when the room bit or the full-rebind bit is set. Both blocks below depend on
        // this value.
        long liveRoomDirtyFlags = dirtyFlags & 0x3L;
        PartnerHostInfo hostPartnerHostInfo;
        String hostTeamSymbolUrl;
        boolean badgeGone;
        boolean guest3Gone;
        boolean guest2Gone;
        boolean guest4Gone;
        String watchingText;
        boolean teamSymbolGone;
        String guest4ThumbnailUrl;
        String starsText;
        boolean diamondRankingGone;
        LiveRoomParticipantInfo hostParticipant;
        String guest3ThumbnailUrl;
        String guest2ThumbnailUrl;
        String badgeImageUrl;
        String liveRoomName;
        Drawable privateRoomDrawable;
        boolean starRankingGone;
        Boolean liveRoomFlag;
        String hostThumbnailUrl;
        String hostGender;
        String diamondRankingText;
        String hostDisplayName;
        String starRankingText;

        // liveRoom is dereferenced directly below (getWatching and the other getters), so both
        // blocks are skipped while no room is set, including the rebind queued by the constructor.
        if (liveRoomDirtyFlags != 0 && liveRoom != null) {
            LiveRoomParticipantInfo partnerCheckParticipant = FormatUtils.getHostParticipant(liveRoom);
            // The badge is shown only when the host participant carries PartnerHostInfo. A null
            // participant or null info hides it.
            boolean isPartnerHost = (partnerCheckParticipant != null ? partnerCheckParticipant.getPartnerHostInfo() : null) != null;
            // True when the room has no boost status or zero active boosts, and false when, say,
            // two boosts are active. The value goes to setVisible for viewersText.
            liveRoomFlag = liveRoom.getLiveBoostStatus() == null || liveRoom.getLiveBoostStatus().getActiveBoostCount() == 0;
            hostParticipant = FormatUtils.getHostParticipant(liveRoom);
            // Participant positions 3, 2 and 4 feed avatar2, avatar1 and avatar3 in that order. A
            // missing participant sets its view's gone flag and leaves its URL null.
            LiveRoomParticipantInfo guest3 = FormatUtils.participantAt(liveRoom, 3);
            LiveRoomParticipantInfo guest2 = FormatUtils.participantAt(liveRoom, 2);
            LiveRoomParticipantInfo guest4 = FormatUtils.participantAt(liveRoom, 4);
            LiveRoomParticipantInfo badgeParticipant = FormatUtils.getHostParticipant(liveRoom);
            PartnerHostInfo badgePartnerHostInfo;
            if (badgeParticipant != null && (badgePartnerHostInfo = badgeParticipant.getPartnerHostInfo()) != null) {
                badgeImageUrl = badgePartnerHostInfo.getBadgeImageUrl();
            } else {
                badgeImageUrl = null;
            }
            LiveRoomParticipantInfo borderParticipant = FormatUtils.getHostParticipant(liveRoom);
            if (borderParticipant != null) {
                hostPartnerHostInfo = borderParticipant.getPartnerHostInfo();
            } else {
                hostPartnerHostInfo = null;
            }
            int liveRoomWatching = liveRoom.getWatching();
            hostTeamSymbolUrl = liveRoom.getHostTeamSymbolUrl();
            liveRoomName = liveRoom.getName();
            hostDisplayName = liveRoom.getHostDisplayName();
            Boolean liveRoomPrivateRoom = liveRoom.getPrivateRoom();
            badgeGone = !isPartnerHost;
            guest3Gone = guest3 == null;
            guest2Gone = guest2 == null;
            guest4Gone = guest4 == null;
            watchingText = FormatUtils.formatNumber(liveRoomWatching, true);
            teamSymbolGone = hostTeamSymbolUrl == null;
            // safeUnbox turns a null private flag into false, so a room without the flag gets no
            // end drawable on its name.
            boolean privateRoom = ViewDataBinding.safeUnbox(liveRoomPrivateRoom);
            if (liveRoomDirtyFlags != 0) {
                dirtyFlags |= privateRoom ? 0x8L : 0x4L;
            }
            long hostStars;
            Integer hostStarRanking;
            Integer hostDiamondRanking;
            // With no host participant the stars become 0 and both rankings null. starsText then
            // formats 0, and safeUnbox makes both rankings 0, which hides the label and subtitle.
            if (hostParticipant != null) {
                hostStars = hostParticipant.getStars();
                hostStarRanking = hostParticipant.getStarRanking();
                hostThumbnailUrl = hostParticipant.getProfileThumbnailUrl();
                hostDiamondRanking = hostParticipant.getDiamondRanking();
                hostGender = hostParticipant.getGender();
            } else {
                hostStars = 0L;
                hostStarRanking = null;
                hostThumbnailUrl = null;
                hostDiamondRanking = null;
                hostGender = null;
            }
            guest3ThumbnailUrl = guest3 != null ? guest3.getProfileThumbnailUrl() : null;
            guest2ThumbnailUrl = guest2 != null ? guest2.getProfileThumbnailUrl() : null;
            guest4ThumbnailUrl = guest4 != null ? guest4.getProfileThumbnailUrl() : null;
            privateRoomDrawable = privateRoom ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.timeText.getContext(), R.drawable.img_list_private) : null;
            starsText = FormatUtils.formatNumber(hostStars, true);
            int starRanking = ViewDataBinding.safeUnbox(hostStarRanking);
            // The text is formatted with the boxed ranking, which may be null, while visibility
            // uses the unboxed value. For example a ranking of 5 is shown, and 0 or null is
            // hidden.
            starRankingText = this.label.getResources().getString(R.string.ranking_top, hostStarRanking);
            int diamondRanking = ViewDataBinding.safeUnbox(hostDiamondRanking);
            diamondRankingText = this.subtitleText.getResources().getString(R.string.ranking_top, hostDiamondRanking);
            diamondRankingGone = diamondRanking <= 0;
            starRankingGone = starRanking <= 0;
        } else {
            // These placeholders only satisfy definite assignment. The apply block below runs
            // under the same condition as the branch above, so no view ever receives them.
            hostDisplayName = null;
            starsText = null;
            hostGender = null;
            diamondRankingText = null;
            diamondRankingGone = false;
            badgeGone = false;
            hostThumbnailUrl = null;
            watchingText = null;
            guest4ThumbnailUrl = null;
            badgeImageUrl = null;
            guest2ThumbnailUrl = null;
            hostParticipant = null;
            guest3ThumbnailUrl = null;
            liveRoomFlag = null;
            privateRoomDrawable = null;
            hostPartnerHostInfo = null;
            teamSymbolGone = false;
            hostTeamSymbolUrl = null;
            starRankingGone = false;
            starRankingText = null;
            guest3Gone = false;
            guest2Gone = false;
            guest4Gone = false;
            liveRoomName = null;
        }
        if ((dirtyFlags & 0x3L) != 0 && liveRoom != null) {
            TextViewBindingAdapter.setText(this.titleText, watchingText);
            BindingAdapters.setCountryFlag(this.thumbnail, hostParticipant);
            TextViewBindingAdapter.setText(this.subtitleText, diamondRankingText);
            BindingAdapters.setGone(this.subtitleText, diamondRankingGone);
            BindingAdapters.setGenderIcon(this.badge, hostGender);
            BindingAdapters.setGone(this.avatar1, guest2Gone);
            SimpleDraweeView guest2View = this.avatar1;
            // Guest images are loaded at the room_list_guest_profile_size dimension. The host
            // image uses room_list_host_profile_size.
            BindingAdapters.setImageUri(guest2View, guest2ThumbnailUrl, guest2View.getResources().getDimension(R.dimen.room_list_guest_profile_size));
            BindingAdapters.setGone(this.avatar2, guest3Gone);
            SimpleDraweeView guest3View = this.avatar2;
            BindingAdapters.setImageUri(guest3View, guest3ThumbnailUrl, guest3View.getResources().getDimension(R.dimen.room_list_guest_profile_size));
            BindingAdapters.setGone(this.avatar3, guest4Gone);
            SimpleDraweeView guest4View = this.avatar3;
            BindingAdapters.setImageUri(guest4View, guest4ThumbnailUrl, guest4View.getResources().getDimension(R.dimen.room_list_guest_profile_size));
            TextViewBindingAdapter.setText(this.countText, hostDisplayName);
            BindingAdapters.setGone(this.avatar4, badgeGone);
            // The badge image is loaded from the partner host's badge URL. It is null and hidden
            // when the host is not a partner.
            BindingAdapters.setImageUriDefaultSize(this.avatar4, badgeImageUrl, null, null);
            // host profile border: partner hosts get their own color and a wider border
            SimpleDraweeView hostView = this.avatar5;
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = hostView.getHierarchy();
            // Without a hierarchy, the border and the resizing are skipped, but the host image is
            // still set below.
            if (hierarchy != null) {
                com.facebook.drawee.generic.RoundingParams roundingParams = hierarchy.getRoundingParams();
                if (roundingParams == null) {
                    // If the view has no rounding parameters yet, a circle is used as the starting
                    // point.
                    roundingParams = com.facebook.drawee.generic.RoundingParams.asCircle();
                }
                float borderWidth = hostView.getResources()
                        .getDimension(hostPartnerHostInfo != null ? R.dimen.room_list_partner_host_border_width
                        : R.dimen.room_list_host_border_width);
                float profileSize = hostView.getResources().getDimension(R.dimen.room_list_host_profile_size);
                ViewGroup.LayoutParams layoutParams = hostView.getLayoutParams();
                // The view's side is the profile size plus the border on both sides. For example,
                // a 2px border and a 40px profile give 44px, so the border does not eat into the
                // image.
                layoutParams.height = layoutParams.width = (int) (2 * borderWidth + profileSize);
                hostView.setLayoutParams(layoutParams);
                // A partner border color must be a string Color.parseColor accepts, such as
                // "#RRGGBB" or "#AARRGGBB". Anything else falls back to the default color.
                int borderColor = ResourcesCompat.getColor(hostView.getResources(), R.color.gray_06_40, null);
                String partnerBorderColor = hostPartnerHostInfo != null ? hostPartnerHostInfo.getBorderColor() : null;
                if (partnerBorderColor != null && !partnerBorderColor.isEmpty()) {
                    try {
                        borderColor = Color.parseColor(partnerBorderColor);
                    } catch (IllegalArgumentException e) {
                        // keep the default color
                    }
                }
                roundingParams.setBorderWidth(borderWidth);
                roundingParams.setBorderColor(borderColor);
                // Scaling the image down inside the border keeps the picture within the ring
                // instead of having the border drawn over it.
                roundingParams.setScaleDownInsideBorders(true);
                hierarchy.setRoundingParams(roundingParams);
            }
            SimpleDraweeView hostImageView = this.avatar5;
            BindingAdapters.setImageUri(hostImageView, hostThumbnailUrl, hostImageView.getResources().getDimension(R.dimen.room_list_host_profile_size));
            TextViewBindingAdapter.setText(this.secondTitleText, starsText);
            TextViewBindingAdapter.setText(this.label, starRankingText);
            BindingAdapters.setGone(this.label, starRankingGone);
            BindingAdapters.setGone(this.avatar6, teamSymbolGone);
            SimpleDraweeView teamSymbolView = this.avatar6;
            // The team symbol is loaded at team_symbol_size_room_list, and the view is hidden when
            // the room has no symbol URL.
            BindingAdapters.setImageUri(teamSymbolView, hostTeamSymbolUrl, teamSymbolView.getResources().getDimension(R.dimen.team_symbol_size_room_list));
            TextViewBindingAdapter.setDrawableEnd(this.timeText, privateRoomDrawable);
            TextViewBindingAdapter.setText(this.timeText, liveRoomName);
            BindingAdapters.setVisible(this.viewersText, liveRoomFlag);
        }
        // Runs only on a full rebind, which makes the activated state on these two views a
        // one-time setup that no later room change touches.
        if ((dirtyFlags & 0x2L) != 0 && getBuildSdkInt() >= 11) {
                this.subtitleText.setActivated(true);
                this.label.setActivated(true);
        }
    }
}
