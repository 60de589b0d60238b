/*
 * Declares the view references and eleven bound variables of a live room participant layout. Each
 * variable field has a matching abstract setter, so a subclass supplies all binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.base.widget.BaseDraweeView;
import com.obbetra.bora.base.widget.FanProfileView;
import com.obbetra.bora.base.widget.ProfileImageView;

import app.ui.slot.SlotLayout;

public abstract class LiveRoomParticipantBinding3 extends ViewDataBinding {

    public final TextView nameView;

    public final TextView levelView;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final ImageView firstImageView;

    public final View firstView;

    public final FanProfileView firstFanProfile;

    public final FanProfileView secondFanProfile;

    public final FanProfileView thirdFanProfile;

    public final TextView thirdTextView;

    public final SimpleDraweeView draweeView;

    public final TextView followButton;

    public final TextView fifthTextView;

    public final TextView sixthTextView;

    public final View secondView;

    public final TextView seventhTextView;

    public final TextView inviteButton;

    public final ImageButton firstButton;

    public final TextView ninthTextView;

    public final ConstraintLayout firstLayout;

    public final ProfileImageView profileImageView;

    public final ImageButton reportButton;

    public final ImageView secondImageView;

    public final TextView tenthTextView;

    public final TextView eleventhTextView;

    public final TextView twelfthTextView;

    public final LinearLayout linearLayout;

    public final TextView thirteenthTextView;

    /**
     * These variables are plain public fields, so assigning one directly does not schedule a
     * rebind by itself.
     */
    public UserInfo userInfo;

    public boolean fanVisible;

    public boolean live;

    /**
     * Boolean rather than boolean, like online, so it can be null; code that unboxes it must check
     * for null first.
     */
    public Boolean fanCount;

    public SlotLayout roomState;

    /**
     * Has the same type as hostInfo, so the two are easy to swap at a call site without a compile
     * error.
     */
    public LiveRoomParticipantInfo participantInfo;

    public LiveRoomParticipantInfo hostInfo;

    public boolean muted;

    public boolean selected;

    public Boolean online;

    public boolean host;

    /**
     * Declared after the variables but, like the other views, final and assigned once in the
     * constructor.
     */
    public final BaseDraweeView baseDraweeView;

    public final ConstraintLayout secondLayout;

    /**
     * Most arguments are TextView, so swapping two of them compiles but stores the wrong view; the
     * argument order must match the subclass's call exactly.
     */
    public LiveRoomParticipantBinding3(Object _bindingComponent,
                                       View _root,
                                       int _localFieldCount,
                                       TextView nameView,
                                       TextView levelView,
                                       TextView firstUnusedText,
                                       TextView firstTextView,
                                       TextView secondTextView,
                                       ImageView firstImageView,
                                       View firstView,
                                       FanProfileView firstFanProfile,
                                       FanProfileView secondFanProfile,
                                       FanProfileView thirdFanProfile,
                                       TextView thirdTextView,
                                       SimpleDraweeView draweeView,
                                       TextView followButton,
                                       TextView fifthTextView,
                                       TextView secondUnusedText,
                                       TextView sixthTextView,
                                       View secondView,
                                       TextView seventhTextView,
                                       TextView inviteButton,
                                       TextView thirdUnusedText,
                                       ImageButton firstButton,
                                       TextView ninthTextView,
                                       ConstraintLayout firstLayout,
                                       ProfileImageView profileImageView,
                                       ImageButton reportButton,
                                       ImageView secondImageView,
                                       TextView tenthTextView,
                                       TextView eleventhTextView,
                                       TextView fourthUnusedText,
                                       TextView twelfthTextView,
                                       LinearLayout linearLayout,
                                       TextView thirteenthTextView,
                                       BaseDraweeView baseDraweeView,
                                       ConstraintLayout secondLayout,
                                       LinearLayout unusedLayout) {
        // _localFieldCount tells ViewDataBinding how many observable slots to set up for the
        // subclass's registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.levelView = levelView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstImageView = firstImageView;
        this.firstView = firstView;
        this.firstFanProfile = firstFanProfile;
        this.secondFanProfile = secondFanProfile;
        this.thirdFanProfile = thirdFanProfile;
        this.thirdTextView = thirdTextView;
        this.draweeView = draweeView;
        this.followButton = followButton;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.secondView = secondView;
        this.seventhTextView = seventhTextView;
        this.inviteButton = inviteButton;
        this.firstButton = firstButton;
        this.ninthTextView = ninthTextView;
        this.firstLayout = firstLayout;
        this.profileImageView = profileImageView;
        this.reportButton = reportButton;
        this.secondImageView = secondImageView;
        this.tenthTextView = tenthTextView;
        this.eleventhTextView = eleventhTextView;
        this.twelfthTextView = twelfthTextView;
        this.linearLayout = linearLayout;
        this.thirteenthTextView = thirteenthTextView;
        this.baseDraweeView = baseDraweeView;
        this.secondLayout = secondLayout;
    }

    public abstract void setFanVisible(boolean fanVisible);

    public abstract void setLive(boolean live);

    public abstract void setParticipantInfo(LiveRoomParticipantInfo participantInfo);

    public abstract void setMuted(boolean muted);

    public abstract void setHostInfo(LiveRoomParticipantInfo hostInfo);

    public abstract void setSelected(boolean selected);

    public abstract void setHost(boolean host);

    public abstract void setRoomState(SlotLayout roomState);

    public abstract void setFanCount(Boolean fanCount);

    public abstract void setOnline(Boolean online);

    public abstract void setUserInfo(UserInfo userInfo);
}
