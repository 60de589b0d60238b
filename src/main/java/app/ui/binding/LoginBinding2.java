/*
 * Binds the login screen: the login and email buttons and the version text follow the loading
 * flag, the splash view and progress bar follow the enabled flag, and a full rebind sets the
 * guideline to half the screen height and picks a background image by device class. The included
 * layout in slot 8 is forwarded invalidateAll, pending checks and a binding pass of its own. Bits
 * in pendingFlags are 1 for a change in the included binding, 2 for loading, 4 for enabled and 8
 * for a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.data.DeviceInfo;

import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.AnimatingDraweeView;
import com.obbetra.bora.ui.login.LoginButton;

public class LoginBinding2 extends LoginBinding {

    /**
     * There are sixteen slots, matching the 16 passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray viewsWithIds;
    public long pendingFlags;
    public final ConstraintLayout rootLayout;
    public final View splashView;

    static {
        // The root (index 0) includes one layout, bound into slot 8 and passed to the superclass
        // as a SpaceGridBinding.
        includedLayouts.setIncludes(
                0,
                new String[]{"partial_dev_login_layout"},
                new int[]{8},
                new int[]{R.layout.partial_dev_login_layout});
        viewsWithIds = new SparseIntArray();
        // These views have ids but no binding expressions; they take slots 9 to 15.
        viewsWithIds.put(R.id.close, 9);
        viewsWithIds.put(R.id.login_buttons, 10);
        viewsWithIds.put(R.id.google_login_button, 11);
        viewsWithIds.put(R.id.facebook_login_button, 12);
        viewsWithIds.put(R.id.twitter_login_button, 13);
        viewsWithIds.put(R.id.apple_login_button, 14);
        viewsWithIds.put(R.id.other_login_button, 15);
    }

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                1,
                (LoginButton) bindings[5],
                (ImageButton) bindings[9],
                (SpaceGridBinding) bindings[8],
                (Guideline) bindings[1],
                (LoginButton) bindings[12],
                (LoginButton) bindings[11],
                (AnimatingDraweeView) bindings[2],
                (LinearLayout) bindings[10],
                (TextView) bindings[3],
                (ProgressBar) bindings[7],
                (LoginButton) bindings[4],
                (LoginButton) bindings[13],
                (LoginButton) bindings[14],
                (LoginButton) bindings[15]);
        this.pendingFlags = -1;
        this.loginButton.setTag(null);
        this.guideline.setTag(null);
        this.backgroundView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.splashView = (View) bindings[6];
        this.splashView.setTag(null);
        this.versionText.setTag(null);
        this.progressBar.setTag(null);
        this.emailButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String str2;
        boolean b = false;
        int i;
        boolean z;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // Both flags are read once here, so a setter called during this pass only affects the next
        // pass.
        boolean z3 = this.loading;
        boolean b2 = this.enabled;
        long initFlags = 8 & dirtyFlags;
        if (initFlags != 0) {
            // The device class and screen height are read only on a full rebind, so a later change
            // to either is not applied until invalidateAll runs.
            boolean booleanValue = DeviceInfo.INSTANCE.getLowEndDevice();
            int screenHeight = getRoot().getContext().getResources().getDisplayMetrics().heightPixels;
            if (initFlags != 0) {
                if (booleanValue) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // A low-end device gets the still PNG splash, any other the WebP one.
            str2 =
                    booleanValue
                            ? "asset:///splashStill_notLoggedIn_x3_cropped_newColor.png"
                            : "asset:///splash_notLoggedIn_x3_cropped_newColor.webp";
            // The guideline begins halfway down the screen: a 1920-pixel-high display gives 960.
            i = screenHeight / 2;
        } else {
            str2 = null;
            i = 0;
        }
        // Mask 10 is loading (2) or a full rebind (8). The button and guideline show only while
        // loading; the title shows when not loading.
        long j2 = 10 & dirtyFlags;
        if (j2 != 0) {
            z = !z3;
        } else {
            z = false;
        }
        // Mask 12 is enabled (4) or a full rebind. The splash and progress bar show only while
        // enabled.
        long j3 = 12 & dirtyFlags;
        if (j3 != 0) {
            b = !b2;
        }
        // loginButton and emailButton get !loading while versionText gets loading, so the two
        // groups always receive opposite values.
        if (j2 != 0) {
            BindingAdapters.setVisible(this.loginButton, z);
            BindingAdapters.setVisible(this.versionText, z3);
            BindingAdapters.setVisible(this.emailButton, z);
        }
        if ((dirtyFlags & 8) != 0) {
            BindingAdapters.setGuidelineBegin(this.guideline, i);
            BindingAdapters.setImageUriDefaultSize(this.backgroundView, str2, null, null);
        }
        // splashView and progressBar both receive !enabled; b keeps its initial false only when
        // this block is skipped.
        if (j3 != 0) {
            BindingAdapters.setVisible(this.splashView, b);
            BindingAdapters.setVisible(this.progressBar, b);
        }
        // The included layout runs its own pass after this one, so its pending changes are applied
        // within the same call.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 8;
        }
        // Invalidating the included binding as well keeps both in step on a full rebind.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout alone also counts, since executeBindings runs
        // that binding too.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values are unboxed to boolean, so a null Boolean throws NullPointerException; any id
        // other than 61 or 205 returns false.
        if (61 == variableId) {
            setLoading((Boolean) variable);
            return true;
        } else if (205 != variableId) {
            return false;
        } else {
            setEnabled((Boolean) variable);
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the included binding, is observed; its field id 0 sets bit 1, which makes
        // hasPendingBindings report true until the next pass.
        if (localFieldId != 0) {
            return false;
        }
        SpaceGridBinding spaceGridBinding = (SpaceGridBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLoading(boolean loading) {
        // The field is stored before the bit is set, so the next executeBindings reads the new
        // value.
        this.loading = loading;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
}
