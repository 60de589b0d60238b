/*
 * Holds a fan entry's badge ImageView and SimpleDraweeView avatar, both stored by the constructor.
 * A subclass implements setFanUserInfo, and the public fanUserInfo field keeps that value for the
 * binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.FanUserInfo;

public abstract class FanBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final SimpleDraweeView avatarView;

    public abstract void setFanUserInfo(@Nullable FanUserInfo fanUserInfo);

    public FanUserInfo fanUserInfo;

    public FanBinding(Object bindingComponent, View root, int localFieldCount, 
        ImageView badgeView, 
        SimpleDraweeView avatarView) {
        super(bindingComponent, root, localFieldCount);
        this.badgeView = badgeView;
        this.avatarView = avatarView;
    }

}
