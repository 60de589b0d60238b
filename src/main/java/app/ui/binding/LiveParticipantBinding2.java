/*
 * Base for a live-room participant row's data binding. The constructor keeps five views from the
 * generated subclass. Six public variables, from the FanRank viewModel to the
 * LiveRoomParticipantInfo participant, are each paired with an abstract setter left to the
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.live.event.message.FanRank;
import app.live.event.message.LiveRoomSlots;
import app.live.event.message.ManagerIdStore;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.base.widget.ProfileImageView;

public abstract class LiveParticipantBinding2 extends ViewDataBinding {

    public final ImageView badgeIcon;

    public final ImageButton closeButton;

    public final ImageView iconView;

    public final ProfileImageView profileImage;

    public final TextView nameText;

    /**
     * Arguments map by position: rankIcon to badgeIcon, viewMoreButton to closeButton, fanIcon to
     * iconView, coverImage to profileImage and rankText to nameText.
     */
    public LiveParticipantBinding2(Object bindingComponent, View root, int localFieldCount,
                                   ImageView rankIcon, ImageButton viewMoreButton, ImageView fanIcon,
                                   ProfileImageView coverImage, TextView rankText) {
        super(bindingComponent, root, localFieldCount);
        this.badgeIcon = rankIcon;
        this.closeButton = viewMoreButton;
        this.iconView = fanIcon;
        this.profileImage = coverImage;
        this.nameText = rankText;
    }

    public FanRank viewModel;

    public abstract void setViewModel(FanRank viewModel);

    /**
     * A primitive, so it reads false until a setter or direct write changes it; the other
     * variables start null.
     */
    public boolean hosted;

    public abstract void setHosted(boolean hosted);

    public ManagerIdStore actionViewModel;

    public abstract void setActionViewModel(ManagerIdStore actionViewModel);

    public String name;

    public abstract void setName(String name);

    public LiveRoomSlots roleViewModel;

    public abstract void setRoleViewModel(LiveRoomSlots roleViewModel);

    public LiveRoomParticipantInfo participant;

    public abstract void setParticipant(LiveRoomParticipantInfo participant);

}
