package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer;

/**
 * Holds views passed in by a generated subclass, mapped by position: descriptionStub to viewStub,
 * descriptionEdit to frameLayout, badge to surfaceRenderer. descriptionHost is not stored.
 */
public abstract class LiveStreamBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ViewStubProxy viewStub;

    public final FrameLayout frameLayout;

    public final LayeredSurfaceViewRenderer surfaceRenderer;

    public LiveStreamBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 FrameLayout descriptionHost, ConstraintLayout container, ViewStubProxy descriptionStub,
                                 FrameLayout descriptionEdit, LayeredSurfaceViewRenderer badge) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.viewStub = descriptionStub;
        this.frameLayout = descriptionEdit;
        this.surfaceRenderer = badge;
    }

}
