/*
 * Renders a permission notice from a PermissionType: its icon, title, message and a label that
 * reads mandatory or optional. setListener stores the type, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock, reads the resources from
 * the type, picks the label text and colours from showSettings, and writes them all to the views
 * in one block. The checkbox is only located by id and gets no bound value.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.PermissionNoticeView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PermissionNoticeBindingImpl2 extends PermissionNoticeBinding2  {

    /**
     * The checkbox has no binding tag, so mapBindings finds it through this id and places it at
     * index 5; indices 0 to 4 come from tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.checkbox, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView3;

    /**
     * All bits start set, so a pending pass is reported even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public PermissionNoticeBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PermissionNoticeBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing each tag removes the marker mapBindings used to locate the view, so that marker
        // does not stay on the view.
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.messageText.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate bit is set; executeBindings tests it through the 0x3 mask, so
            // every bound view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (34 == variableId) {
            setListener((PermissionNoticeView.PermissionType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(PermissionNoticeView.PermissionType Notice) {
        // Stores the type for the next pass; the views change only when executeBindings runs.
        this.permissionType = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the type is null: no title or message
        // resource, no icon, and showSettings false.
        Context NoticeContext = null;
        int androidxDatabindingViewDataBindingSafeUnboxNoticeTitleRes = 0;
        boolean NoticeShowSettings = false;
        PermissionNoticeView.PermissionType Notice = permissionType;
        Drawable androidxDatabindingViewDataBindingSafeUnboxNoticeTitleResNoticeContext = null;
        int NoticeMessageRes = 0;
        String colorColorvalueShowSettingsStringPermissionTypeMandatoryR = null;
        int colorColorvalueShowSettingsAndroidColorBlackColorvalueShowSettingsColorGray04 = 0;
        int colorColorvalueShowSettingsColorGray04ColorvalueShowSettingsColorGray01 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null type skips every resource read and leaves the defaults above in place.
                if (Notice != null) {
                    // read the root view's context
                    NoticeContext = getRoot().getContext();
                    // A null context goes to Kotlin's parameter null check, which throws before
                    // getResources is reached.
                    if (NoticeContext == null) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(NoticeContext, "context");
                    }
                    // read context.getResources().getDrawable(Notice.iconRes, context.getTheme())
                    androidxDatabindingViewDataBindingSafeUnboxNoticeTitleResNoticeContext = NoticeContext.getResources().getDrawable(Notice.iconRes, NoticeContext.getTheme());
                    // read Notice.messageRes
                    NoticeMessageRes = Notice.messageRes;
                    // read Notice.showSettings
                    NoticeShowSettings = Notice.showSettings;
                    // read Notice.titleRes
                    androidxDatabindingViewDataBindingSafeUnboxNoticeTitleRes = Notice.titleRes;
                }
            // The branch bits go only into the local copy and record which side of showSettings
            // applies; a null type takes the false side.
            if((dirtyFlags & 0x3L) != 0) {
                if(NoticeShowSettings) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read Notice.showSettings ? @string/permission_type_mandatory : @string/permission_type_optional
                colorColorvalueShowSettingsStringPermissionTypeMandatoryR = this.mboundView3.getResources().getString(NoticeShowSettings ? com.obbetra.bora.R.string.permission_type_mandatory : com.obbetra.bora.R.string.permission_type_optional);
                // read Notice.showSettings ? @color/black : @color/gray_04
                colorColorvalueShowSettingsAndroidColorBlackColorvalueShowSettingsColorGray04 = NoticeShowSettings ? getColorFromResource(this.mboundView3, com.obbetra.bora.R.color.black) : getColorFromResource(this.mboundView3, com.obbetra.bora.R.color.gray_04);
                // read Notice.showSettings ? @color/gray_01 : @color/gray_04
                colorColorvalueShowSettingsColorGray04ColorvalueShowSettingsColorGray01 = NoticeShowSettings ? getColorFromResource(this.mboundView3, com.obbetra.bora.R.color.gray_01) : getColorFromResource(this.mboundView3, com.obbetra.bora.R.color.gray_04);
        }
        // Example: a type with showSettings true yields the mandatory label in black text with a
        // gray_01 background tint, while false, or a null type, yields the optional label with
        // gray_04 text and a gray_04 tint.
        if ((dirtyFlags & 0x3L) != 0) {

            // Title and message are set by resource id, so titleRes and messageRes must name
            // string resources.
            this.titleText.setText(androidxDatabindingViewDataBindingSafeUnboxNoticeTitleRes);
            this.iconView.setImageDrawable(androidxDatabindingViewDataBindingSafeUnboxNoticeTitleResNoticeContext);
            TextViewBindingAdapter.setText(this.mboundView3, colorColorvalueShowSettingsStringPermissionTypeMandatoryR);
            this.mboundView3.setTextColor(colorColorvalueShowSettingsAndroidColorBlackColorvalueShowSettingsColorGray04);
            this.messageText.setText(NoticeMessageRes);
            // Background tint lists exist only from API 21, so on older devices only the label's
            // text colour changes.
            if(getBuildSdkInt() >= 21) {
                this.mboundView3.setBackgroundTintList(ColorStateList.valueOf(colorColorvalueShowSettingsColorGray04ColorvalueShowSettingsColorGray01));
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): Notice
        flag 1 (0x2L): invalidate all
        flags 2-7 (0x4L-0x80L): Notice.showSettings branches
    flag mapping end*/
}
