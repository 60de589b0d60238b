package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds a gift chat row (item_live_gift_chat): the sender's name (captionView), the gift line
 * (giftMessage) and the gift's image (imageView), bound to the gift image url in text.
 */
public abstract class GiftMessageBase extends ViewDataBinding {

    public GiftMessageBase(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeSpanTextView GiftMessage, SimpleDraweeView ImageView,
            SimpleDraweeSpanTextView CaptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftMessage = GiftMessage;
        this.imageView = ImageView;
        this.captionView = CaptionView;
    }

    public String text;

    public abstract void setText(String text);

    public final SimpleDraweeSpanTextView giftMessage;

    public final SimpleDraweeView imageView;

    public final SimpleDraweeSpanTextView captionView;
}
