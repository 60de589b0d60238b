package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer;

/**
 * Holds the main activity's views, passed in by the generated subclass: the fragment container,
 * the root layout, the splash stub and its container, and the video renderer.
 */
public abstract class LiveStreamBindingBase extends ViewDataBinding {

    public final FrameLayout fragmentContainer;

    public final ConstraintLayout rootLayout;

    public final ViewStubProxy splash;

    public final FrameLayout splashContainer;

    public final LayeredSurfaceViewRenderer video;

    public LiveStreamBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 FrameLayout fragmentContainer, ConstraintLayout rootLayout, ViewStubProxy splash,
                                 FrameLayout splashContainer, LayeredSurfaceViewRenderer video) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.splash = splash;
        this.splashContainer = splashContainer;
        this.video = video;
    }
}
