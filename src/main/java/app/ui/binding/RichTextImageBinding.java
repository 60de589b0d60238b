/*
 * Base for a data binding over three Fresco span and image views. The constructor keeps titleText,
 * profileImage and subtitleText as textView, imageView and captionView, and text is a public
 * variable whose setter the generated subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class RichTextImageBinding extends ViewDataBinding {

    public final SimpleDraweeSpanTextView textView;

    public final SimpleDraweeView imageView;

    public final SimpleDraweeSpanTextView captionView;

    public RichTextImageBinding(Object bindingComponent, View root, int localFieldCount,
                                SimpleDraweeSpanTextView titleText, SimpleDraweeView profileImage, SimpleDraweeSpanTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.textView = titleText;
        this.imageView = profileImage;
        this.captionView = subtitleText;
    }

    public String text;

    public abstract void setText(String text);

}
