/*
 * Binds one gift product row: the product's image, name and formatted price, whether the row is
 * activated as the handler's current selection, and a status icon driven by the handler's
 * voice-gift check. Setters and onFieldChange only record dirty bits in pendingFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates just the
 * views whose inputs changed. Bit 1 is the handler or any of its properties, 2 the product, 4 the
 * handler's field id 225 and 8 a full rebind from invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.GiftProductInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.gift.progress.GiftViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GiftProductBinding2 extends GiftProductBinding {
    /**
     * Maps the gem icon's view id to slot 5 of the array mapBindings fills; slots 0 to 4 come from
     * the tagged views of the layout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView statusIcon;
    public long pendingFlags;

    static {
        viewsWithIds.put(R.id.gem_icon, 5);
    }

    public GiftProductBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots, read by the private constructor as container 0, product image 1, status icon
        // 2, name 3, price 4 and gem icon 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private GiftProductBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding tracks; setHandler registers the
        // handler in slot 0.
        super(
                bindingComponent,
                root,
                1,
                (ImageView) bindings[5],
                (SimpleDraweeView) bindings[1],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[4]);
        // All bits start set, and invalidateAll below narrows them to the full-rebind bit 8 before
        // any pass runs.
        this.pendingFlags = -1;
        // Clears the lookup tags mapBindings read, leaving these views with no tag.
        this.productImage.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.priceText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean isSelected;
        long price;
        String image;
        boolean zero;
        String name;
        String formattedPrice;
        boolean isVoiceGift;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // marks a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        GiftProductInfo giftProductInfo = this.giftProduct;
        GiftViewModel giftViewModel = this.handler;
        boolean z = false;
        // Mask 15 covers all four bits, so any change enters the block that computes values.
        long changedFlags = dirtyFlags & 15;
        if (changedFlags != 0) {
            // Mask 10 is the product (2) or a full rebind (8); a null product yields price 0, a
            // null image and name, and zero set to true.
            if ((dirtyFlags & 10) != 0) {
                zero = giftProductInfo == null;
                if (giftProductInfo != null) {
                    image = giftProductInfo.getImageUrl();
                    String name3 = giftProductInfo.getDisplayName();
                    price = giftProductInfo.getPrice();
                    name = name3;
                } else {
                    price = 0;
                    image = null;
                    name = null;
                }
                // formatNumber still runs with 0 when the product is null, so the price text is
                // always set on this path.
                formattedPrice = shared.helper.android.data.format.common.util.FormatUtils.formatNumber(price, true);
            } else {
                zero = false;
                image = null;
                name = null;
                formattedPrice = null;
            }
            GiftProductInfo selectedItem =
                    (giftViewModel != null
                            ? giftViewModel.getSelectedItem()
                            : null);
            // Selection is rechecked on every change, including the handler's field 225 change
            // (bit 4), by equals against the handler's selected item; a null product is never
            // selected.
            isSelected = giftProductInfo != null
                    ? giftProductInfo.equals(selectedItem)
                    : false;
            // Mask 11 is the handler (1), the product (2) or a full rebind (8).
            if ((dirtyFlags & 11) != 0) {
                if (giftViewModel != null) {
                    z = giftViewModel.isVoiceGift(giftProductInfo);
                }
                // The status icon shows only when the handler reports a voice gift; with no handler
                // it hides.
                isVoiceGift = !z;
            } else {
                isVoiceGift = false;
            }
        } else {
            formattedPrice = null;
            zero = false;
            image = null;
            name = null;
            isSelected = false;
            isVoiceGift = false;
        }
        // container is passed true by setVisibleIf only when the product is null.
        if ((10 & dirtyFlags) != 0) {
            BindingAdapters.setImageUriDefaultSize(this.productImage, image, null, null);
            TextViewBindingAdapter.setText(this.nameText, name);
            BindingAdapters.setVisibleIf(this.container, zero);
            TextViewBindingAdapter.setText(this.priceText, formattedPrice);
        }
        // View.setActivated exists from API 11, so builds below that skip it.
        if (changedFlags != 0 && getBuildSdkInt() >= 11) {
            this.container.setActivated(isSelected);
        }
        // isVoiceGift holds the negation of the handler's answer, so with a null handler, or a
        // product the handler does not report as a voice gift, setVisible gets true.
        if ((dirtyFlags & 11) != 0) {
            BindingAdapters.setVisible(this.statusIcon, isVoiceGift);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 8;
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
        // The ids match those passed to notifyPropertyChanged in setGiftProduct and setHandler;
        // any other id returns false so the caller knows the variable does not belong here.
        if (127 == variableId) {
            setGiftProduct((GiftProductInfo) variable);
        } else if (292 != variableId) {
            return false;
        } else {
            setHandler((GiftViewModel) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        GiftViewModel giftViewModel = (GiftViewModel) object;
        // Field id 0 marks the handler as wholly changed (bit 1), id 225 marks bit 4, and any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            return true;
        } else if (fieldId != 225) {
            return false;
        } else {
            synchronized (this) {
                this.pendingFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public void setGiftProduct(GiftProductInfo giftProductInfo) {
        this.giftProduct = giftProductInfo;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setHandler(GiftViewModel giftViewModel) {
        // updateRegistration moves the observer from the old handler to the new one, so its
        // property changes reach onFieldChange with local id 0.
        updateRegistration(0, giftViewModel);
        this.handler = giftViewModel;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }
}
