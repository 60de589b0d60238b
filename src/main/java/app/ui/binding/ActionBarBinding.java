/*
 * Holds references to the views of an action-bar layout for data binding and declares the setter
 * through which a concrete binding receives a TeamViewModel. A subclass passes the inflated views
 * into the constructor and implements setFooterData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.team.rx.TeamViewModel;

public abstract class ActionBarBinding extends ViewDataBinding {

    public final SimpleDraweeView logo;
    public final ImageButton backButton;
    public final TextView titleText;
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView menuText;
    /**
     * Bound variable for setFooterData; it is null until a value is assigned.
     */
    public TeamViewModel footerData;

    /**
     * Passes source, root and localFieldCount straight to ViewDataBinding, which uses the count to
     * size its tracking of observable fields, and keeps the views for direct access.
     */
    public ActionBarBinding(Object source, View root, int localFieldCount, SimpleDraweeView logo, ImageButton backButton, TextView titleText, Button actionButton, TextView badgeText, TextView subtitleText, TextView menuText) {
        super(source, root, localFieldCount);
        this.logo = logo;
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.menuText = menuText;
    }

    public abstract void setFooterData(TeamViewModel footerData);
}
