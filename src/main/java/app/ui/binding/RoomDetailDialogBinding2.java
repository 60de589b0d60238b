/*
 * Binds a two-field room editing dialog to a focus target and an observable keyword model.
 * setRoomDetail stores which field has focus (bit 0x2). setRoomDetailModel registers the
 * SelectedKeywordViewModel in listener slot 0 (bit 0x1), and onFieldChange maps its property 226
 * to bit 0x4. invalidateAll sets bit 0x8. executeBindings copies and clears the bits under the
 * instance lock, then recomputes the buttons and underline colours on mask 0xA and the confirm
 * text on mask 0xD. A focus-only change therefore leaves the keyword text untouched, and a
 * keyword-only change leaves the focus views untouched.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.live.event.message.SelectedKeywordViewModel;
import com.galtedor.bora.api.client.model.LocalizedKeyword;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.main.RoomDetailDialogFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RoomDetailDialogBinding2 extends RoomDetailDialogBinding {

    /**
     * Slots 6 to 14 are located by view id; the constructor clears the binding tags of the root
     * and the five views it binds.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public RoomDetailDialogBinding2(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, (ViewDataBinding.IncludedLayouts) null, RoomDetailDialogBinding2.sViewsWithIds));
    }

    private RoomDetailDialogBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (TextView) bindings[7], (Guideline) bindings[8], (EditText) bindings[10], (EditText) bindings[13], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[1], (ImageButton) bindings[2], (TextView) bindings[11], (View) bindings[3], (ImageButton) bindings[4], (TextView) bindings[14], (View) bindings[5]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.confirmText.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.backButton.setTag((Object) null);
        this.bottomDivider.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with the full-rebind bit 0x8 so the first pass updates every
        // view.
        this.invalidateAll();
    }

    @Override
    public void setRoomDetail(final RoomDetailDialogFragment.FocusTarget roomDetail) {
        this.RoomDetail = roomDetail;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRoomDetailModel(final SelectedKeywordViewModel roomDetailModel) {
        // Moves the change listener to the new model so that its notifications arrive at
        // onFieldChange through slot 0.
        this.updateRegistration(0, roomDetailModel);
        this.RoomDetailModel = roomDetailModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0 is observed; id 0 means the whole model changed, 226 is the single tracked
        // property, and any other id returns false without a rebind.
        if (n != 0) {
            return false;
        }
        final SelectedKeywordViewModel selectedKeywordViewModel = (SelectedKeywordViewModel) o;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        } else {
            if (n2 != 226) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (68 == n) {
            this.setRoomDetail((RoomDetailDialogFragment.FocusTarget) o);
            return true;
        }
        if (133 != n) {
            return false;
        }
        this.setRoomDetailModel((SelectedKeywordViewModel) o);
        return true;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.ok_button, 6);
        sViewsWithIds.put(R.id.cancel_button, 7);
        sViewsWithIds.put(R.id.contents_top, 8);
        sViewsWithIds.put(R.id.label_title, 9);
        sViewsWithIds.put(R.id.edit_title, 10);
        sViewsWithIds.put(R.id.title_count_indicator, 11);
        sViewsWithIds.put(R.id.label_welcome_message, 12);
        sViewsWithIds.put(R.id.edit_welcome_message, 13);
        sViewsWithIds.put(R.id.welcome_message_count_indicator, 14);
    }

    @Override
    public void executeBindings() {
        final RoomDetailDialogFragment.FocusTarget titleTarget = RoomDetailDialogFragment.FocusTarget.TITLE;
        final RoomDetailDialogFragment.FocusTarget welcomeTarget = RoomDetailDialogFragment.FocusTarget.WELCOME_MESSAGE;
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RoomDetailDialogFragment.FocusTarget roomDetail = this.RoomDetail;
        final SelectedKeywordViewModel roomDetailModel = this.RoomDetailModel;
        int hasKeyword = 1;
        int keywordSelected = 0;
        // 0xA combines the focus bit 0x2 and the full-rebind bit 0x8; the keyword bits 0x1 and 0x4
        // are not part of it.
        final long focusFlags = mDirtyFlags & 0xAL;
        boolean welcomeClearGone;
        boolean titleClearGone;
        int welcomeUnderlineColor;
        int titleUnderlineColor;
        if (focusFlags != 0x0L) {
            // Each button stays visible only for its own field: roomDetail TITLE gives
            // titleClearGone false and welcomeClearGone true, and a null target hides both.
            welcomeClearGone = roomDetail != welcomeTarget;
            int welcomeFocused;
            if (roomDetail == welcomeTarget) {
                welcomeFocused = 1;
            } else {
                welcomeFocused = 0;
            }
            int titleFocused;
            if (roomDetail == titleTarget) {
                titleFocused = 1;
            } else {
                titleFocused = 0;
            }
            titleClearGone = roomDetail != titleTarget;
            if (focusFlags != 0x0L) {
                mDirtyFlags |= welcomeFocused != 0 ? 32L : 16L;
            }
            if ((mDirtyFlags & 0xAL) != 0x0L) {
                mDirtyFlags |= titleFocused != 0 ? 512L : 256L;
            }
            // the focused field's underline is highlighted
            welcomeUnderlineColor = welcomeFocused != 0 ? ViewDataBinding.getColorFromResource(this.bottomDivider, R.color.white_95) : ViewDataBinding.getColorFromResource(this.bottomDivider, R.color.gray_04_50);
            titleUnderlineColor = titleFocused != 0 ? ViewDataBinding.getColorFromResource(this.divider, R.color.white_95) : ViewDataBinding.getColorFromResource(this.divider, R.color.gray_04_50);
        } else {
            // These defaults are never applied, because the view updates below use the same 0xA
            // mask.
            titleClearGone = false;
            welcomeUnderlineColor = 0;
            titleUnderlineColor = 0;
            welcomeClearGone = false;
        }
        String keywordText = null;
        // 0xD combines the model bit 0x1, the property-226 bit 0x4 and the full-rebind bit 0x8.
        final long keywordFlags = mDirtyFlags & 0xDL;
        LocalizedKeyword selectedKeyword;
        if (keywordFlags != 0x0L) {
            if (roomDetailModel != null) {
                selectedKeyword = roomDetailModel.getSelectedKeyword();
            } else {
                selectedKeyword = null;
            }
            // A null model counts the same as a model with no selected keyword.
            if (selectedKeyword == null) {
                hasKeyword = 0;
            }
            if (keywordFlags != 0x0L) {
                if (hasKeyword != 0) {
                    // Bit 0x80 on the local copy marks that a keyword exists; it gates the
                    // formatting call below, so keywordText is never called with a null keyword.
                    mDirtyFlags |= 0x80L;
                } else {
                    mDirtyFlags |= 0x40L;
                }
            }
            keywordSelected = hasKeyword;
        } else {
            selectedKeyword = null;
        }
        // Example: flags 0x4 with keyword K selected set 0x80, so keywordName is keywordText(K)
        // and the confirm text shows it. With no keyword, 0x80 stays clear, keywordName is null
        // and the select_keyword string is used instead.
        final String keywordName = (mDirtyFlags & 0x80L) != 0x0L ? shared.helper.android.data.format.common.util.FormatUtils.keywordText(selectedKeyword) : null;
        final long textFlags = 0xDL & mDirtyFlags;
        if (textFlags != 0x0L) {
            // keywordSelected is also 0 when mask 0xD was clear, but in that case this line is
            // skipped.
            keywordText = keywordSelected == 0 ? this.confirmText.getResources().getString(R.string.select_keyword) : keywordName;
        }
        if (textFlags != 0x0L) {
            TextViewBindingAdapter.setText(this.confirmText, keywordText);
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            BindingAdapters.setGoneWhen(this.closeButton, titleClearGone);
            // Each focus pass builds a new ColorDrawable from the colour int resolved through the
            // divider's own context.
            this.divider.setBackground(new ColorDrawable(titleUnderlineColor));
            BindingAdapters.setGoneWhen(this.backButton, welcomeClearGone);
            this.bottomDivider.setBackground(new ColorDrawable(welcomeUnderlineColor));
        }
    }
}
