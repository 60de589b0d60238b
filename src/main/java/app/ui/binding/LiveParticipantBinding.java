/*
 * Declares the abstract binding shape for a participant row layout. It keeps final references to a
 * root ConstraintLayout, a badge ImageView and a ProfileImageView. It also has two variable
 * fields, a FanRank view model and the participant info. The constructor only stores the three
 * views, and subclasses implement the two setters that feed the variables into the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.live.event.message.FanRank;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.base.widget.ProfileImageView;

public abstract class LiveParticipantBinding extends ViewDataBinding {

    public abstract void setViewModel(@Nullable FanRank viewModel);

    public abstract void setParticipant(@Nullable LiveRoomParticipantInfo participant);

    public LiveParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView badgeView, ProfileImageView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.badgeView = badgeView;
        this.avatarView = avatarView;
    }
    public final ConstraintLayout rootLayout;
    public final ImageView badgeView;
    public final ProfileImageView avatarView;
    /**
     * Both variable fields start as null and stay nullable, so code that reads them has to handle
     * a missing value.
     */
    @Nullable
    public FanRank viewModel;
    @Nullable
    public LiveRoomParticipantInfo participant;
}
