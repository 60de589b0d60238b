/*
 * Binds four variables (a StartLiveSettings, a long flags value, BeautyPreferences and a
 * BeautyEffectPresenter) to the views of a beauty-effect panel. Each setter ORs a dirty bit, and
 * the observable ones are registered so that onFieldChange can add finer bits when a single
 * property changes. executeBindings later takes and clears the bits under the lock and derives
 * booleans from the variables. It records which branch it chose in extra high bits, then updates
 * only the view groups whose mask overlaps the result. invalidateAll sets bit 0x200, which every
 * view-update mask includes, so the next pass refreshes all views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.beauty.BeautyEffectSlideBar;

import app.beauty.BeautyEffectType;
import app.beauty.BeautyPreferences;
import app.data.BindingAdapters;
import app.face.BeautyEffect;
import app.live.audience.StartLiveSettings;
import app.live.room.BeautyEffectPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BeautyEffectBindingImpl extends BeautyEffectBinding2
{
    public static final SparseIntArray sViewsWithIds;
    // one bit per variable or expression that needs to be bound again
    public long mDirtyFlags;
    
    public BeautyEffectBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Eleven view slots. The views in sViewsWithIds are located by id into slots 8, 9 and 10,
        // and the rest are found through their layout tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, BeautyEffectBindingImpl.sViewsWithIds));
    }
    
    private BeautyEffectBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 3 passed here is the number of observable registration slots: 0 is beautyData, 1 is
        // effect and 2 is slideConfig.
        super(bindingComponent, view, 3, (TextView)bindings[10], (BeautyEffectSlideBar)bindings[2], (TextView)bindings[7], (ImageView)bindings[9], (ConstraintLayout)bindings[3], (View)bindings[8], (TextView)bindings[1], (ImageView)bindings[4], (ImageView)bindings[5], (ConstraintLayout)bindings[0], (ViewPager2)bindings[6]);
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate these views.
        this.slideBar.setTag((Object)null);
        this.valueText.setTag((Object)null);
        this.headerLayout.setTag((Object)null);
        this.doneText.setTag((Object)null);
        this.eyeIcon.setTag((Object)null);
        this.cheekIcon.setTag((Object)null);
        this.panelLayout.setTag((Object)null);
        this.effectPager.setTag((Object)null);
        // Stores this binding on the root view, so the root can be mapped back to its binding
        // later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public void setSlideConfig(final BeautyEffectPresenter slideConfig) {
        // Attaches the presenter to observable slot 2, so its property changes arrive at
        // onFieldChange case 2.
        this.updateRegistration(2, slideConfig);
        this.slideConfig = slideConfig;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Uses the same id, 158, that setVariable maps to this setter.
        this.notifyPropertyChanged(158);
        super.requestRebind();
    }
    
    @Override
    public void setFlags(final long flags) {
        // A primitive long cannot be observed, so nothing is registered; bit 0x8 only feeds mask
        // 0x208, which reconfigures the slide bar.
        this.flags = flags;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(204);
        super.requestRebind();
    }
    
    @Override
    public void setBeautyData(final StartLiveSettings beautyData) {
        // Observable slot 0; bit 0x1 is in mask 0x2D5, which drives the done text's visibility.
        this.updateRegistration(0, beautyData);
        this.beautyData = beautyData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }
    
    @Override
    public void setEffect(final BeautyPreferences effect) {
        // Observable slot 1; bit 0x2 is in masks 0x366 and 0x266, which drive the slide bar's
        // enabled state.
        this.updateRegistration(1, effect);
        this.effect = effect;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(292);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        final BeautyEffectType faceType = BeautyEffectType.FACE;
        long mDirtyFlags;
        // Taking and clearing the bits under the lock means that a setter running during this pass
        // sets bits for the next pass, so its change is not lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StartLiveSettings beautyData = this.beautyData;
        final long flags = this.flags;
        final BeautyPreferences effect = this.effect;
        final BeautyEffectPresenter slideConfig = this.slideConfig;
        boolean slideBarEnabled = false;
        boolean notSelectMode;
        // 0x2D5 combines 0x1 (beautyData), 0x4 (presenter), 0x10 (beautyData property 49), 0x40
        // (presenter property 13), 0x80 (presenter property 11) and 0x200 (full refresh).
        if ((mDirtyFlags & 0x2D5L) != 0L) {
            // A null beautyData counts as not being in select mode, so notSelectMode becomes true.
            notSelectMode = !(beautyData != null ? beautyData.getEffectSelectMode() : false);
            if (notSelectMode) {
                mDirtyFlags |= 0x80000L;
            }
            else {
                // Bit 0x40000 marks select mode; the block at 189 then reads the category even if
                // no category bit is dirty.
                mDirtyFlags |= 0x40000L;
            }
        }
        else {
            notSelectMode = false;
        }
        BeautyEffect selectedFaceBeauty = null;
        boolean filterSelected;
        boolean faceSelected;
        boolean notFace;
        BeautyEffectType category;
        int currentItem;
        boolean trackingFaces;
        String string2;
        // 0x304 covers the presenter, its property 199 and a full refresh; 0x266 covers the
        // presenter, property 13, the preferences, preferences property 222 and a full refresh.
        if ((mDirtyFlags & 0x366L) != 0L) {
            if ((mDirtyFlags & 0x304L) != 0L) {
                if (slideConfig != null) {
                    trackingFaces = slideConfig.trackingFaces;
                }
                else {
                    trackingFaces = false;
                }
                if (trackingFaces) {
                    mDirtyFlags |= 0x20000L;
                }
                else {
                    mDirtyFlags |= 0x10000L;
                }
                // With a null presenter, trackingFaces is false, so the "off" string is shown.
                string2 = this.valueText.getResources().getString(trackingFaces ? R.string.beauty_effect_on : R.string.beauty_effect_off);
            }
            else {
                string2 = null;
                trackingFaces = false;
            }
            if ((mDirtyFlags & 0x266L) != 0L) {
                if (slideConfig != null) {
                    category = (BeautyEffectType)slideConfig.beautyCategoryDelegate.getValue(slideConfig, BeautyEffectPresenter.delegatedProperties[2]);
                }
                else {
                    category = null;
                }
                if ((mDirtyFlags & 0x244L) != 0L) {
                    // The pager page is the enum ordinal of the category. A null category gives
                    // page 0.
                    currentItem = category != null ? category.ordinal() : 0;
                    filterSelected = category == BeautyEffectType.FILTER;
                    faceSelected = category == faceType;
                }
                else {
                    filterSelected = false;
                    faceSelected = false;
                    currentItem = 0;
                }
                // A null category counts as not FACE.
                notFace = category != faceType;
                if (notFace) {
                    mDirtyFlags |= 0x8000L;
                }
                else {
                    mDirtyFlags |= 0x4000L;
                }
            }
            else {
                filterSelected = false;
                faceSelected = false;
                notFace = false;
                category = null;
                currentItem = 0;
            }
        }
        else {
            category = null;
            string2 = null;
            filterSelected = false;
            faceSelected = false;
            currentItem = 0;
            trackingFaces = false;
            notFace = false;
        }
        if ((mDirtyFlags & 0x40000L) != 0x0L) {
            // Recomputes notFace in select mode because, when only beautyData changed, the 0x266
            // branch above did not run and notFace would still be its default of false.
            notFace = (slideConfig != null ? (BeautyEffectType)slideConfig.beautyCategoryDelegate.getValue(slideConfig, BeautyEffectPresenter.delegatedProperties[2]) : category) != faceType;
            if ((mDirtyFlags & 0x266L) != 0x0L) {
                if (notFace) {
                    mDirtyFlags |= 0x8000L;
                }
                else {
                    mDirtyFlags |= 0x4000L;
                }
            }
        }
        boolean panelForced;
        if ((mDirtyFlags & 0x2D5L) != 0x0L) {
            // The panel is forced hidden outside select mode or when the category is not FACE.
            // 0x1000 marks the not-forced case.
            panelForced = notSelectMode ? true : notFace;
            if (panelForced) {
                mDirtyFlags |= 0x2000L;
            }
            else {
                mDirtyFlags |= 0x1000L;
            }
        }
        else {
            panelForced = false;
        }
        boolean autoSelected;
        // Bit 0x4000 is set only when the category is FACE, so the selected face beauty is read
        // only then; a null effect leaves it null and autoSelected false.
        if ((mDirtyFlags & 0x4000L) != 0x0L) {
            if (effect != null) {
                selectedFaceBeauty = effect.getSelectedFaceBeauty();
            }
            autoSelected = selectedFaceBeauty == BeautyEffect.AUTO;
        }
        else {
            autoSelected = false;
        }
        boolean panelVisible;
        // Bit 0x1000 is set only when panelForced is false; only then is the presenter's mirror
        // value (delegate index 1) read.
        if ((mDirtyFlags & 0x1000L) != 0x0L && slideConfig != null) {
            panelVisible = (Boolean)slideConfig.mirrorDelegate.getValue(slideConfig, BeautyEffectPresenter.delegatedProperties[1]);
        }
        else {
            panelVisible = false;
        }
        // Example: outside select mode, panelForced is true, so panelVisible becomes true. In
        // select mode with category FACE, panelForced is false and the mirror value is used
        // instead.
        if ((mDirtyFlags & 0x2D5L) != 0x0L) {
            if (panelForced) {
                panelVisible = true;
            }
        }
        else {
            panelVisible = false;
        }
        boolean notFaceOrAuto;
        if ((mDirtyFlags & 0x266L) != 0x0L) {
            notFaceOrAuto = notFace ? true : autoSelected;
            if (notFaceOrAuto) {
                mDirtyFlags |= 0x800L;
            }
            else {
                mDirtyFlags |= 0x400L;
            }
        }
        else {
            notFaceOrAuto = false;
        }
        // Bit 0x400 means FACE with a selection other than AUTO; only then is the ORIGINAL check
        // made.
        final boolean originalSelected = (mDirtyFlags & 0x400L) != 0x0L && (effect != null ? effect.getSelectedFaceBeauty() : selectedFaceBeauty) == BeautyEffect.ORIGINAL;
        final long n11 = mDirtyFlags & 0x266L;
        if (n11 != 0L) {
            // The slide bar is enabled when the category is not FACE, or when AUTO or ORIGINAL is
            // selected. Example: FACE with ORIGINAL gives true, while FACE with any other effect
            // gives false.
            slideBarEnabled = notFaceOrAuto ? true : originalSelected;
        }
        if ((mDirtyFlags & 0x244L) != 0x0L) {
            this.slideBar.setEnabled(faceSelected);
            BindingAdapters.setVisible(this.valueText, filterSelected);
            this.effectPager.setCurrentItem(currentItem);
            // setActivated exists only from API level 11, hence the guard.
            if (getBuildSdkInt() >= 11) {
                this.eyeIcon.setActivated(faceSelected);
                this.cheekIcon.setActivated(filterSelected);
            }
        }
        if (n11 != 0L) {
            this.slideBar.setEnabled(slideBarEnabled);
        }
        if ((mDirtyFlags & 0x208L) != 0x0L) {
            // Whenever flags change or on a full refresh, the bar is configured for a range of
            // -100 to 100 with the current flags.
            BeautyEffectSlideBar.configure(this.slideBar, -100L, 100L, flags, 0L);
        }
        if ((mDirtyFlags & 0x304L) != 0x0L) {
            TextViewBindingAdapter.setText(this.valueText, string2);
            if (getBuildSdkInt() >= 11) {
                this.valueText.setActivated(trackingFaces);
            }
        }
        if ((mDirtyFlags & 0x200L) != 0x0L) {
            // A constant value, so it is applied only on a full refresh (bit 0x200).
            this.headerLayout.setAlpha(0.7f);
        }
        if ((mDirtyFlags & 0x2D5L) != 0x0L) {
            BindingAdapters.setVisible(this.doneText, panelVisible);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a change has not yet been pushed to the views.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the full-refresh bit.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the registration slot, and n2 is the changed property id, with 0 meaning the whole
        // object. Returning true tells the framework to schedule a rebind.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                final BeautyEffectPresenter beautyEffectPresenter = (BeautyEffectPresenter)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                // Property 13 sets 0x40 (category, page, icons and done text), property 11 sets
                // 0x80 (done text only) and property 199 sets 0x100 (tracking label).
                if (n2 == 13) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                if (n2 == 11) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                if (n2 == 199) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final BeautyPreferences beautyPreferences = (BeautyPreferences)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                // Property 222 sets 0x20, which only reaches the slide bar's enabled state through
                // masks 0x366 and 0x266.
                if (n2 == 222) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                final StartLiveSettings startLiveSettings = (StartLiveSettings)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Property 49 sets 0x10, which only reaches the select-mode and done-text logic
                // through mask 0x2D5.
                if (n2 != 49) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Maps the variable ids to their setters, and returns false for an id this layout does not
        // declare.
        if (250 == n) {
            this.setBeautyData((StartLiveSettings)o);
        }
        else if (204 == n) {
            this.setFlags((Long)o);
        }
        else if (292 == n) {
            this.setEffect((BeautyPreferences)o);
        }
        else {
            if (158 != n) {
                return false;
            }
            this.setSlideConfig((BeautyEffectPresenter)o);
        }
        return true;
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.divider, 8);
        // These views have no binding expressions, so they are mapped by id into slots 8, 9 and
        // 10.
        BeautyEffectBindingImpl.sViewsWithIds.put(R.id.close, 9);
        BeautyEffectBindingImpl.sViewsWithIds.put(R.id.apply, 10);
    }
}
