/*
 * Holds the views of a team activity item and one teamActivity variable, whose abstract setter a
 * subclass implements to push it into the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamActivityInfo;

public abstract class TeamActivityBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleText;

    public final SimpleDraweeView avatarImage;

    public final ConstraintLayout container;

    public final TextView timeText;

    /**
     * Starts as null until assigned; assigning it directly does not schedule a rebind by itself.
     */
    public TeamActivityInfo teamActivity;

    public TeamActivityBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               ImageView iconView,
                               TextView titleText,
                               SimpleDraweeView avatarImage,
                               ConstraintLayout container,
                               TextView timeText) {
        // _localFieldCount tells ViewDataBinding how many observable slots to set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.container = container;
        this.timeText = timeText;
    }

    public abstract void setTeamActivity(TeamActivityInfo teamActivity);
}
