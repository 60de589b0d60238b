/*
 * Binds one ranking card from a single item. setAvatarModel marks bit 0x1, and executeBindings
 * reads the item's featured state, duration, type, image and name. Featured selects between two
 * presentations. A featured card shows the duration with the type icon, the name, and the type's
 * banner behind the badge title. An unfeatured card hides those and uses a vacancy background
 * instead. The card's width is set only on full rebind so that three cards fit across the screen.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.data.DisplayKt;
import app.data.DrawablesKt;
import app.ui.slot.GuestItem;
import shared.helper.android.data.format.common.util.FormatUtils;
import app.main.roomlist.RankingType;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RankingItemBinding extends AvatarCardBinding {

	/**
	 * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;

	public RankingItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, all located by binding tag; no includes or id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private RankingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.avatarView.setTag(null);
        this.levelView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is full rebind. It is part of the 0x3 item mask and is the only bit that
                // sizes the card.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 103 is handled; any other id returns false.
        if (103 == variableId) {
            setAvatarModel((GuestItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarModel(@Nullable GuestItem item) {
        this.AvatarModel = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        RankingType itemType = null;
        java.lang.String itemTypeTitle = null;
        boolean itemFeatured = false;
        java.lang.String itemDisplayName = null;
        boolean itemNotFeatured = false;
        long itemDurationMillis = 0;
        java.lang.String itemDurationText = null;
        GuestItem item = this.AvatarModel;
        Drawable itemTypeIconDrawable = null;
        Drawable itemTypeBannerDrawable = null;
        Drawable rankBadgeBackground = null;
        int itemTypeIconRes = 0;
        int itemTypeTitleRes = 0;
        int itemTypeBannerRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves featured false, duration 0, and type, image and name null.
            if (item != null) {
                // read item.featured
                itemFeatured = item.featured;
                // read item.durationMillis
                itemDurationMillis = item.durationMillis;
                // read item.type
                itemType = item.type;
                // read item.imageUrl
                itemImageUrl = item.imageUrl;
                // read item.displayName
                itemDisplayName = item.displayName;
            }
            // Featured adds 0x8, which alone triggers loading the banner below; not featured adds
            // 0x4.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemFeatured) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // Kept as its own value because the hide adapters below take the condition for hiding,
            // which here is the negation of featured.
            itemNotFeatured = !itemFeatured;


            itemDurationText = FormatUtils.formatNumber(itemDurationMillis, true);


            // A null type leaves both resource ids at 0 before they are resolved.
            if (itemType != null) {
                // read item.type.titleResId
                itemTypeTitleRes = itemType.titleResId;
                // read item.type.iconResId
                itemTypeIconRes = itemType.iconResId;
            }


            // read context.getString(item.type.titleResId)
            itemTypeTitle = getRoot().getContext().getString(itemTypeTitleRes);


            // read context.loadDrawable(item.type.iconResId)
            itemTypeIconDrawable = DrawablesKt.loadDrawable(getRoot().getContext(), itemTypeIconRes);
        }
        // The banner drawable is loaded only for a featured item, so an unfeatured one skips that
        // lookup.
        if ((dirtyFlags & 0x8L) != 0) {


            if (itemType != null) {
                // read item.type.bannerResId
                itemTypeBannerRes = itemType.bannerResId;
            }


            // read context.loadDrawable(item.type.bannerResId)
            itemTypeBannerDrawable = DrawablesKt.loadDrawable(getRoot().getContext(), itemTypeBannerRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.featured ? item.type.bannerResId : bg_ranking_vacancy
            rankBadgeBackground = !itemFeatured ? DrawablesKt.loadDrawable(getRoot().getContext(), R.drawable.bg_ranking_vacancy) : itemTypeBannerDrawable;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.titleView, itemTypeIconDrawable);
            TextViewBindingAdapter.setText(this.titleView, itemDurationText);
            // The title is hidden when not featured and the subtitle when featured. levelView
            // below uses the invisible adapter rather than the gone one.
            BindingAdapters.setGoneWhen(this.titleView, itemNotFeatured);
            BindingAdapters.setGoneWhen(this.subtitleView, itemFeatured);
            BindingAdapters.setImageUriDefaultSize(this.avatarView, itemImageUrl, null, null);
            TextViewBindingAdapter.setText(this.levelView, itemDisplayName);
            BindingAdapters.setInvisibleWhen(this.levelView, itemNotFeatured);
            this.badgeView.setBackground(rankBadgeBackground);
            TextViewBindingAdapter.setText(this.badgeView, itemTypeTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // three items per row between the list padding and the item spacing
            ConstraintLayout rootLayout1 = this.rootLayout;
            Context rootLayoutContext1 = getRoot().getContext();
            Resources rootLayoutContextResources = rootLayoutContext1.getResources();
            // Integer division truncates. Example: a 1080 px screen with 48 px padding and 24 px
            // spacing gives (1080 - 96 - 48) / 3 = 312 px. This depends only on full rebind, so
            // binding a new item does not resize the card.
            int itemWidth = (DisplayKt.getScreenWidth() - rootLayoutContextResources.getDimensionPixelSize(R.dimen.top_ranking_list_padding) * 2 - rootLayoutContextResources.getDimensionPixelSize(R.dimen.top_ranking_list_spacing) * 2) / 3;
            BindingAdapters.setSize(rootLayout1, itemWidth, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full rebind
        flag 2 (0x4L): item.featured is false
        flag 3 (0x8L): item.featured is true
    flag mapping end*/
}
