/*
 * Binds a SettingsViewModel to an other-settings screen that also contains three included
 * bindings: a title layout and two settings items. Bits 0x1 to 0x8 track the view model and the
 * three child slots, 0x10, 0x20 and 0x40 track view-model properties 166, 53 and 248, and 0x80 is
 * the full-refresh bit. 0x100 and 0x200 record whether a network error was read. executeBindings
 * updates this layout's own views, passes values into the children and then runs each child's
 * pending bindings. invalidateAll and hasPendingBindings forward to the same three children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.StarToDiamondExchangeInfo;
import com.obbetra.bora.R;

import java.util.Set;

import app.data.BindingAdapters;
import app.settings.preferences.SettingsViewModel;
import app.ui.fullscreen.GalleryNavIcon;

public class OtherSettingsBindingImpl extends ContentBinding3
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // one bit per variable or expression that needs to be bound again
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    
    public OtherSettingsBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Thirteen view slots. sIncludes places the three included layouts in slots 10 to 12, and
        // with sViewsWithIds null every other view is found by its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, OtherSettingsBindingImpl.sIncludes, OtherSettingsBindingImpl.sViewsWithIds));
    }
    
    private OtherSettingsBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four observable slots: the view model in slot 0, the title binding in 1, and the two
        // item bindings in 2 and 3.
        super(bindingComponent, root, 4, (LinearLayout)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (OtherSettingsItemBinding)bindings[11], (TextView)bindings[8], (ProgressBar)bindings[9], (TitleLayoutBinding)bindings[10], (LinearLayout)bindings[6], (TextView)bindings[7], (OtherSettingsItemBinding)bindings[12]);
        this.mDirtyFlags = -1L;
        this.container.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.actionText.setTag((Object)null);
        this.captionText.setTag((Object)null);
        this.durationText.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.headerPanel.setTag((Object)null);
        this.countText.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public void setViewModel(final SettingsViewModel viewModel) {
        // Slot 0; bit 0x1 is in every mask that executeBindings checks.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(292);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SettingsViewModel viewModel = this.viewModel;
        Set<Integer> enabledSettings = null;
        boolean headerVisible = false;
        boolean networkError;
        boolean durationVisible;
        String resources;
        boolean contains;
        boolean contains2;
        boolean progressVisible;
        // 0xF1 is the union of the three variable groups below: 0xB1 (header and duration), 0xC1
        // (exchange text) and 0xA1 (item values and progress).
        if ((mDirtyFlags & 0xF1L) != 0L) {
            if ((mDirtyFlags & 0xB1L) != 0L) {
                if (viewModel != null) {
                    // Reads the error flag through delegate index 1; a null view model counts as
                    // no error.
                    networkError = (Boolean)viewModel.networkErrorDelegate.getValue(viewModel, SettingsViewModel.delegatedProperties[1]);
                }
                else {
                    networkError = false;
                }
                if (networkError) {
                    // Bit 0x100 (no error) is what allows settingsMissing at 757 to be evaluated.
                    mDirtyFlags |= 0x200L;
                }
                else {
                    mDirtyFlags |= 0x100L;
                }
                // 0x91 means that the view model, property 166 or a full refresh is dirty.
                if ((mDirtyFlags & 0x91L) != 0x0L) {
                    durationVisible = !networkError;
                }
                else {
                    durationVisible = false;
                }
            }
            else {
                networkError = false;
                durationVisible = false;
            }
            if ((mDirtyFlags & 0xC1L) != 0L) {
                StarToDiamondExchangeInfo info;
                if (viewModel != null) {
                    // Delegate index 2; a null view model or null info makes all three numbers 0
                    // below.
                    info = (StarToDiamondExchangeInfo)viewModel.starToDiamondInfoDelegate.getValue(viewModel, SettingsViewModel.delegatedProperties[2]);
                }
                else {
                    info = null;
                }
                long starUnit;
                long diamondUnit;
                int percentage;
                if (info != null) {
                    starUnit = info.getAutoExchangeStarUnit();
                    diamondUnit = info.getAutoExchangeDiamondForStarUnit();
                    percentage = info.getAutoExchangePercentage();
                }
                else {
                    starUnit = 0L;
                    diamondUnit = 0L;
                    percentage = 0;
                }
                final String formatNumber = shared.helper.android.data.format.common.util.FormatUtils.formatNumber(starUnit, true);
                final String formatNumber2 = shared.helper.android.data.format.common.util.FormatUtils.formatNumber(diamondUnit, true);
                final String formatNumber3 = shared.helper.android.data.format.common.util.FormatUtils.formatNumber(percentage, true);
                // The arguments go in the order percentage, star unit and then diamond unit, which
                // is how the format string receives them.
                resources = this.subtitleText.getResources().getString(R.string.other_settings_item_auto_exchange_description2, formatNumber3, formatNumber, formatNumber2);
            }
            else {
                resources = null;
            }
            if ((mDirtyFlags & 0xA1L) != 0L) {
                if (viewModel != null) {
                    enabledSettings = viewModel.getEnabledSettings();
                }
                if (enabledSettings != null) {
                    // The ids 10001 and 20001 match the setTitleRes values given to leftPanel and
                    // rightPanel at 772 and 777.
                    contains = enabledSettings.contains(10001);
                    contains2 = enabledSettings.contains(20001);
                }
                else {
                    contains = false;
                    contains2 = false;
                }
                // The progress bar is gone whenever the view model has a settings set, even an
                // empty one.
                progressVisible = enabledSettings != null;
            }
            else {
                contains = false;
                contains2 = false;
                progressVisible = false;
            }
        }
        else {
            resources = null;
            networkError = false;
            durationVisible = false;
            contains = false;
            contains2 = false;
            progressVisible = false;
        }
        // With an error, 0x200 is set instead of 0x100, so this stays false and headerVisible
        // comes from networkError alone.
        final boolean settingsMissing = (mDirtyFlags & 0x100L) != 0x0L && (viewModel != null ? viewModel.getEnabledSettings() : enabledSettings) == null;
        if ((mDirtyFlags & 0xB1L) != 0x0L) {
            // The header is gone on a network error or while settings are null. With no error, a
            // null set gives true and a set of any size gives false.
            headerVisible = networkError ? true : settingsMissing;
        }
        if ((mDirtyFlags & 0xB1L) != 0x0L) {
            // The container and the header panel share one value.
            BindingAdapters.setVisible(this.container, headerVisible);
            BindingAdapters.setVisible(this.headerPanel, headerVisible);
        }
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            // None of these texts depends on a variable, so they are set only on a full refresh
            // (0x80).
            BindingAdapters.setBulletText(this.titleText, this.titleText.getResources().getString(R.string.other_settings_item_auto_exchange_description1), this.titleText.getResources().getDimension(R.dimen.setting_bullet_gap_width));
            BindingAdapters.setBulletText(this.actionText, this.actionText.getResources().getString(R.string.other_settings_item_auto_exchange_description3), this.actionText.getResources().getDimension(R.dimen.setting_bullet_gap_width));
            BindingAdapters.setBulletText(this.captionText, this.captionText.getResources().getString(R.string.other_settings_item_auto_exchange_description4), this.captionText.getResources().getDimension(R.dimen.setting_bullet_gap_width));
            this.leftPanel.setLabel(getRoot().getResources().getString(R.string.other_settings_item_auto_exchange));
            this.leftPanel.setTitleRes(10001);
            this.footerPanel.setTitle(getRoot().getResources().getString(R.string.prefs_item_other_settings));
            this.footerPanel.setNavigationType(GalleryNavIcon.CLOSE);
            BindingAdapters.setBulletText(this.countText, this.countText.getResources().getString(R.string.other_settings_item_visitor_entrance_description), this.countText.getResources().getDimension(R.dimen.setting_bullet_gap_width));
            this.rightPanel.setLabel(getRoot().getResources().getString(R.string.other_settings_item_visitor_entrance));
            this.rightPanel.setTitleRes(20001);
        }
        if ((mDirtyFlags & 0xC1L) != 0x0L) {
            // Re-applied whenever the exchange info (property 248), the view model or a full
            // refresh is dirty.
            BindingAdapters.setBulletText(this.subtitleText, resources, this.subtitleText.getResources().getDimension(R.dimen.setting_bullet_gap_width));
        }
        if ((mDirtyFlags & 0xA1L) != 0x0L) {
            // Property 53 or a new view model refreshes both switches and the progress bar
            // together.
            this.leftPanel.setEnabledValue(contains);
            BindingAdapters.setVisible(this.progressBar, progressVisible);
            this.rightPanel.setEnabledValue(contains2);
        }
        if ((mDirtyFlags & 0x91L) != 0x0L) {
            BindingAdapters.setVisible(this.durationText, durationVisible);
        }
        // Runs each child's pending bindings after the values above have been set on it, so the
        // included views update in the same pass.
        executeBindingsOn(this.footerPanel);
        executeBindingsOn(this.leftPanel);
        executeBindingsOn(this.rightPanel);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only this binding's bits; the children are then asked without
            // holding it.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footerPanel.hasPendingBindings()) {
            return true;
        }
        if (this.leftPanel.hasPendingBindings()) {
            return true;
        }
        if (this.rightPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which every mask here includes; the children are invalidated too, so
            // they redraw in full.
            this.mDirtyFlags = 128L;
        }
        this.footerPanel.invalidateAll();
        this.leftPanel.invalidateAll();
        this.rightPanel.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                final OtherSettingsItemBinding otherSettingsItemBinding = (OtherSettingsItemBinding)o;
                // Slots 1 to 3 react only to a whole-object change of the child binding (property
                // id 0).
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 2: {
                final OtherSettingsItemBinding otherSettingsItemBinding2 = (OtherSettingsItemBinding)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1: {
                final TitleLayoutBinding titleLayoutBinding = (TitleLayoutBinding)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 0: {
                final SettingsViewModel settingsViewModel = (SettingsViewModel)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Property 166 sets 0x10 (header and duration), property 53 sets 0x20 (header,
                // item values and progress) and property 248 sets 0x40 (exchange description).
                if (n2 == 166) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                if (n2 == 53) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                if (n2 == 248) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // The view model, id 292, is the only variable here.
        if (292 != n) {
            return false;
        }
        this.setViewModel((SettingsViewModel)o);
        return true;
    }
    
    static {
        // The 13 here matches the number of view slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Each include names the parent view index, the layout, and the slot it fills: the title
        // goes into slot 10 under view 0, and the items go into slots 11 and 12 under views 1 and
        // 6.
        OtherSettingsBindingImpl.sIncludes.setIncludes(0, new String[] { "layout_title" }, new int[] { 10 }, new int[] { R.layout.layout_title });
        OtherSettingsBindingImpl.sIncludes.setIncludes(1, new String[] { "item_other_setting" }, new int[] { 11 }, new int[] { R.layout.item_other_setting });
        OtherSettingsBindingImpl.sIncludes.setIncludes(6, new String[] { "item_other_setting" }, new int[] { 12 }, new int[] { R.layout.item_other_setting });
        sViewsWithIds = null;
    }
}
