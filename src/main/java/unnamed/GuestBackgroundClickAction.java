/*
 * Forwards click events from a `GuestBackgroundView` to the optional callbacks stored on that
 * view, with `kind` choosing which one. Kinds 0, 1, 2, 3 and 5 call the first through fifth button
 * callbacks with no argument. Kind 4 calls the item click callback with the item currently held in
 * the view's binding. Each kind returns the same value, `j2.r.a`, once dispatch is done.
 */
package unnamed;

import android.view.View;

import com.obbetra.bora.base.widget.GuestBackgroundView;

import j2.y.d.j_2;

public final class GuestBackgroundClickAction
extends j_2
implements j2.y.c.l {
    /**
     * The `GuestBackgroundView` whose callback fields are read at click time, so a callback
     * swapped after this object is built is still the one called.
     */
    public final Object target;
    public final int kind;

    @Override
    public final Object invoke(Object object) {
        block11 : {
            // Each valid kind first rejects a null argument by passing an empty string to
            // `j2.y.d.i.j` and then reaching `throw null`, so a null event never reaches a
            // callback. An unknown kind throws NullPointerException.
            switch (this.kind) {
                default: {
                    throw null;
                }
                case 5: {
                    if (object == null) {
                        j2.y.d.i.j("");
                        throw null;
                    }
                    j2.y.c.a<j2.r> clickAction = ((GuestBackgroundView)this.target).onFifthButtonClick;
                    // A callback that was never set is skipped, so the click does nothing and the
                    // call still returns normally.
                    if (clickAction != null) {
                        clickAction.invoke();
                    }
                    break block11;
                }
                case 4: {
                    if (object == null) {
                        j2.y.d.i.j("");
                        throw null;
                    }
                    GuestBackgroundView guestBackgroundView = (GuestBackgroundView)this.target;
                    // The item is read from `binding.item` when the click happens, not when this
                    // object is built, so the callback receives whatever item is bound at that
                    // moment.
                    j2.y.c.l itemClickAction = guestBackgroundView.onItemClick;
                    if (itemClickAction != null) {
                        itemClickAction.invoke(guestBackgroundView.binding.item);
                    }
                    break block11;
                }
                case 3: {
                    if (object == null) {
                        j2.y.d.i.j("");
                        throw null;
                    }
                    // Kind 3 maps to the fourth button and kind 5 to the fifth, since kind 4 is
                    // taken by the item click.
                    j2.y.c.a<j2.r> clickAction = ((GuestBackgroundView)this.target).onFourthButtonClick;
                    if (clickAction != null) {
                        clickAction.invoke();
                    }
                    break block11;
                }
                case 2: {
                    if (object == null) {
                        j2.y.d.i.j("");
                        throw null;
                    }
                    j2.y.c.a<j2.r> clickAction = ((GuestBackgroundView)this.target).onThirdButtonClick;
                    if (clickAction != null) {
                        clickAction.invoke();
                    }
                    break block11;
                }
                case 1: {
                    if (object == null) {
                        j2.y.d.i.j("");
                        throw null;
                    }
                    j2.y.c.a<j2.r> clickAction = ((GuestBackgroundView)this.target).onSecondButtonClick;
                    if (clickAction != null) {
                        clickAction.invoke();
                    }
                    break block11;
                }
                case 0: {
                    if (object == null) {
                        j2.y.d.i.j("");
                        throw null;
                    }
                    j2.y.c.a<j2.r> clickAction = ((GuestBackgroundView)this.target).onFirstButtonClick;
                    if (clickAction != null) {
                        clickAction.invoke();
                    }
                    break block11;
                }
            }
        }
        return j2.r.a;
    }

    public GuestBackgroundClickAction(int n, Object object) {
        super(1);
        this.kind = n;
        this.target = object;
    }
}
