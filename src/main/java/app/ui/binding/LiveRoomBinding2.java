/*
 * Abstract data binding for the live room screen. It holds the screen's views as public final
 * fields and has nine binding variables whose abstract setters a concrete subclass implements. The
 * constructor takes most views as arguments and looks up the rest by id on the root view. Many
 * views end up under two or three field names, and three helper methods give the room screen other
 * names for one getter and two setters.
 */
package app.ui.binding;

import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.base.widget.AnimatingDraweeView;
import com.obbetra.bora.base.widget.EntranceEffectContainerView;
import com.obbetra.bora.base.widget.GiftContainerView;
import com.obbetra.bora.base.widget.GuestBackgroundView;
import com.obbetra.bora.base.widget.HostBackgroundView;
import com.obbetra.bora.base.widget.UserNameTag;
import com.obbetra.bora.base.widget.recyclerview.VerticalFadeOutRecyclerView;
import com.obbetra.bora.ui.live.LiveRoomAnnouncementContainer;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;
import com.obbetra.bora.ui.notice.NoticeView;
import com.obbetra.bora.ui.playcenter.dice.DiceView;
import com.obbetra.bora.ui.playcenter.poll.PollResultView;
import com.obbetra.bora.ui.playcenter.poll.PollView;
import com.obbetra.bora.ui.roulette.RouletteView;

import app.live.event.message.LiveRoomSlots;
import app.live.event.message.LiveRoomViewModel;
import app.live.room.LiveChatAdapter;
import app.live.room.ParticipantAdapter;
import app.live.room.RouletteViewModel;
import app.playcenter.dice.state.DiceViewModel;
import app.live.poll.ui.PollViewModel;

public abstract class LiveRoomBinding2 extends ViewDataBinding {

    /**
     * Nothing in this class assigns the nine variable fields. A value reaches them only if an
     * implementation of the matching setter stores it; until then each one is null.
     */
    public Rect visibleBounds;

    public EnterRoomInfo roomInfo;

    public LiveRoomViewModel primaryModel;

    public app.rx.delegate.ObservableHost userModel;

    public RouletteViewModel actionHandler;

    public DiceViewModel dataSource;

    public PollViewModel dataView;

    public LiveChatAdapter eventSource;

    public ParticipantAdapter bannerState;

    /**
     * Keeps each argument in one or more fields, often under a name unlike the argument's, so
     * trace the assignments rather than the names when looking for a view; menuButton and
     * exitButton, for example, both hold the exitButton argument.
     */
    public LiveRoomBinding2(Object bindingComponent, View root, int localFieldCount, LiveRoomAnnouncementContainer announcementView, Button attendButton, ToggleButton audioButton, Guideline barrier, ImageButton closeButton, EditText editText, VerticalFadeOutRecyclerView listView, ConstraintLayout content, Guideline contentGuideline, DiceView diceView, EntranceEffectContainerView entranceEffectView, ImageButton exitButton, ConstraintLayout footerView, AnimatingDraweeView giftImageView, GiftContainerView giftLandingView, LinearLayout guestView, GuestBackgroundView guestViewBackgroundLeft, GuestBackgroundView guestViewBackgroundMiddle, GuestBackgroundView guestViewBackgroundRight, ImageButton hamburgerButton, Guideline headerBottomGuideline, HostBackgroundView hostBackgroundView, UserNameTag hostLabelView, AnimatingDraweeView hostProfileView, Space hostSpace, Button hosttextButton, ImageButton imagetextButton, ImageButton luckyBagButton, ImageButton micButton, NoticeView noticeView, AnimatingDraweeView participantEntranceView1, AnimatingDraweeView participantEntranceView2, PollResultView pollResultView, PollView pollView, Button pollVoteSelectButton, Button pollVoteStartButton, Button pollVoteStopButton, RouletteView rouletteView, ImageView rouletteViewTopImageView, ImageView rouletteViewTopImageView2, ConstraintLayout rouletteViewTopLayout, Button sendButton, AnimatingDraweeView seatImageView, ImageButton seedButton, ImageButton shareButton, RecyclerView twoListView) {
        super(bindingComponent, root, localFieldCount);
        this.announcementContainer = announcementView;
        this.joinButton = attendButton;
        this.muteToggle = audioButton;
        this.closeButton = closeButton;
        this.messageInput = editText;
        // messageList holds the VerticalFadeOutRecyclerView passed as listView, while the field
        // listView further down holds twoListView; the argument and the field that share a name
        // are different views.
        this.messageList = listView;
        this.contentGuideline = contentGuideline;
        this.diceView = diceView;
        this.entranceEffectView = entranceEffectView;
        this.menuButton = exitButton;
        this.bottomLayout = footerView;
        this.giftView = giftImageView;
        this.giftContainer = giftLandingView;
        this.guestContainer = guestView;
        this.guestBackgroundLeft = guestViewBackgroundLeft;
        this.guestBackgroundCenter = guestViewBackgroundMiddle;
        this.guestBackgroundRight = guestViewBackgroundRight;
        // The shareButton field gets the hamburgerButton argument, while the shareButton argument
        // is stored in rightIconButton further down.
        this.shareButton = hamburgerButton;
        this.hostBackgroundView = hostBackgroundView;
        this.userNameTag = hostLabelView;
        this.hostAvatarView = hostProfileView;
        this.hostFollowButton = hosttextButton;
        this.giftButton = imagetextButton;
        // emojiButton holds the luckyBagButton argument and giftButton holds the imagetextButton
        // one.
        this.emojiButton = luckyBagButton;
        this.micButton = micButton;
        this.noticeView = noticeView;

        this.seatAvatarView1 = participantEntranceView1;
        this.seatAvatarView2 = participantEntranceView2;
        this.pollResultView = pollResultView;
        this.pollView = pollView;
        // The three poll button fields take the select, start and stop arguments in that order:
        // pollVoteButton, pollEndButton and pollCloseButton.
        this.pollVoteButton = pollVoteSelectButton;
        this.pollEndButton = pollVoteStartButton;
        this.pollCloseButton = pollVoteStopButton;
        this.rouletteView = rouletteView;
        // topImageView and bottomImageView take rouletteViewTopImageView and
        // rouletteViewTopImageView2 in that order.
        this.topImageView = rouletteViewTopImageView;
        this.bottomImageView = rouletteViewTopImageView2;
        this.overlayLayout = rouletteViewTopLayout;
        // The sendButton argument ends up in three fields, rollButton here and chatSendButton and
        // sendChatButton below, so a listener set through any one of them applies to all three.
        this.rollButton = sendButton;
        // effectView holds the seatImageView argument, and leftIconButton holds the seedButton
        // one.
        this.effectView = seatImageView;
        this.leftIconButton = seedButton;
        this.rightIconButton = shareButton;
        this.listView = twoListView;
        this.thumbnailList = twoListView;
        // The names the room screen uses: four are the views above under these names, the rest
        // are found by id; moreButton is the camera toggle.
        this.announcementView = announcementView;
        // giftPlayerView and giftContainer are the same GiftContainerView, just as chatEditText
        // and messageInput share the editText argument.
        this.giftPlayerView = giftLandingView;
        this.exitButton = exitButton;
        this.chatEditText = editText;
        // These lookups run once, at construction, against the root that is passed in.
        // findViewById returns null for an id absent from that tree, which leaves the final field
        // null for good, and a view of another type fails the implicit cast here with a
        // ClassCastException.
        this.audienceListButton = root.findViewById(com.obbetra.bora.R.id.audience_list_button);
        this.backgroundImageView = root.findViewById(com.obbetra.bora.R.id.background_image_view);
        this.cameraToggleButton = root.findViewById(com.obbetra.bora.R.id.camera_toggle_button);
        this.guestSettingButton = root.findViewById(com.obbetra.bora.R.id.guest_setting_button);
        this.hostStar = root.findViewById(com.obbetra.bora.R.id.host_star);
        this.liveBoost = root.findViewById(com.obbetra.bora.R.id.live_boost);
        this.liveMessageView = root.findViewById(com.obbetra.bora.R.id.live_message_view);
        this.liveSettingButton = root.findViewById(com.obbetra.bora.R.id.live_setting_button);
        this.moreButton = this.cameraToggleButton;
        this.playCenterButton = root.findViewById(com.obbetra.bora.R.id.play_center_button);
        this.rankingRoom = root.findViewById(com.obbetra.bora.R.id.ranking_room);
        this.rankingStar = root.findViewById(com.obbetra.bora.R.id.ranking_star);
        this.chatSendButton = sendButton;
        this.sendChatButton = sendButton;
        // These are also found by id rather than passed in, so the same null-if-absent rule
        // applies to them as to the lookups above.
        this.hostSpeakIndicator = root.findViewById(com.obbetra.bora.R.id.host_speak_indicator);
        this.sendFreeStarButton = root.findViewById(com.obbetra.bora.R.id.send_free_star_button);
        this.sendFreeStarAnim = root.findViewById(com.obbetra.bora.R.id.send_free_star_anim);
    }

    /** The chat send button (also under the name sendChatButton). */
    public final Button chatSendButton;

    /**
     * A third name for the same button as chatSendButton and rollButton.
     */
    public final Button sendChatButton;

    public final AnimatingDraweeView hostSpeakIndicator;

    public final ImageButton sendFreeStarButton;

    public final AnimatingDraweeView sendFreeStarAnim;

    /** The chat list's adapter (the eventSource variable). */
    public LiveChatAdapter getChatAdapter() {
        // Returns the field as it is, so the result is null until a setEventSource implementation
        // stores an adapter.
        return eventSource;
    }

    /** Sets the room the screen shows (the roomInfo variable). */
    public void setEnterRoomInfo(EnterRoomInfo enterRoomInfo) {
        // Delegates to the abstract setRoomInfo, so what happens on a null argument or a repeated
        // value is whatever setRoomInfo does.
        setRoomInfo(enterRoomInfo);
    }

    /** Sets the window insets the content keeps clear of (the visibleBounds variable). */
    public void setInsets(Rect insets) {
        setVisibleBounds(insets);
    }

    /**
     * These are second names for views already passed in: announcementView, giftPlayerView,
     * exitButton and chatEditText each equal a field in the block further down.
     */
    public final LiveRoomAnnouncementContainer announcementView;

    public final GiftContainerView giftPlayerView;

    public final ImageButton exitButton;

    public final EditText chatEditText;

    /**
     * This field and the ones down to rankingStar are filled by findViewById in the constructor,
     * unlike the fields passed as arguments.
     */
    public final ImageButton audienceListButton;

    public final AnimatingDraweeView backgroundImageView;

    /**
     * Found by id. moreButton is copied from this field after the lookup, so both are null
     * together if the id is missing.
     */
    public final ToggleButton cameraToggleButton;

    public final ImageButton guestSettingButton;

    public final TextView hostStar;

    public final ImageButton liveBoost;

    public final TextView liveMessageView;

    public final ImageButton liveSettingButton;

    public final ToggleButton moreButton;

    public final ImageButton playCenterButton;

    public final TextView rankingRoom;

    public final TextView rankingStar;


    /**
     * From here down, each field takes a constructor argument directly; announcementContainer is
     * the same object as announcementView above.
     */
    public final LiveRoomAnnouncementContainer announcementContainer;

    public final Button joinButton;

    public final ToggleButton muteToggle;

    public final ImageButton closeButton;

    public final EditText messageInput;

    public final VerticalFadeOutRecyclerView messageList;

    public final Guideline contentGuideline;

    public final DiceView diceView;

    public final EntranceEffectContainerView entranceEffectView;

    public final ImageButton menuButton;

    public final ConstraintLayout bottomLayout;

    public final AnimatingDraweeView giftView;

    public final GiftContainerView giftContainer;

    public final LinearLayout guestContainer;

    public final GuestBackgroundView guestBackgroundLeft;

    public final GuestBackgroundView guestBackgroundCenter;

    public final GuestBackgroundView guestBackgroundRight;

    public final ImageButton shareButton;

    public final HostBackgroundView hostBackgroundView;

    public final UserNameTag userNameTag;

    public final AnimatingDraweeView hostAvatarView;

    public final Button hostFollowButton;

    public final ImageButton giftButton;

    public final ImageButton emojiButton;

    public final ImageButton micButton;

    public final NoticeView noticeView;

    public final AnimatingDraweeView seatAvatarView1;

    public final AnimatingDraweeView seatAvatarView2;

    public final PollResultView pollResultView;

    public final PollView pollView;

    public final Button pollVoteButton;

    public final Button pollEndButton;

    public final Button pollCloseButton;

    public final RouletteView rouletteView;

    public final ImageView topImageView;

    public final ImageView bottomImageView;

    public final ConstraintLayout overlayLayout;

    public final Button rollButton;

    public final AnimatingDraweeView effectView;

    public final ImageButton leftIconButton;

    public final ImageButton rightIconButton;

    public final RecyclerView listView;

    /** The participant thumbnail row at the top (the same view as listView). */
    public final RecyclerView thumbnailList;

    /**
     * The abstract setters are the only way in this class for a variable to change;
     * getChatAdapter, setEnterRoomInfo and setInsets go through eventSource, setRoomInfo and
     * setVisibleBounds.
     */
    public abstract void setEventSource(LiveChatAdapter eventSource);

    public abstract void setDataSource(DiceViewModel dataSource);

    public abstract void setRoomInfo(EnterRoomInfo roomInfo);

    /**
     * Takes the insets Rect; setInsets forwards its argument here unchanged.
     */
    public abstract void setVisibleBounds(Rect visibleBounds);

    public abstract void setDataView(PollViewModel dataView);

    public abstract void setActionHandler(RouletteViewModel actionHandler);

    public abstract void setUserModel(LiveRoomSlots userModel);

    public abstract void setBannerState(ParticipantAdapter bannerState);

    public abstract void setPrimaryModel(LiveRoomViewModel primaryModel);

}
