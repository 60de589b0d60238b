/*
 * Fills a live-room profile popup's views from a UserInfo, the room's host and participant info,
 * and several boolean and Boolean flags, using Android data binding. Each setter stores its value,
 * sets one bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object's lock and recomputes only the view groups whose masks overlap them. While
 * it decides, each branch taken adds a further bit to its local copy of the flags, so later steps
 * can tell which path was chosen. setVariable routes numeric variable ids to the setters, and
 * invalidateAll sets a bit that every mask contains, which forces a full rebind.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.FanUserInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.PartnerHostInfo;
import com.galtedor.bora.api.client.model.SimpleTeamInfo;
import com.galtedor.bora.api.client.model.SimpleUserLevelInfo;
import com.galtedor.bora.api.client.model.UserDecorationInfo;
import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.BaseDraweeView;
import com.obbetra.bora.base.widget.FanProfileView;
import com.obbetra.bora.base.widget.ProfileImageView;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import app.data.BindingAdapters;
import app.ui.slot.SlotLayout;
import kotlin.collections.CollectionsKt;
import shared.helper.android.data.format.common.util.FormatUtils;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Writes to the views its superclass holds plus overlayView, avatarImage and divider; the variable
 * fields it assigns, such as userInfo or host, are not declared here and come from
 * LiveRoomParticipantBinding3.
 */
public class ProfilePopupBinding extends LiveRoomParticipantBinding3 {

    /**
     * Maps resource ids of views that have an id but no binding expression to the slot each gets
     * in the array that mapBindings fills; they take slots 29 to 37, after the views that
     * expressions write to.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /** The popup's "more" menu button and the menu's inputs (ProfileOptionsUpdater): the shown user is the viewer; the viewer may manage the room's managers. */
    public ImageButton more;
    public boolean isSelf;
    public boolean canManage;

    static
    {
        sViewsWithIds.put(R.id.panel, 29);
        sViewsWithIds.put(R.id.report, 30);
        sViewsWithIds.put(R.id.more, 31);
        sViewsWithIds.put(R.id.user_info_layout, 32);
        sViewsWithIds.put(R.id.label_top_fans, 33);
        sViewsWithIds.put(R.id.fan_board, 34);
        sViewsWithIds.put(R.id.followers_label, 35);
        sViewsWithIds.put(R.id.stars_label, 36);
        sViewsWithIds.put(R.id.consumed_diamonds_label, 37);
    }

    /**
     * Gone whenever ageHidden is true, in step with nameView.
     */
    public final View overlayView;
    /**
     * Shows the partner host's named badge image and is gone when the user has no partner host
     * info.
     */
    public final SimpleDraweeView avatarImage;
    /**
     * Gone when the user has neither a positive star ranking nor a positive diamond ranking.
     */
    public final View divider;
    // one bit per changed variable or derived expression
    public long dirtyFlags = -1L;

    /**
     * Lets mapBindings walk the inflated root and collect 38 views, the last nine of them found
     * through sViewsWithIds.
     */
    public ProfilePopupBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }

    /**
     * Hands the collected views to the superclass in the order its constructor takes them, then
     * clears the tag of each view an expression writes to.
     */
    private ProfilePopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (TextView) bindings[11]
                , (TextView) bindings[21]
                , (TextView) bindings[37]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (ImageView) bindings[23]
                , (View) bindings[25]
                , (FanProfileView) bindings[16]
                , (FanProfileView) bindings[17]
                , (FanProfileView) bindings[18]
                , (TextView) bindings[34]
                , (SimpleDraweeView) bindings[6]
                , (TextView) bindings[22]
                , (TextView) bindings[19]
                , (TextView) bindings[35]
                , (TextView) bindings[9]
                , (View) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[26]
                , (TextView) bindings[33]
                , (ImageButton) bindings[31]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[29]
                , (ProfileImageView) bindings[27]
                , (ImageButton) bindings[30]
                , (ImageView) bindings[24]
                , (TextView) bindings[3]
                , (TextView) bindings[20]
                , (TextView) bindings[36]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[15]
                , (BaseDraweeView) bindings[14]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[32]
        );
        // The same button that slot 31 supplies to the superclass, also held in this class's own
        // field.
        this.more = (ImageButton) bindings[31];
        this.nameView.setTag(null);
        this.levelView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.firstImageView.setTag(null);
        this.firstView.setTag(null);
        this.firstFanProfile.setTag(null);
        this.secondFanProfile.setTag(null);
        this.thirdFanProfile.setTag(null);
        this.draweeView.setTag(null);
        this.followButton.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        this.secondView.setTag(null);
        this.seventhTextView.setTag(null);
        this.inviteButton.setTag(null);
        this.overlayView = (View) bindings[10];
        this.overlayView.setTag(null);
        this.avatarImage = (SimpleDraweeView) bindings[28];
        this.avatarImage.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.ninthTextView.setTag(null);
        this.profileImageView.setTag(null);
        this.secondImageView.setTag(null);
        this.tenthTextView.setTag(null);
        this.eleventhTextView.setTag(null);
        this.twelfthTextView.setTag(null);
        this.linearLayout.setTag(null);
        this.thirteenthTextView.setTag(null);
        this.baseDraweeView.setTag(null);
        this.secondLayout.setTag(null);
        // Marks root with this binding under the data binding library's id, so the binding can be
        // found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Without this call nothing would be bound until some setter ran.
        invalidateAll();
    }

    // setters
    @Override
    public void setFanVisible(boolean isFanVisible)
    {
        // Each setter follows one pattern: store the value, set its own bit under the lock,
        // announce the property id that setVariable also routes here, and request a rebind. Bit 4
        // feeds only the invite button block, mask 0xc94.
        this.fanVisible = isFanVisible;
        synchronized (this)
        {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLive(boolean isLive)
    {
        // Bit 512 belongs only to mask 0xb00, the live-action icon block.
        this.live = isLive;
        synchronized (this)
        {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setParticipantInfo(LiveRoomParticipantInfo participantInfo)
    {
        // Bit 2 falls in mask 0x9e3, so a new participant recomputes whether the invite controls
        // show.
        this.participantInfo = participantInfo;
        synchronized (this)
        {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setMuted(boolean isMuted)
    {
        // Bit 16 is in mask 0xc94, where muted decides whether fanVisible may enable the invite
        // button.
        this.muted = isMuted;
        synchronized (this)
        {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setHostInfo(LiveRoomParticipantInfo hostInfo)
    {
        // Bit 1024 is in mask 0xc94, since host info decides which user counts as invited.
        this.hostInfo = hostInfo;
        synchronized (this)
        {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean isSelected)
    {
        // Bit 1 is in mask 0x9e3; selected matters there only when host is false.
        this.selected = isSelected;
        synchronized (this)
        {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setHost(boolean isHost)
    {
        // Bit 256 reaches three blocks: invite visibility (0x9e3), the live-action icon (0xb00)
        // and the follow button with firstImageView (0x900).
        this.host = isHost;
        synchronized (this)
        {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setRoomState(SlotLayout roomState)
    {
        // Bit 64 is in mask 0x9e3; only the guest count of the room state is read.
        this.roomState = roomState;
        synchronized (this)
        {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public void setFanCount(Boolean fanCount)
    {
        // Bit 32 is in mask 0x9e3, where fanCount is read only for a non-host with selected true.
        this.fanCount = fanCount;
        synchronized (this)
        {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    public void setOnline(Boolean isOnline)
    {
        // Bit 8 is in mask 0x888, so an online change alone refreshes only the age row and
        // overlay.
        this.online = isOnline;
        synchronized (this)
        {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(UserInfo userInfo)
    {
        // Bit 128 is in almost every mask, so a new user refreshes nearly every view.
        this.userInfo = userInfo;
        synchronized (this)
        {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are read after the snapshot, and every later step works from these locals.
        boolean isSelected = this.selected;
        LiveRoomParticipantInfo participantInfo = this.participantInfo;
        boolean isFanVisible = this.fanVisible;
        Boolean isOnline = this.online;
        boolean isMuted = this.muted;
        Boolean fanCount = this.fanCount;
        SlotLayout roomState = this.roomState;
        UserInfo userInfo = this.userInfo;
        boolean isHost = this.host;
        boolean isLive = this.live;
        LiveRoomParticipantInfo hostInfo = this.hostInfo;
        // Mask 0xc94 is the full-rebind, userInfo, hostInfo, muted and fanVisible bits, the inputs
        // of the invite button's text and state.
        long inviteFlags = dirtyFlags & 0xc94L;
        String hostHakunaId;
        if (inviteFlags != 0L)
        {
            if (inviteFlags != 0L)
            {
                // Records in the local flags which side of isMuted was taken: 0x200000 for muted,
                // 0x100000 for not muted.
                dirtyFlags |= isMuted ? 2097152L : 1048576L;
            }
            if (hostInfo != null)
            {
                // The host info's id is compared with the user's below to decide isInvitedUser.
                hostHakunaId = hostInfo.getHakunaId();
            }
            else
            {
                hostHakunaId = null;
            }
        }
        else
        {
            hostHakunaId = null;
        }
        int ageIsZero;
        boolean statusEmpty;
        boolean starRankHidden;
        boolean diamondRankHidden;
        int hasStarRank;
        String teamName;
        String symbolUrl;
        String country;
        String status;
        SimpleUserLevelInfo userLevel;
        String decorationUrl;
        String followersCountString;
        String gender;
        String displayName;
        boolean noPartnerHost;
        String profileImageUrl;
        String namedBadgeImageUrl;
        FanUserInfo thirdFan;
        FanUserInfo firstFan;
        boolean noTeam;
        String diamondRankingTop;
        int diamondRankingValue;
        String starRankingTop;
        String consumedDiamondsString;
        FanUserInfo secondFan;
        boolean unknownCountry;
        String ageString;
        String receivedStarsString;
        String hakunaIdString;
        boolean hasHakunaId;
        String userHakunaId;
        boolean isInvitedUser;
        // 0xc9c is 0xc94 plus the online bit, so any user, online or invite input opens this
        // block. Inside it, narrower masks pick what is recomputed, and each value not recomputed
        // is set to null, zero or false.
        if ((dirtyFlags & 0xc9cL) != 0L)
        {
            // 0x888 is the full-rebind, userInfo and online bits, the inputs of the age row's
            // visibility.
            long ageFlags = dirtyFlags & 0x888L;
            if (ageFlags != 0L)
            {
                int age;
                if (userInfo != null)
                {
                    age = userInfo.getAge();
                }
                else
                {
                    // A null user gives age 0, and a zero age hides the age row.
                    age = 0;
                }
                if ((dirtyFlags & 0x880L) != 0L)
                {
                    // The age text is formatted only when the user changed or on a full rebind,
                    // not when only online changed.
                    ageString = FormatUtils.formatNumber(age, false);
                }
                else
                {
                    ageString = null;
                }
                if (age == 0)
                {
                    ageIsZero = 1;
                }
                else
                {
                    ageIsZero = 0;
                }
                if (ageFlags != 0L)
                {
                    if (ageIsZero != 0)
                    {
                        // 0x8000 marks a zero age and 0x4000 a nonzero one; only the nonzero case
                        // reads isOnline later.
                        dirtyFlags |= 0x8000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            else
            {
                ageString = null;
                ageIsZero = 0;
            }
            if ((dirtyFlags & 0xc94L) != 0L)
            {
                if (userInfo != null)
                {
                    userHakunaId = userInfo.getHakunaId();
                }
                else
                {
                    userHakunaId = null;
                }
                if ((dirtyFlags & 0x880L) != 0L)
                {
                    boolean empty = TextUtils.isEmpty(userHakunaId);
                    // Builds the id label from the profile_hakuna_id format string even when the
                    // id is null or empty; hasHakunaId controls the follow button instead.
                    hakunaIdString = this.seventhTextView.getResources().getString(R.string.profile_hakuna_id, userHakunaId);
                    hasHakunaId = !empty;
                }
                else
                {
                    hakunaIdString = null;
                    hasHakunaId = false;
                }
                if (userHakunaId != null)
                {
                    // True when the shown user is the one the host info names, which turns the
                    // invite button into a cancel button. Example: user id "u1" and host info id
                    // "u1" give true; a null host info gives false.
                    isInvitedUser = userHakunaId.equals(hostHakunaId);
                }
                else
                {
                    isInvitedUser = false;
                }
            }
            else
            {
                userHakunaId = null;
                hakunaIdString = null;
                isInvitedUser = false;
                hasHakunaId = false;
            }
            // 0x880 is the userInfo bit or a full rebind; everything read from UserInfo is
            // recomputed only then.
            long userFlags = dirtyFlags & 0x880L;
            if (userFlags != 0L)
            {
                SimpleTeamInfo team;
                int followersCount;
                UserDecorationInfo decoration;
                Integer starRanking;
                Integer diamondRanking;
                long consumedDiamonds;
                long receivedStars;
                if (userInfo != null)
                {
                    status = userInfo.getStatus();
                    consumedDiamonds = userInfo.getConsumedDiamonds();
                    userLevel = userInfo.getUserLevel();
                    team = userInfo.getTeam();
                    followersCount = userInfo.getFollowersCount();
                    gender = userInfo.getGender();
                    displayName = userInfo.getDisplayName();
                    decoration = userInfo.getDecoration();
                    starRanking = userInfo.getStarRanking();
                    receivedStars = userInfo.getReceivedStars();
                    diamondRanking = userInfo.getDiamondRanking();
                    profileImageUrl = userInfo.getProfileImageUrl();
                    country = userInfo.getCountry();
                }
                else
                {
                    // With no user, every count falls to 0 and every text or URL to null, so the
                    // views show empty values rather than old ones.
                    country = null;
                    consumedDiamonds = 0L;
                    receivedStars = 0L;
                    status = null;
                    userLevel = null;
                    team = null;
                    followersCount = 0;
                    gender = null;
                    displayName = null;
                    decoration = null;
                    starRanking = null;
                    diamondRanking = null;
                    profileImageUrl = null;
                }
                PartnerHostInfo partnerHostInfo = userInfo != null ? userInfo.getPartnerHostInfo() : null;
                namedBadgeImageUrl = partnerHostInfo != null ? partnerHostInfo.getNamedBadgeImageUrl() : null;
                // getOrNull returns null past the end of the list, so a user with fewer than three
                // top fans passes null to the remaining fan views.
                thirdFan = userInfo != null ? CollectionsKt.getOrNull(userInfo.getTopFanInfos(), 2) : null;
                firstFan = userInfo != null ? CollectionsKt.getOrNull(userInfo.getTopFanInfos(), 0) : null;
                boolean hasPartnerHost = partnerHostInfo != null;
                secondFan = userInfo != null ? CollectionsKt.getOrNull(userInfo.getTopFanInfos(), 1) : null;
                // A null status does not count as empty, so the status view is gone only for an
                // empty string.
                statusEmpty = status != null ? status.isEmpty() : false;
                consumedDiamondsString = FormatUtils.formatCount((int) consumedDiamonds);
                noTeam = team == null;
                followersCountString = FormatUtils.formatCount(followersCount);
                starRankingTop = this.tenthTextView.getResources().getString(R.string.ranking_top, starRanking);
                // safeUnbox turns a null ranking into 0, which counts as no ranking.
                int starRankingValue = ViewDataBinding.safeUnbox(starRanking);
                receivedStarsString = FormatUtils.formatCount((int) receivedStars);
                diamondRankingValue = ViewDataBinding.safeUnbox(diamondRanking);
                diamondRankingTop = this.secondTextView.getResources().getString(R.string.ranking_top, diamondRanking);
                noPartnerHost = !hasPartnerHost;
                if (team != null)
                {
                    teamName = team.getTeamName();
                    symbolUrl = team.getSymbolUrl();
                }
                else
                {
                    teamName = null;
                    symbolUrl = null;
                }
                decorationUrl = decoration != null ? decoration.getProfileDecorationUrl() : null;
                if (country != null)
                {
                    // A country equal to "XX", in any letter case, hides the country text, the
                    // flag and secondView; a null country leaves them visible.
                    unknownCountry = country.equalsIgnoreCase("XX");
                }
                else
                {
                    unknownCountry = false;
                }
                // A ranking counts only when positive, so 0, a negative value and null all hide
                // its label.
                starRankHidden = starRankingValue <= 0;
                if (starRankingValue > 0)
                {
                    hasStarRank = 1;
                }
                else
                {
                    hasStarRank = 0;
                }
                diamondRankHidden = diamondRankingValue <= 0;
                if (userFlags != 0L)
                {
                    if (hasStarRank != 0)
                    {
                        // 0x8000000 marks a star ranking and 0x4000000 its absence; the diamond
                        // ranking is consulted for the divider only in the second case.
                        dirtyFlags |= 0x8000000L;
                    }
                    else
                    {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
            else
            {
                hasStarRank = 0;
                noPartnerHost = false;
                starRankHidden = false;
                diamondRankHidden = false;
                noTeam = false;
                statusEmpty = false;
                diamondRankingTop = null;
                followersCountString = null;
                gender = null;
                displayName = null;
                decorationUrl = null;
                userLevel = null;
                profileImageUrl = null;
                namedBadgeImageUrl = null;
                status = null;
                teamName = null;
                symbolUrl = null;
                diamondRankingValue = 0;
                consumedDiamondsString = null;
                starRankingTop = null;
                receivedStarsString = null;
                unknownCountry = false;
                secondFan = null;
                thirdFan = null;
                firstFan = null;
                country = null;
            }
        }
        else
        {
            // These are the defaults for a pass in which none of the user, online, invite or
            // full-rebind bits is set; the view writes that would read them are skipped by the
            // same masks.
            ageString = null;
            consumedDiamondsString = null;
            diamondRankingValue = 0;
            unknownCountry = false;
            noPartnerHost = false;
            starRankHidden = false;
            diamondRankHidden = false;
            noTeam = false;
            statusEmpty = false;
            thirdFan = null;
            followersCountString = null;
            gender = null;
            hakunaIdString = null;
            displayName = null;
            decorationUrl = null;
            userLevel = null;
            profileImageUrl = null;
            namedBadgeImageUrl = null;
            receivedStarsString = null;
            status = null;
            teamName = null;
            symbolUrl = null;
            hasStarRank = 0;
            ageIsZero = 0;
            hasHakunaId = false;
            isInvitedUser = false;
            userHakunaId = null;
            starRankingTop = null;
            diamondRankingTop = null;
            secondFan = null;
            firstFan = null;
            country = null;
        }
        // 0x9e3 is the full-rebind, selected, participantInfo, fanCount, roomState, userInfo and
        // host bits, the inputs that decide whether the invite controls show.
        long hostFlags = dirtyFlags & 0x9e3L;
        if (hostFlags != 0L && hostFlags != 0L)
        {
            if (isHost)
            {
                // 0x800000 marks host and 0x400000 non-host; only the non-host case lets
                // isSelected count below.
                dirtyFlags |= 0x800000L;
            }
            else
            {
                dirtyFlags |= 0x400000L;
            }
        }
        // 0xb00 is the full-rebind, host and live bits, the inputs of the live-action icon.
        long liveFlags = dirtyFlags & 0xb00L;
        boolean notLive;
        if (liveFlags != 0L)
        {
            notLive = !isLive;
            if (liveFlags != 0L)
            {
                if (notLive)
                {
                    dirtyFlags |= 0x20000L;
                }
                else
                {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        else
        {
            notLive = false;
        }
        boolean ageHidden;
        if ((dirtyFlags & 0x4000L) != 0L)
        {
            // Reached only for a nonzero age. The row hides unless isOnline is true, and a null
            // isOnline unboxes to false. Example: age 25 with online null gives ageHidden true.
            ageHidden = !ViewDataBinding.safeUnbox(isOnline);
        }
        else
        {
            ageHidden = false;
        }
        // The diamond ranking is looked at only when there is no star ranking; either one keeps
        // the divider.
        boolean hasDiamondRank = (dirtyFlags & 0x4000000L) != 0L && diamondRankingValue > 0;
        if ((dirtyFlags & 0x10000L) != 0L && (dirtyFlags & 0x9e3L) != 0L)
        {
            if (isHost)
            {
                dirtyFlags |= 0x800000L;
            }
            else
            {
                dirtyFlags |= 0x400000L;
            }
        }
        // A zero age hides the row whatever online holds, so ageHidden ends as age 0 or not
        // online.
        if ((dirtyFlags & 0x888L) != 0L)
        {
            if (ageIsZero != 0)
            {
                ageHidden = true;
            }
        }
        else
        {
            ageHidden = false;
        }
        boolean liveActionHidden;
        if ((dirtyFlags & 0xb00L) != 0L)
        {
            // The icon hides when not live and, while live, hides only when host is true, so it
            // shows only while live with host false.
            if (notLive)
            {
                liveActionHidden = true;
            }
            else
            {
                liveActionHidden = isHost;
            }
        }
        else
        {
            liveActionHidden = false;
        }
        // Unless the invite inputs changed and the user is muted, fanVisible is dropped here; it
        // can enable the invite button only while muted.
        if ((dirtyFlags & 0xc94L) == 0L || !isMuted)
        {
            isFanVisible = false;
        }
        // Example: star ranking 0 and diamond ranking 3 give hasStarRank 0 and hasDiamondRank
        // true, so noRanking is false and the divider stays.
        boolean noRanking = (dirtyFlags & 0x880L) != 0L ? !(hasStarRank != 0 ? true : hasDiamondRank) : false;
        boolean hostOrUnselected;
        if ((dirtyFlags & 0x400000L) != 0L)
        {
            // For a non-host this is the negation of isSelected; the host case sets it to true
            // just below, so it ends as host or not selected.
            hostOrUnselected = !isSelected;
        }
        else
        {
            hostOrUnselected = false;
        }
        long hostOrUnselectedFlags = dirtyFlags & 0x9e3L;
        if (hostOrUnselectedFlags != 0L)
        {
            if (isHost)
            {
                hostOrUnselected = true;
            }
            if (hostOrUnselectedFlags != 0L)
            {
                if (hostOrUnselected)
                {
                    dirtyFlags |= 0x80000000L;
                }
                else
                {
                    dirtyFlags |= 0x40000000L;
                }
            }
        }
        else
        {
            hostOrUnselected = false;
        }
        long fanCountFlags = dirtyFlags & 0x40000000L;
        boolean fanCountSet;
        if (fanCountFlags != 0L)
        {
            // Read only when host is false and selected is true (0x40000000); a null fanCount
            // counts as false.
            fanCountSet = ViewDataBinding.safeUnbox(fanCount);
            if (fanCountFlags != 0L)
            {
                if (fanCountSet)
                {
                    dirtyFlags |= 0x2000L;
                }
                else
                {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        else
        {
            fanCountSet = false;
        }
        int noParticipant;
        // With fanCount true and no participant, the invite controls are to be hidden.
        if ((dirtyFlags & 0x2000L) != 0L && participantInfo == null)
        {
            noParticipant = 1;
        }
        else
        {
            noParticipant = 0;
        }
        // Clears the result unless the fanCount branch was the one taken.
        if ((dirtyFlags & 0x40000000L) == 0L || !fanCountSet)
        {
            noParticipant = 0;
        }
        long noParticipantFlags = dirtyFlags & 0x9e3L;
        if (noParticipantFlags != 0L)
        {
            // Combined result: host, not selected, or fanCount with no participant.
            if (hostOrUnselected)
            {
                noParticipant = 1;
            }
            if (noParticipantFlags != 0L)
            {
                if (noParticipant != 0)
                {
                    dirtyFlags |= 0x20000000L;
                }
                else
                {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        else
        {
            noParticipant = 0;
        }
        int roomEmpty;
        // When none of those hold, a null roomState or a guest count of 0 still hides the
        // controls. Example: host false, selected true, fanCount false and 0 guests give roomEmpty
        // 1.
        if ((dirtyFlags & 0x10000000L) != 0L && (roomState != null ? roomState.getGuestCount() : 0) == 0)
        {
            roomEmpty = 1;
        }
        else
        {
            roomEmpty = 0;
        }
        long roomEmptyFlags = dirtyFlags & 0x9e3L;
        if (roomEmptyFlags != 0L)
        {
            if (noParticipant != 0)
            {
                roomEmpty = 1;
            }
            if (roomEmptyFlags != 0L)
            {
                if (roomEmpty != 0)
                {
                    dirtyFlags |= 0x80000L;
                }
                else
                {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        else
        {
            roomEmpty = 0;
        }
        long participantFlags = dirtyFlags & 0x40000L;
        int hasParticipant;
        if (participantFlags != 0L)
        {
            // Reached only when roomEmpty is 0; a present participant leads to the id comparison
            // below.
            if (participantInfo != null)
            {
                hasParticipant = 1;
            }
            else
            {
                hasParticipant = 0;
            }
            if (participantFlags != 0L)
            {
                if (hasParticipant != 0)
                {
                    dirtyFlags |= 0x2000000L;
                }
                else
                {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        else
        {
            hasParticipant = 0;
        }
        boolean inviteHidden;
        if ((dirtyFlags & 0x2000000L) != 0L)
        {
            String participantHakunaId;
            if (participantInfo != null)
            {
                participantHakunaId = participantInfo.getHakunaId();
            }
            else
            {
                participantHakunaId = null;
            }
            if (userInfo != null)
            {
                // Reads the user's id again here, because userHakunaId was only filled when an
                // invite input changed.
                userHakunaId = userInfo.getHakunaId();
            }
            if (participantHakunaId != null)
            {
                // The controls hide when the participant is the user shown. Example: participant
                // id "u1" and user id "u1" give true; a participant with a null id gives false.
                inviteHidden = participantHakunaId.equals(userHakunaId);
            }
            else
            {
                inviteHidden = false;
            }
        }
        else
        {
            inviteHidden = false;
        }
        // Drops that comparison unless the participant branch was taken; roomEmpty then forces
        // hiding, so the result is roomEmpty or a participant id equal to the user's id.
        if ((dirtyFlags & 0x40000L) == 0L || hasParticipant == 0)
        {
            inviteHidden = false;
        }
        // Both masks are taken after all derived bits are added, though only the variable bits
        // they cover count.
        long inviteButtonFlags = dirtyFlags & 0xc94L;
        long inviteVisibilityFlags = dirtyFlags & 0x9e3L;
        if (inviteVisibilityFlags != 0L)
        {
            if (roomEmpty != 0)
            {
                inviteHidden = true;
            }
        }
        else
        {
            inviteHidden = false;
        }
        // Each view fed from UserInfo is written only on a user change or a full rebind.
        if ((dirtyFlags & 0x880L) != 0L)
        {
            TextViewBindingAdapter.setText(this.nameView, ageString);
            TextViewBindingAdapter.setText(this.levelView, consumedDiamondsString);
            TextViewBindingAdapter.setText(this.firstTextView, country);
            BindingAdapters.setGoneWhen(this.firstTextView, unknownCountry);
            TextViewBindingAdapter.setText(this.secondTextView, diamondRankingTop);
            BindingAdapters.setGoneWhen(this.secondTextView, diamondRankHidden);
            this.firstFanProfile.setFanInfo(firstFan);
            this.secondFanProfile.setFanInfo(secondFan);
            this.thirdFanProfile.setFanInfo(thirdFan);
            BindingAdapters.setCountryFlagCode(this.draweeView, country);
            BindingAdapters.setGoneWhen(this.draweeView, unknownCountry);
            // Following needs an id, so a null or empty id disables the button.
            this.followButton.setEnabled(hasHakunaId);
            TextView view = this.followButton;
            // A null user counts as neither following nor followed by, which picks the plain
            // follow text.
            boolean following = userInfo != null && userInfo.getFollowing();
            CharSequence followText = view.getContext()
                    .getString(following ? R.string.button_following
                    : (userInfo != null && userInfo.getFollowedBy()) ? R.string.button_follow_back
                    : R.string.button_follow);
            // The activated state mirrors following, so the button's state-based styling can tell
            // the two apart.
            view.setActivated(following);
            if (!following)
            {
                // Only the follow and follow-back texts pass through followLabel; the following
                // text is set unchanged.
                followText = FormatUtils.followLabel(followText);
            }
            view.setText(followText);
            TextViewBindingAdapter.setText(this.fifthTextView, followersCountString);
            ProfilePopupDialogFragment.setGender(this.sixthTextView, gender);
            BindingAdapters.setGoneWhen(this.secondView, unknownCountry);
            TextViewBindingAdapter.setText(this.seventhTextView, hakunaIdString);
            BindingAdapters.setGone(this.avatarImage, noPartnerHost);
            BindingAdapters.setImageUriDefaultSize(this.avatarImage, namedBadgeImageUrl, null, null);
            BindingAdapters.setGone(this.divider, noRanking);
            TextViewBindingAdapter.setText(this.ninthTextView, displayName);
            this.profileImageView.setDecorator(decorationUrl);
            this.profileImageView.setImageUri(profileImageUrl);
            this.profileImageView.setLevel(userLevel);
            TextViewBindingAdapter.setText(this.tenthTextView, starRankingTop);
            BindingAdapters.setGoneWhen(this.tenthTextView, starRankHidden);
            TextViewBindingAdapter.setText(this.eleventhTextView, receivedStarsString);
            TextViewBindingAdapter.setText(this.twelfthTextView, status);
            BindingAdapters.setGoneWhen(this.twelfthTextView, statusEmpty);
            BindingAdapters.setGoneWhen(this.linearLayout, noTeam);
            TextViewBindingAdapter.setText(this.thirteenthTextView, teamName);
            BaseDraweeView teamSymbolImage = this.baseDraweeView;
            // The team symbol loads at the team_symbol_size_profile dimension read from the view's
            // resources.
            BindingAdapters.setImageUri(teamSymbolImage, symbolUrl, teamSymbolImage.getResources().getDimension(R.dimen.team_symbol_size_profile));
        }
        // The age row and overlay follow mask 0x888, so an online change alone refreshes them.
        if ((dirtyFlags & 0x888L) != 0L)
        {
            BindingAdapters.setGoneWhen(this.nameView, ageHidden);
            BindingAdapters.setGone(this.overlayView, ageHidden);
        }
        // These two ranking labels take a fixed activated state that no variable affects, so it is
        // set only on a full rebind, bit 0x800.
        if ((0x800L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11)
        {
            this.secondTextView.setActivated(true);
            this.tenthTextView.setActivated(true);
        }
        // When host is true, firstImageView and the follow button are gone; mask 0x900 reacts to
        // host changes and full rebinds.
        if ((0x900L & dirtyFlags) != 0L)
        {
            BindingAdapters.setGoneWhen(this.firstImageView, isHost);
            BindingAdapters.setGoneWhen(this.followButton, isHost);
        }
        // A change to any input of inviteHidden reapplies it to both firstView and inviteButton.
        if (inviteVisibilityFlags != 0L)
        {
            BindingAdapters.setGoneWhen(this.firstView, inviteHidden);
            BindingAdapters.setGoneWhen(this.inviteButton, inviteHidden);
        }
        if (inviteButtonFlags != 0L)
        {
            TextView view = this.inviteButton;
            String message = "hakunaId = " + userHakunaId + ", invitedInfo = " + hostInfo + ", isInvitedUser = " + isInvitedUser;
            // Activated only for a cancel, when host info is present and names this user.
            view.setActivated(hostInfo != null && isInvitedUser);
            // Enabled for a cancel, or for an invite when fanVisible survived the muted check
            // above.
            view.setEnabled(isInvitedUser || isFanVisible);
            CharSequence inviteText;
            if (isInvitedUser)
            {
                inviteText = view.getContext()
                        .getString(R.string.profile_popup_button_cancel_invitation);
            }
            else
            {
                // The icon follows the enabled state just set, so setEnabled has to run before
                // this line.
                int iconRes = view.isEnabled() ? R.drawable.ic_miniprofile_invite_nor
                        : R.drawable.ic_miniprofile_invite_dim;
                SpannableString spannable = new SpannableString(new StringBuilder("   ")
                        .append(view.getContext()
                        .getString(R.string.profile_popup_button_invite_as_guest)).toString());
                // the leading blank is replaced by the invite icon
                spannable.setSpan(new ImageSpan(view.getContext(), iconRes, 1), 0, 1, 33);
                inviteText = spannable;
            }
            view.setText(inviteText);
            // The text color follows the enabled state, gray_01 when enabled and gray_04 when not,
            // resolved against the view context's theme.
            int colorRes = view.isEnabled() ? R.color.gray_01
                    : R.color.gray_04;
            Context context = view.getContext();
            Resources resources = context.getResources();
            Context themeContext = view.getContext();
            view.setTextColor(ResourcesCompat.getColor(resources, colorRes, themeContext.getTheme()));
            // Below API 26 the view is invalidated and laid out again explicitly after the text
            // and color change.
            if (Build.VERSION.SDK_INT < 26)
            {
                view.invalidate();
                view.requestLayout();
            }
        }
        // The live-action icon is gone when not live or when host is true.
        if ((dirtyFlags & 0xb00L) != 0L)
        {
            BindingAdapters.setGoneWhen(this.secondImageView, liveActionHidden);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        // True while any bit is set, including the -1 the field starts with before the
        // constructor's invalidateAll.
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2048 is part of every mask that executeBindings tests, so one bit rebinds every
            // view; the assignment replaces any pending bits instead of adding to them.
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Ids are the same ones the setters pass to notifyPropertyChanged. A Boolean is unboxed
        // for the boolean setters, so passing null there throws NullPointerException.
        if (117 == variableId)
        {
            setSelected((Boolean) variable);
        }
        else if (86 == variableId)
        {
            setParticipantInfo((LiveRoomParticipantInfo) variable);
        }
        else if (59 == variableId)
        {
            setFanVisible((Boolean) variable);
        }
        else if (282 == variableId)
        {
            setOnline((Boolean) variable);
        }
        else if (109 == variableId)
        {
            setMuted((Boolean) variable);
        }
        else if (243 == variableId)
        {
            setFanCount((Boolean) variable);
        }
        else if (242 == variableId)
        {
            setRoomState((SlotLayout) variable);
        }
        else if (284 == variableId)
        {
            setUserInfo((UserInfo) variable);
        }
        else if (120 == variableId)
        {
            setHost((Boolean) variable);
        }
        else if (79 == variableId)
        {
            setLive((Boolean) variable);
        }
        else
        {
            if (112 != variableId)
            {
                // An unknown id leaves everything as it was and reports false.
                return false;
            }
            setHostInfo((LiveRoomParticipantInfo) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, so only the setters trigger rebinds; a change
        // inside a UserInfo already set is not seen until it is set again.
        return false;
    }
}
