/*
 * Binds one participant tile of a live room, where a selected flag, two drawables and a
 * LiveRoomParticipantInfo drive the mic, name, camera and hand views, the avatar and the tile
 * background. Each setter records its own dirty bit (1 selected, 2 setForeground, 4
 * participantInfo, 8 setBackground, 16 everything) and requests a rebind. executeBindings takes
 * the bits under the lock and updates a view group only when that group's mask (17, 18, 20 or 24)
 * overlaps them.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.R;
import app.data.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LiveRoomParticipantBinding2 extends LiveRoomParticipantBinding {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public LiveRoomParticipantBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings collects seven tagged views: index 0 is the root layout, and the other six
        // are handed to the parent constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private LiveRoomParticipantBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (ImageView) bindings[6],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[3],
                (FrameLayout) bindings[1],
                (SimpleDraweeView) bindings[2]);
        // The -1 is replaced by the all-dirty bit 16 through invalidateAll at the end of the
        // constructor.
        this.dirtyFlags = -1L;
        micView.setTag(null);
        nameView.setTag(null);
        cameraView.setTag(null);
        handView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        container.setTag(null);
        avatarView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask executeBindings tests (17, 18, 20, 24), so one full
            // pass rebinds every view.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Four variable ids are routed to their setters, with 135 going to setForeground and 45 to
        // setBackground. Unknown ids return false.
        if (27 == variableId) {
            setSelected((Boolean) variable);
        } else if (135 == variableId) {
            setForeground((Drawable) variable);
        } else if (180 == variableId) {
            setParticipantInfo((LiveRoomParticipantInfo) variable);
        } else if (45 == variableId) {
            setBackground((Drawable) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSelected(boolean Variable) {
        this.selected = Variable;
        synchronized (this) {
            // Bit 1 feeds mask 17, which redraws the visibility of the four views, the root
            // background and the container overlay.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setBackground(Drawable Variable) {
        // The drawable given here is stored in the foreground field, which executeBindings puts on
        // micView under mask 24 (bit 8 or a full rebind).
        this.foreground = Variable;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setForeground(Drawable Variable) {
        // The drawable given here is stored in the background field, which executeBindings puts on
        // handView under mask 18 (bit 2 or a full rebind).
        this.background = Variable;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setParticipantInfo(LiveRoomParticipantInfo Variable) {
        this.participantInfo = Variable;
        synchronized (this) {
            // Bit 4 feeds mask 20, which covers the name text and the avatar URL.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass queue its bit for
            // the next pass.
            this.dirtyFlags = 0;
        }
        boolean selected = this.selected;
        Drawable drawableSelected = this.background;
        LiveRoomParticipantInfo participantInfo = this.participantInfo;
        Drawable foreground = this.foreground;
        boolean onAndroidx = false;
        Drawable background;
        int intContainer;

        // Example: selected true gives the transparent color overlay on the container and the
        // bg_gift_target_selected background on the root. Selected false gives the black_40
        // overlay and a null root background.
        if ((dirtyFlags & 17) != 0) {
            if ((dirtyFlags & 17) != 0) {
                if (selected) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                }
            }
            intContainer = ViewDataBinding.getColorFromResource(container, selected ? R.color.transparent : R.color.black_40);
            // Name, camera and hand views show only when the tile is selected. The mic view
            // shows only when it is not selected.
            onAndroidx = !selected;
            background = selected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.bg_gift_target_selected) : null;
        } else {
            intContainer = 0;
            background = null;
        }
        String profileThumbnailUrlParticipantInfo;
        String displayNameParticipantInfo;
        // A null participantInfo leaves both the name and the thumbnail URL null, so the name text
        // is cleared and a null URL reaches the avatar adapter.
        if ((dirtyFlags & 20) != 0 && participantInfo != null) {
            profileThumbnailUrlParticipantInfo = participantInfo.getProfileThumbnailUrl();
            displayNameParticipantInfo = participantInfo.getDisplayName();
        } else {
            displayNameParticipantInfo = null;
            profileThumbnailUrlParticipantInfo = null;
        }
        if ((dirtyFlags & 24) != 0) {
            micView.setImageDrawable(foreground);
        }
        if ((dirtyFlags & 17) != 0) {
            // micView follows selected directly, while the name, camera and hand views take its
            // negation, so the two groups are never both passed true.
            BindingAdapters.setVisible(micView, selected);
            BindingAdapters.setVisible(nameView, onAndroidx);
            BindingAdapters.setVisible(cameraView, onAndroidx);
            BindingAdapters.setVisible(handView, onAndroidx);
            this.rootLayout.setBackground(background);
            // A new ColorDrawable wraps the resolved color each time this block runs.
            container.setForeground(new ColorDrawable(intContainer));
        }
        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(nameView, displayNameParticipantInfo);
            BindingAdapters.setImageUriDefaultSize(avatarView, profileThumbnailUrlParticipantInfo, null, null);
        }
        if ((dirtyFlags & 18) != 0) {
            handView.setImageDrawable(drawableSelected);
        }
    }
}
