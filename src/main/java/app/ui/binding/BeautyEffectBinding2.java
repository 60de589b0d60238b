/*
 * Holds references to a beauty-effect panel for data binding: its header texts, slide bar, reset
 * and value views, eye and cheek icons, and the effect pager. It declares four setters for the
 * objects and the flag value a concrete binding renders. A concrete subclass builds it from the
 * inflated views and implements the setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obbetra.bora.ui.beauty.BeautyEffectSlideBar;

import app.beauty.BeautyPreferences;
import app.live.audience.StartLiveSettings;
import app.live.room.BeautyEffectPresenter;

public abstract class BeautyEffectBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final BeautyEffectSlideBar slideBar;
    public final TextView valueText;
    public final ImageView resetIcon;
    public final ConstraintLayout headerLayout;
    public final TextView doneText;
    public final ImageView eyeIcon;
    public final ImageView cheekIcon;
    public final ConstraintLayout panelLayout;
    public final ViewPager2 effectPager;
    /**
     * The four public fields match the four abstract setters below, one per bound variable. The
     * three object fields start null and flags starts at 0.
     */
    public BeautyPreferences effect;
    public StartLiveSettings beautyData;
    public BeautyEffectPresenter slideConfig;
    public long flags;

    /**
     * Forwards source, root and localFieldCount to ViewDataBinding and keeps the views that
     * callers reach directly through the final fields.
     */
    public BeautyEffectBinding2(Object source, View root, int localFieldCount, TextView titleText, BeautyEffectSlideBar slideBar, TextView valueText, ImageView resetIcon, ConstraintLayout headerLayout, View dividerView, TextView doneText, ImageView eyeIcon, ImageView cheekIcon, ConstraintLayout panelLayout, ViewPager2 effectPager) {
        super(source, root, localFieldCount);
        this.titleText = titleText;
        this.slideBar = slideBar;
        this.valueText = valueText;
        this.resetIcon = resetIcon;
        this.headerLayout = headerLayout;
        this.doneText = doneText;
        this.eyeIcon = eyeIcon;
        this.cheekIcon = cheekIcon;
        this.panelLayout = panelLayout;
        this.effectPager = effectPager;
    }

    public abstract void setEffect(BeautyPreferences effect);

    public abstract void setBeautyData(StartLiveSettings beautyData);

    public abstract void setSlideConfig(BeautyEffectPresenter slideConfig);

    public abstract void setFlags(long flags);
}
