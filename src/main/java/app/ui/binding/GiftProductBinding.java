/*
 * Holds the views of a gift product item and two bound variables, giftProduct and handler. The
 * binding logic lives in a subclass that implements the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.GiftProductInfo;

import app.gift.progress.GiftViewModel;

public abstract class GiftProductBinding extends ViewDataBinding {

    public final SimpleDraweeView productImage;

    public final TextView nameText;

    public final ConstraintLayout container;

    public final TextView priceText;

    /**
     * Starts as null, like handler, until assigned.
     */
    public GiftProductInfo giftProduct;

    public GiftViewModel handler;

    public GiftProductBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              ImageView imageView,
                              SimpleDraweeView productImage,
                              TextView nameText,
                              ConstraintLayout container,
                              TextView priceText) {
        // _localFieldCount tells ViewDataBinding how many observable slots to set up for the
        // subclass's registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.nameText = nameText;
        this.container = container;
        this.priceText = priceText;
    }

    public abstract void setGiftProduct(GiftProductInfo giftProduct);

    public abstract void setHandler(GiftViewModel handler);
}
