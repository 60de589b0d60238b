/*
 * Binds one team activity row: the user's avatar, the activity content as text, a formatted
 * creation time and an icon whose visibility depends on the leader flag. Setting the activity
 * marks bit 1 and invalidateAll marks bit 2; either one makes executeBindings recompute and set
 * all four views together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.FormatString;
import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.model.TeamActivityInfo;

import app.data.BindingAdapters;
import app.data.DateFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TeamActivityItemBinding extends TeamActivityBinding {
    public long pendingFlags;

    public TeamActivityItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: container 0, avatar 1, icon 2, title 3, time 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private TeamActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (SimpleDraweeView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4]);
        this.pendingFlags = -1;
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.container.setTag(null);
        this.timeText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        boolean leader;
        long dirtyFlags;
        long createdAt2;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // A null activity still binds: the time formats createdAt 0, the content comes from a null
        // FormatString and the avatar url stays null.
        TeamActivityInfo teamActivityInfo = this.teamActivity;
        String str = null;
        SimpleUserInfo simpleUserInfo = null;
        leader = false;
        // Mask 3 is the activity (1) or a full rebind (2).
        long changedFlags = 3 & dirtyFlags;
        String time = null;
        CharSequence content = null;
        if (changedFlags != 0) {
            FormatString formatString;
            if (teamActivityInfo != null) {
                createdAt2 = teamActivityInfo.getCreatedAt();
                leader = teamActivityInfo.getLeader();
                formatString = teamActivityInfo.getContent();
                simpleUserInfo = teamActivityInfo.getUser();
            } else {
                createdAt2 = 0;
                formatString = null;
            }
            time = DateFormatter.format(getRoot().getContext(), createdAt2);
            // The value is inverted, so the badge shows when getLeader() is true.
            leader = !leader;
            content = app.util.FormatStringText.toText(formatString);
            // An activity with no user leaves the avatar url null.
            if (simpleUserInfo != null) {
                str = simpleUserInfo.getProfileImageUrl();
            }
        }
        if (changedFlags != 0) {
            // iconView receives !getLeader(), and true when the activity is null.
            BindingAdapters.setVisible(this.iconView, leader);
            TextViewBindingAdapter.setText(this.titleText, content);
            BindingAdapters.setImageUriDefaultSize(this.avatarImage, str, null, null);
            TextViewBindingAdapter.setText(this.timeText, time);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted, the id setTeamActivity notifies; any other returns
        // false.
        if (3 != variableId) {
            return false;
        }
        setTeamActivity((TeamActivityInfo) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        if (localFieldId != 0) {
            return false;
        }
        return false;
    }

    @Override
    public void setTeamActivity(TeamActivityInfo teamActivity) {
        this.teamActivity = teamActivity;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
