/*
 * Binding for a poll option row built on PollOptionBinding4. It has three variables: selected (bit
 * 1, id 294), option (bit 2, id 191) and highlighted (bit 4, id 115); bit 8 is the full refresh
 * set by invalidateAll. Setters store the value, set a bit under the lock, notify and request a
 * rebind. executeBindings writes the option's text and count when bit 2 or 8 is set. It recomputes
 * the icon and count visibility when bit 1, 4 or 8 is set, using extra local bits 0x10 to 0x80 to
 * record which way highlighted went.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import com.galtedor.bora.api.client.model.PollOptionInfo;
import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PollOptionItemBinding extends PollOptionBinding4 {

    /**
     * Adds the progress bar, found by its id R.id.cell_progressbar rather than by tag, at binding
     * index 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cell_progressbar, 4);
    }

    public long dirtyFlags;

    public PollOptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the ConstraintLayout, 1 and 2 the TextViews, 3 the ImageView and 4 the
        // ProgressBar from VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private PollOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (ProgressBar) bindings[4],
                (TextView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.optionLayout.setTag(null);
        this.percentText.setTag(null);
        this.checkImage.setTag(null);
        this.optionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setHighlighted(Boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setOption(PollOptionInfo option) {
        this.mOption = option;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean highlighted = this.mHighlighted;
        String optionParticipatedCountStringValue = null;
        PollOptionInfo option = this.mOption;
        Boolean selected = this.mSelected;

        String titleTextOptionParticipatedCount = null;

        boolean notEnabledFlag = false;
        boolean notEnabledFlag1 = false;
        boolean enabledFlag = false;
        boolean enabledFlagEnabledFlag = false;
        boolean notEnabledFlag2 = false;
        boolean enabledFlag2 = false;

        // A null option leaves the label text null and the count at 0, so the count text becomes
        // the string 0.
        if ((dirtyFlags & 0xa) != 0) {
            int optionParticipatedCount = 0;
            if (option != null) {
                titleTextOptionParticipatedCount = option.getOption();

                optionParticipatedCount = option.getParticipatedCount();
            }
            optionParticipatedCountStringValue = String.valueOf(optionParticipatedCount);
        }
        if ((dirtyFlags & 0xd) != 0) {
            notEnabledFlag = ViewDataBinding.safeUnbox(highlighted);

            // Highlighted true sets bits 0x20 and 0x40, and false sets 0x10 and 0x80; these bits
            // live only in this local copy and decide whether selected is read below.
            if ((dirtyFlags & 0xd) != 0) {
                if (notEnabledFlag) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            notEnabledFlag1 = !notEnabledFlag;
            if ((dirtyFlags & 0xd) != 0) {
                if (notEnabledFlag1) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
        }
        // selected is read only when highlighted is true, since only then is 0x20 or 0x40 set; a
        // null selected unboxes to false.
        if ((dirtyFlags & 0x60) != 0) {
            enabledFlag = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x20) != 0) {
                enabledFlagEnabledFlag = !enabledFlag;
            }
        }
        // The icon is hidden unless the option is highlighted and not selected. The subtitle is
        // hidden only when highlighted and not selected. Example: highlighted true and selected
        // false show the icon and hide the subtitle. Highlighted false hides the icon and makes
        // the subtitle visible, whatever selected is.
        if ((dirtyFlags & 0xd) != 0) {
            if (notEnabledFlag) {
                notEnabledFlag2 = enabledFlagEnabledFlag;
            }
            // Highlighted and selected together give enabledFlag2 true and notEnabledFlag2 false,
            // the same pair as a row that is not highlighted.
            enabledFlag2 = notEnabledFlag1 ? true : enabledFlag;
        }
        if ((dirtyFlags & 0xa) != 0) {
            // option.getOption() is written to percentText and the participated count string to
            // optionText.
            TextViewBindingAdapter.setText(this.percentText, titleTextOptionParticipatedCount);
            TextViewBindingAdapter.setText(this.optionText, optionParticipatedCountStringValue);
        }
        if ((dirtyFlags & 0xd) != 0) {
            BindingAdapters.setVisibleOrGone(this.checkImage, enabledFlag2);
            BindingAdapters.setVisibleOrInvisible(this.optionText, notEnabledFlag2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setSelected and setHighlighted take Boolean, so a null value is accepted here and later
        // unboxes to false.
        switch (variableId) {
            case 294:
                setSelected((Boolean) variable);
                return true;
            case 191:
                setOption((PollOptionInfo) variable);
                return true;
            case 115:
                setHighlighted((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
