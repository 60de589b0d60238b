package app.live.event.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.span.DraweeSpanStringBuilder;
import com.facebook.widget.text.span.BetterImageSpan;

import org.jetbrains.annotations.NotNull;

import app.ui.span.FixedWidthSpan;

public abstract class ImageSpanItem {
  public final int spanFlags;

  // Bit 0 of mask selects the default flags, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
  public ImageSpanItem(int spanFlags, int mask) {
    int flags = (mask & 1) != 0 ? 33 : spanFlags;
    this.spanFlags = flags;
  }

  @NotNull
  public abstract Object createSpan(@NotNull Context context);

  // Replaces every UriImageSpanItem in the text with a Fresco image span that loads its URI.
  @NotNull
  public static final DraweeSpanStringBuilder replaceWithImageSpans(@NotNull Context context, CharSequence text) {
    DraweeSpanStringBuilder spannable = new DraweeSpanStringBuilder(text);
    UriImageSpanItem[] spans = spannable.getSpans(0, ((CharSequence)text).length(), ImageSpanItem.UriImageSpanItem.class);

    for (int index = 0; index < spans.length; ++index) {
      UriImageSpanItem span = spans[index];
      int spanStart = spannable.getSpanStart(span);
      Resources resources = context.getResources();
      GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(resources);
      hierarchyBuilder.setRoundingParams(RoundingParams.fromCornersRadius(span.cornerRadius));
      GenericDraweeHierarchy hierarchy = hierarchyBuilder.build();
      AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(span.uriString).build();

      spannable.removeSpan(span);
      spannable.setImageSpan(context, hierarchy, controller, spanStart, span.width, span.height, true,
          span.alignInfo.verticalAlignment);
    }

    return spannable;
  }

  public static final class DrawableSpanItem extends ImageSpanItem {
    public final int resId;

    @NotNull
    public Object createSpan(@NotNull Context context) {
      return new FixedWidthSpan(this.resId);
    }

    public DrawableSpanItem(int resId) {
      super(0, 1);
      this.resId = resId;
    }
  }

  public static final class UriImageSpanItem extends ImageSpanItem {
    @NotNull public final String uriString;
    public final int width;
    public final int height;
    public final float cornerRadius;
    @NotNull public final SpanAlignment alignInfo;

    @NotNull
    public Object createSpan(@NotNull Context context) {
      return this;
    }

    // Bit 4 of mask replaces alignInfo with the default, SpanAlignment.CENTER.
    public UriImageSpanItem(String uriString, int width, int height, float cornerRadius, ImageSpanItem.SpanAlignment alignInfo, int mask) {
      super('\u0000', 1);
      if ((mask & 16) != 0) {
        alignInfo = ImageSpanItem.SpanAlignment.CENTER;
      }
      this.uriString = uriString;
      this.width = width;
      this.height = height;
      this.cornerRadius = cornerRadius;
      this.alignInfo = alignInfo;
    }
  }

  public static final class ResourceImageSpanItem extends ImageSpanItem {
    public final int resId;
    @NotNull
    public final SpanAlignment alignInfo;

    @NotNull
    public Object createSpan(@NotNull Context context) {
      if (this.alignInfo == SpanAlignment.CENTER) {
        Drawable drawable = context.getDrawable(this.resId);
        if (drawable != null) {
          drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
          return new BetterImageSpan(drawable, this.alignInfo.verticalAlignment);
        } else {
          throw new IllegalArgumentException("Required value was null.");
        }
      } else {
        return new ImageSpan(context, this.resId, this.alignInfo.verticalAlignment);
      }
    }

    // Bit 1 of mask replaces alignInfo with the default, SpanAlignment.CENTER.
    public ResourceImageSpanItem(int resId, ImageSpanItem.SpanAlignment alignInfo, int mask) {
      super(0, 1);
      if ((mask & 2) != 0) {
        alignInfo = ImageSpanItem.SpanAlignment.CENTER;
      }
      this.resId = resId;
      this.alignInfo = alignInfo;
    }
  }

  // Values are the vertical alignment constants of BetterImageSpan and ImageSpan.
  public enum SpanAlignment {
    CENTER(2),
    BASELINE(1),
    BOTTOM(0);

    public final int verticalAlignment;

    private SpanAlignment(int verticalAlignment) {
      this.verticalAlignment = verticalAlignment;
    }
  }
}
