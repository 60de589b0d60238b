/*
 * Abstract binding whose only view is a drawee span text view, which can show inline images within
 * text; it has no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;

public abstract class SpanTextBinding3 extends ViewDataBinding {
  public SpanTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeSpanTextView spanText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spanText = spanText;
  }

  public final SimpleDraweeSpanTextView spanText;
}
