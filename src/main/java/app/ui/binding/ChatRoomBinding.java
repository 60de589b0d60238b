/*
 * Abstract data-binding holder that exposes title, subtitle and container views plus an included
 * TitleLayoutBinding, with a BlockedListViewModel variable set through the abstract setProfile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.premium.BlockedListViewModel;

public abstract class ChatRoomBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TitleLayoutBinding stubProxy;
    public final TextView subtitleView;
    public final TextView titleView;
    public BlockedListViewModel profile;

    /**
     * startActivity, setGenderLanguage and linebg arrive from the layout mapping but are not
     * stored.
     */
    public ChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, TextView startActivity, LinearLayout container, ScrollView setGenderLanguage, View linebg, TitleLayoutBinding stubProxy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.stubProxy = stubProxy;
        // This links a present include to this binding as a child binding. A layout without the
        // include passes null and skips the call.
        if (stubProxy != null) {
            setContainedBinding(stubProxy);
        }
    }

    public abstract void setProfile(BlockedListViewModel profile);

}
