/*
 * Abstract data-binding base for a detail screen layout that exposes 45 views as public final
 * fields. It leaves two variables, a PremiumProfileViewModel and a WindowInsetsListener, to
 * subclass setters. The constructor receives every view in layout order, stores most of them and
 * passes the binding component, root and observable field count to ViewDataBinding. Subclasses
 * implement setDetailModel and setSessionModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.activity.WindowInsetsListener;
import app.profile.premium.PremiumProfileViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.base.widget.ProfileImageView;

public abstract class RoomDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    /**
     * The constructor leaves this null; only view fields are assigned there.
     */
    public PremiumProfileViewModel detailModel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ConstraintLayout actionRow;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView roleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView headerText;

    /**
     * Holds a WindowInsetsListener, and like detailModel the constructor leaves it null.
     */
    public WindowInsetsListener sessionModel;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final SimpleDraweeView cardImage;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView cardSubtitle;

    @NonNull
    public final TextView cardCaption;

    @NonNull
    public final ConstraintLayout listItemLayout;

    @NonNull
    public final TextView listItemTitle;

    @NonNull
    public final TextView listItemSubtitle;

    @NonNull
    public final ProfileImageView profileImage;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView countLabel;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final ConstraintLayout rankLayout;

    @NonNull
    public final TextView rankBadge;

    @NonNull
    public final ConstraintLayout settingsLayout;

    @NonNull
    public final TextView settingsText;

    @NonNull
    public final SimpleDraweeView settingsImage;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * Takes 52 views in layout order. bodyLabel, tagText, arrowIcon, divider2, icon, rankLabel and
     * settingsLabel are accepted but not kept in any field.
     */
    public RoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText, ScrollView scrollView
        , TextView priceText
        , TextView countText, TextView dateText, ConstraintLayout actionRow, Button confirmButton
        , TextView nameText, TextView roleText, TextView timeText, TextView stateText
        , SimpleDraweeView avatarImage, ConstraintLayout badgeLayout, TextView badgeText, ConstraintLayout footerLayout
        , TextView footerText, TextView footerLabel, Button secondaryButton, View divider
        , ConstraintLayout headerLayout, TextView headerText, ConstraintLayout bodyLayout, TextView bodyLabel
        , TextView bodyText, TextView hintText, TextView noteText, ConstraintLayout cardLayout
        , SimpleDraweeView cardImage, TextView tagText, TextView cardTitle
        , TextView cardSubtitle, TextView cardCaption, ImageView arrowIcon, View divider2
        , ConstraintLayout listItemLayout, ImageView icon, TextView listItemTitle, TextView listItemSubtitle
        , ProfileImageView profileImage, TextView profileName, FrameLayout frameContainer, TextView countLabel
        , TextView rankText, ConstraintLayout rankLayout, TextView rankLabel, TextView rankBadge
        , ConstraintLayout settingsLayout, TextView settingsLabel, TextView settingsText, SimpleDraweeView settingsImage
        , LinearLayout buttonRow
    ) {
        // The superclass is built first with the binding component, root and number of observable
        // local fields, before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.countText = countText;
        this.dateText = dateText;
        this.actionRow = actionRow;
        this.confirmButton = confirmButton;
        this.nameText = nameText;
        this.roleText = roleText;
        this.timeText = timeText;
        this.stateText = stateText;
        this.avatarImage = avatarImage;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.bodyLayout = bodyLayout;
        this.bodyText = bodyText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.cardLayout = cardLayout;
        this.cardImage = cardImage;
        this.cardTitle = cardTitle;
        this.cardSubtitle = cardSubtitle;
        this.cardCaption = cardCaption;
        this.listItemLayout = listItemLayout;
        this.listItemTitle = listItemTitle;
        this.listItemSubtitle = listItemSubtitle;
        this.profileImage = profileImage;
        this.profileName = profileName;
        this.frameContainer = frameContainer;
        this.countLabel = countLabel;
        this.rankText = rankText;
        this.rankLayout = rankLayout;
        this.rankBadge = rankBadge;
        this.settingsLayout = settingsLayout;
        this.settingsText = settingsText;
        this.settingsImage = settingsImage;
        this.buttonRow = buttonRow;
    }

    /**
     * The parameter accepts null, so an implementation must handle a missing detail model.
     */
    public abstract void setDetailModel(@Nullable PremiumProfileViewModel detailModel);

    /**
     * Also accepts null, so an implementation must handle a missing listener.
     */
    public abstract void setSessionModel(@Nullable WindowInsetsListener sessionModel);
}
