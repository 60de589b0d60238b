/*
 * Clickable span that paints its range in one color, with an optional underline, and runs a
 * callback when tapped.
 */
package app.ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan extends ClickableSpan {

  public final Function0<Unit> action;
  public final int linkColor;
  public final boolean underlined;

  public LinkSpan(Function0<Unit> action, int linkColor, boolean underlined) {
    this.action = action;
    this.linkColor = linkColor;
    this.underlined = underlined;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    if (ds != null) {
      // Sets both linkColor and the paint color, so the text takes this color whichever field the
      // renderer reads.
      ds.linkColor = this.linkColor;
      ds.setColor(this.linkColor);
      ds.setUnderlineText(this.underlined);
    } else {
      Intrinsics.checkNotNullParameter(ds, "ds");
      throw null;
    }
  }

  @Override
  public void onClick(View widget) {
    if (widget != null) {
      // A null action makes the click do nothing, and the callback's result is discarded. A null
      // widget throws instead.
      if (this.action != null) {
        Unit invoke = action.invoke();
      }
    } else {
      Intrinsics.checkNotNullParameter(widget, "widget");
      throw null;
    }
  }
}
