/*
 * Binds a deactivation screen to one BlockedListViewModel. The profile's four ObservableBoolean
 * fields drive the checked state of the agreement rows, and the subtitle view's enabled state is
 * computed from all four together. setProfile and onFieldChange only raise bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under a lock, re-registers
 * observers on the fields those bits touch and writes only to the views whose bits are set. The
 * six agreement rows and the title bar are included layouts, so invalidation, pending checks and
 * execution are passed down to each of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;

import app.profile.premium.BlockedListViewModel;
import app.ui.fullscreen.GalleryNavIcon;

public class DeactivateBinding extends ChatRoomBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Sized for the 14 bound views. Index 0, the root, includes the title bar into slot 3.
        // Index 1, the container, includes the six agreement rows into slots 4 to 9, in the order
        // the constructor reads them.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[]{"layout_title"}, new int[]{3}, new int[]{R.layout.layout_title});
        INCLUDES.setIncludes(1, new String[]{"layout_deactivate_agreement", "layout_deactivate_agreement_detail", "layout_deactivate_agreement_detail", "layout_deactivate_agreement", "layout_deactivate_agreement", "layout_deactivate_agreement"}, new int[]{4, 5, 6, 7, 8, 9}, new int[]{R.layout.layout_deactivate_agreement, R.layout.layout_deactivate_agreement_detail, R.layout.layout_deactivate_agreement_detail, R.layout.layout_deactivate_agreement, R.layout.layout_deactivate_agreement, R.layout.layout_deactivate_agreement});
        // Views that are found by id rather than through an include go into slots 10 to 13.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.contents_container, 10);
        VIEW_IDS.put(R.id.divider, 11);
        VIEW_IDS.put(R.id.confirm_description, 12);
        VIEW_IDS.put(R.id.cancel_button, 13);
    }

    public final CheckBinding agreementDiaStar;
    public final CheckBinding agreementLevel;
    public final CheckBinding agreementPrivacy;
    public final ToggleTextBinding agreementPrivacyDesc1;
    public final ToggleTextBinding agreementPrivacyDesc2;
    public final CheckBinding agreementRecover;
    public final ConstraintLayout root;
    // Dirty bits: 0x1 profile, 0x2 flagTwo, 0x4 flagThree, 0x8 flagFour, 0x10 flagOne,
    // 0x20 title include, 0x40 profile property change, 0x80 full rebind
    public long mDirtyFlags;

    public DeactivateBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the root and returns 14 objects, one per slot described by INCLUDES
        // and VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }

    private DeactivateBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 6 is the number of observable slots used with updateRegistration and onFieldChange:
        // slot 0 is the profile, slots 1 to 4 its flags and slot 5 the title bar.
        super(bindingComponent, root, 6, (TextView) bindings[13], (TextView) bindings[2], (TextView) bindings[12], (LinearLayout) bindings[1], (ScrollView) bindings[10], (View) bindings[11], (TitleLayoutBinding) bindings[3]);
        // -1 marks every bit dirty until invalidateAll replaces it with the full-rebind bit 0x80.
        this.mDirtyFlags = -1L;
        this.subtitleView.setTag((Object) null);
        this.container.setTag((Object) null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        this.agreementPrivacy = (CheckBinding) bindings[4];
        // Each included row is attached as a child binding only when its slot was filled;
        // executeBindings, hasPendingBindings and invalidateAll reach the same six rows through
        // these fields.
        if (this.agreementPrivacy != null) {
            setContainedBinding(agreementPrivacy);
        }
        this.agreementPrivacyDesc1 = (ToggleTextBinding) bindings[5];
        if (this.agreementPrivacyDesc1 != null) {
            setContainedBinding(agreementPrivacyDesc1);
        }
        this.agreementPrivacyDesc2 = (ToggleTextBinding) bindings[6];
        if (this.agreementPrivacyDesc2 != null) {
            setContainedBinding(agreementPrivacyDesc2);
        }
        this.agreementDiaStar = (CheckBinding) bindings[7];
        if (this.agreementDiaStar != null) {
            setContainedBinding(agreementDiaStar);
        }
        this.agreementLevel = (CheckBinding) bindings[8];
        if (this.agreementLevel != null) {
            setContainedBinding(agreementLevel);
        }
        this.agreementRecover = (CheckBinding) bindings[9];
        if (this.agreementRecover != null) {
            setContainedBinding(agreementRecover);
        }
        // Tagging the root with this binding lets the binding be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setProfile(final BlockedListViewModel profile) {
        // Registering slot 0 makes property changes on the new profile arrive in onFieldChange
        // case 0.
        updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 292 is the same id that setVariable routes to this method.
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long n;
        synchronized (this) {
            // Bits are taken and cleared in one locked step, so a change flagged while binding
            // runs survives for the next pass.
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BlockedListViewModel profile = this.profile;
        boolean allChecked;
        ObservableBoolean flagTwo;
        ObservableBoolean flagThree;
        ObservableBoolean flagFour;
        ObservableBoolean flagOne;
        boolean flagOneChecked;
        // 0xDF is every source bit except 0x20. A change in the title include alone therefore
        // skips all value reads and leaves the locals at their defaults.
        if ((n & 0xDFL) != 0x0L) {
            // Mask 0xC1 means the profile was replaced, the profile reported property 6, or a full
            // rebind; only then is allChecked computed. It is true only for a non-null profile
            // whose four flags are all true. Example: isLoading, isEmpty and isRefreshing true
            // with hasError false gives false, so the subtitle view is disabled.
            allChecked = (n & 0xC1L) != 0x0L && profile != null && profile.isLoading.get() && profile.isEmpty.get() && profile.hasError.get() && profile.isRefreshing.get();
            // Each flag block has its own mask: that field's bit plus 0x1 and 0x80. A new profile
            // or a full rebind means the field object itself may be different.
            if ((n & 0x83L) != 0x0L) {
                if (profile != null) {
                    flagTwo = profile.isEmpty;
                }
                else {
                    flagTwo = null;
                }
                // Slot 1 is pointed at the current profile's isEmpty so that its changes set 0x2;
                // with a null profile, null is registered.
                this.updateRegistration(1, flagTwo);
            }
            else {
                flagTwo = null;
            }
            if ((n & 0x85L) != 0x0L) {
                if (profile != null) {
                    flagThree = profile.hasError;
                }
                else {
                    flagThree = null;
                }
                this.updateRegistration(2, flagThree);
            }
            else {
                flagThree = null;
            }
            if ((n & 0x89L) != 0x0L) {
                if (profile != null) {
                    flagFour = profile.isRefreshing;
                }
                else {
                    flagFour = null;
                }
                this.updateRegistration(3, flagFour);
            }
            else {
                flagFour = null;
            }
            // This block also reads the plain value, because the two description rows take a
            // boolean while the privacy row takes the ObservableBoolean itself.
            if ((n & 0x91L) != 0x0L) {
                if (profile != null) {
                    flagOne = profile.isLoading;
                }
                else {
                    flagOne = null;
                }
                this.updateRegistration(4, flagOne);
                if (flagOne != null) {
                    flagOneChecked = flagOne.get();
                }
                else {
                    flagOneChecked = false;
                }
            }
            else {
                flagOne = null;
                flagOneChecked = false;
            }
        }
        else {
            flagOne = null;
            flagTwo = null;
            flagThree = null;
            flagFour = null;
            allChecked = false;
            flagOneChecked = false;
        }
        if ((n & 0xC1L) != 0x0L) {
            this.subtitleView.setEnabled(allChecked);
        }
        if ((n & 0x91L) != 0x0L) {
            this.agreementPrivacy.setChecked(flagOne);
            this.agreementPrivacyDesc1.setChecked(flagOneChecked);
            this.agreementPrivacyDesc2.setChecked(flagOneChecked);
        }
        // The labels, the title text and the close navigation icon never change, so they are
        // written only on a full rebind from invalidateAll.
        if ((n & 0x80L) != 0x0L) {
            this.agreementPrivacy.setLabel(this.getRoot().getResources().getString(R.string.deactivate_remove_privacy_agreement));
            this.agreementPrivacyDesc1.setText(this.getRoot().getResources().getString(R.string.deactivate_remove_privacy_agreement_desc1));
            this.agreementPrivacyDesc2.setText(this.getRoot().getResources().getString(R.string.deactivate_remove_privacy_agreement_desc2));
            this.agreementDiaStar.setLabel(this.getRoot().getResources().getString(R.string.deactivate_remove_dia_star_agreement));
            this.agreementLevel.setLabel(this.getRoot().getResources().getString(R.string.deactivate_remove_level_agreement));
            this.agreementRecover.setLabel(this.getRoot().getResources().getString(R.string.deactivate_impossible_recover_agreement));
            this.stubProxy.setTitle(this.getRoot().getResources().getString(R.string.deactivate_title));
            this.stubProxy.setNavigationType(GalleryNavIcon.CLOSE);
        }
        if ((n & 0x83L) != 0x0L) {
            this.agreementDiaStar.setChecked(flagTwo);
        }
        if ((n & 0x85L) != 0x0L) {
            this.agreementLevel.setChecked(flagThree);
        }
        if ((n & 0x89L) != 0x0L) {
            this.agreementRecover.setChecked(flagFour);
        }
        // The includes run after their setters so each one binds the values just given to it. This
        // happens on every pass, whichever bits were set.
        executeBindingsOn(this.stubProxy);
        executeBindingsOn(this.agreementPrivacy);
        executeBindingsOn(this.agreementPrivacyDesc1);
        executeBindingsOn(this.agreementPrivacyDesc2);
        executeBindingsOn(this.agreementDiaStar);
        executeBindingsOn(this.agreementLevel);
        executeBindingsOn(this.agreementRecover);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        // Pending work in any included layout also counts, so a caller waiting for bindings to
        // settle also waits for the title bar and the rows.
        return this.stubProxy.hasPendingBindings() || this.agreementPrivacy.hasPendingBindings() || this.agreementPrivacyDesc1.hasPendingBindings() || this.agreementPrivacyDesc2.hasPendingBindings() || this.agreementDiaStar.hasPendingBindings() || this.agreementLevel.hasPendingBindings() || this.agreementRecover.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces all bits with 0x80. Every mask in executeBindings includes 0x80,
            // so one pass recomputes every flag, allChecked and the static labels.
            this.mDirtyFlags = 128L;
        }
        this.stubProxy.invalidateAll();
        this.agreementPrivacy.invalidateAll();
        this.agreementPrivacyDesc1.invalidateAll();
        this.agreementPrivacyDesc2.invalidateAll();
        this.agreementDiaStar.invalidateAll();
        this.agreementLevel.invalidateAll();
        this.agreementRecover.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the observable slot from updateRegistration and n2 is the property id, where 0
        // means the whole object changed. True is returned only for handled pairs, which reports
        // that a rebind is needed.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final BlockedListViewModel changedProfile = (BlockedListViewModel) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Profile property 6 sets 0x40, which only the allChecked mask 0xC1 reads; it does
                // not refresh the individual checkboxes.
                if (n2 == 6) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final ObservableBoolean changedFlagTwo = (ObservableBoolean) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final ObservableBoolean changedFlagThree = (ObservableBoolean) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                final ObservableBoolean changedFlagFour = (ObservableBoolean) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                final ObservableBoolean changedFlagOne = (ObservableBoolean) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                final TitleLayoutBinding changedTitle = (TitleLayoutBinding) o;
                // No mask in executeBindings reads 0x20; the pass it causes still runs the
                // includes' own bindings.
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only id 292 is accepted; any other id returns false and the value is ignored.
        if (292 == n) {
            this.setProfile((BlockedListViewModel) o);
            return b;
        }
        else {
            b = false;
        }
        return b;
    }
}
