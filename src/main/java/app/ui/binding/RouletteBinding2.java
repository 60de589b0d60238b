/*
 * Binds the roulette layout, which has no expressions: it finds the board, container, background,
 * text container, play button, pin and win-option views by id and hands them to the superclass.
 * There are no variables to store. executeBindings only clears the dirty bit that invalidateAll
 * sets to 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.roulette.RouletteBackgroundView;

public class RouletteBinding2 extends RouletteBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 8, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.board, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.roulette_background, 3);
        sViewsWithIds.put(R.id.container_roulette_text, 4);
        sViewsWithIds.put(R.id.play_button, 5);
        sViewsWithIds.put(R.id.pin, 6);
        sViewsWithIds.put(R.id.win_option, 7);
        sViewsWithIds.put(R.id.win_option_text, 8);
    }
    public RouletteBinding2(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 9, null, sViewsWithIds));
    }
    private RouletteBinding2(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] t) {
        // Slots are passed in the superclass's parameter order rather than slot order; for
        // example, slot 6 (pin) comes before slot 5 (play_button). Only the root's tag is cleared.
        super(bindingComponent, v, 0, (ConstraintLayout) t[1],
                (RelativeLayout) t[2], (RelativeLayout) t[4], (ImageView) t[6], (ImageView) t[5],
                (RouletteBackgroundView) t[3], (CardView) t[7], (TextView) t[8]);
        rootLayout = (ConstraintLayout) t[0];
        rootLayout.setTag(null);
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so the pass only marks the binding clean.
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable is stored, and the method reports true for any id and value.
        return variableSet;
    }
}
