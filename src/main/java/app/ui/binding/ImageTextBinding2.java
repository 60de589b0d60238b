/*
 * Holds an item made of a SimpleDraweeView image, a title TextView and a SimpleDraweeSpanTextView
 * description, all bound to one PlayItemMessageInfo. A subclass passes the three views to the
 * constructor, which stores them as final fields. The subclass also implements setRichTextItem,
 * whose value the richTextItem field keeps for the binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.live.event.message.PlayItemMessageInfo;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final SimpleDraweeSpanTextView descriptionView;

    public abstract void setRichTextItem(@Nullable PlayItemMessageInfo richTextItem);

    public PlayItemMessageInfo richTextItem;

    public ImageTextBinding2(Object bindingComponent, View root, int localFieldCount, 
        SimpleDraweeView imageView, 
        TextView titleView, 
        SimpleDraweeSpanTextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

}
