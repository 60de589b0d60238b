/*
 * Abstract data-binding holder that exposes a beauty slide bar and two constraint layouts as final
 * fields, and declares no bindable variables or setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.ui.beauty.BeautyEffectSlideBar;

public abstract class BeautySlideBarBinding extends ViewDataBinding {

    public final BeautyEffectSlideBar slideBar;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout panelLayout;

    /**
     * The arguments map in order: slideBar to slideBar, cl to contentLayout and constraintLayout
     * to panelLayout.
     */
    public BeautySlideBarBinding(Object _bindingComponent, View _root, int _localFieldCount, BeautyEffectSlideBar slideBar, ConstraintLayout cl, ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slideBar = slideBar;
        this.contentLayout = cl;
        this.panelLayout = constraintLayout;
    }

}
