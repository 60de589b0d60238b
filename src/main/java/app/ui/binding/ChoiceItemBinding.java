/*
 * Binds a title row to three variables: a navigation icon type, a title string and an action
 * style. Each setter stores its value, ORs one bit into mDirtyFlags (1 navigation, 2 title, 4
 * action, 8 full refresh) and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and touches only the views whose bits are set. The back and action views get
 * background drawables built from each value's iconRes through DrawablesKt.loadDrawable, and the
 * back view's text is either the close string or the back string.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.BindingAdapters;
import app.data.DrawablesKt;
import app.ui.fullscreen.GalleryNavIcon;
import app.ui.fullscreen.TitleAction;

public class ChoiceItemBinding extends TitleLayoutBinding
{
    public final TextView titleView;
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 8 before any pass runs;
     * every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1;

    public ChoiceItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views from the layout into an array indexed by binding slot, with
        // no included layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ChoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes backView and slot 3 actionView in the superclass; slot 0 is the root
        // layout and slot 2 the title view.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (View) bindings[3]);
        this.backView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        // Tags the root with this binding so the data binding library can find it again from the
        // view; invalidateAll then marks everything dirty for the first pass.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns false for any id not handled here so the caller can tell the variable was not
        // taken; each handled id is the same one its setter passes to notifyPropertyChanged.
        boolean z = true;
        switch (variableId) {
            case 270 :
                setNavigationType((GalleryNavIcon) obj);
                break;
            case 269 :
                setTitle((String) obj);
                break;
            case 273 :
                setButtonStyle((TitleAction) obj);
                break;
            default :
                z = false;
                break;
        }
        return z;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 2 is tested only through mask 10 (2|8), so a title change refreshes the title
            // text and leaves the icons alone.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public void setNavigationType(GalleryNavIcon navigationType) {
        this.navigationType = navigationType;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public void setButtonStyle(TitleAction buttonStyle) {
        this.buttonStyle = buttonStyle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits inside one lock means a setter that runs during this
            // pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GalleryNavIcon navigationType = this.navigationType;
        String title = this.title;
        TitleAction buttonStyle = this.buttonStyle;
        Drawable buttonStyleDrawable = null;
        boolean buttonStyleNone = false;
        Drawable navigationTypeDrawable;
        // Mask 9 is navigation (1) or full refresh (8); a null navigationType leaves the resource
        // id at 0 when loadDrawable is called.
        if ((dirtyFlags & 9) != 0) {
            int navigationTypeIconRes = 0;
            if (navigationType != null) {
                // read navigationType.iconRes
                navigationTypeIconRes = navigationType.iconRes;
            }
            navigationTypeDrawable = DrawablesKt.loadDrawable(getRoot().getContext(), navigationTypeIconRes);
        } else {
            navigationTypeDrawable = null;
        }
        if ((dirtyFlags & 12) != 0) {
            // Compared by reference, so a null style gives false. Example:
            // setButtonStyle(TitleAction.NONE) sets bit 4, mask 12 matches, buttonStyleNone is
            // true and the action view gets NONE's icon drawable.
            buttonStyleNone = buttonStyle == TitleAction.NONE;
            int buttonStyleIconRes = 0;
            if (buttonStyle != null) {
                // read buttonStyle.iconRes
                buttonStyleIconRes = buttonStyle.iconRes;
            }
            buttonStyleDrawable = DrawablesKt.loadDrawable(getRoot().getContext(), buttonStyleIconRes);
        }
        if ((dirtyFlags & 12) != 0) {
            this.actionView.setBackground(buttonStyleDrawable);
            BindingAdapters.setSelected(this.actionView, buttonStyleNone);
        }
        if ((dirtyFlags & 9) != 0) {
            // After the background, the next statement picks the close string only for
            // GalleryNavIcon.CLOSE; any other value, null included, gets the back string.
            this.backView.setBackground(navigationTypeDrawable);
            ((TextView) this.backView).setText(navigationType == GalleryNavIcon.CLOSE ? com.obbetra.bora.R.string.myui_close : com.obbetra.bora.R.string.myui_back);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 8 alone; every mask in executeBindings includes 8, so the next pass
                // rebuilds all three views.
                mDirtyFlags = 8;
        }
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The constructor registers no observable fields (count 0), so no field change ever
        // arrives here.
        return false;
    }

}
