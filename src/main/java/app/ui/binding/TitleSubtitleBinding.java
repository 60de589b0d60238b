/*
 * Abstract data-binding holder exposing title and subtitle text views and an included
 * TitleLayoutBinding, with no bindable variables of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    public final TitleLayoutBinding stubProxy;
    public final TextView subtitleView;
    public final TextView titleView;

    public TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, TextView subtitleView, TitleLayoutBinding stubProxy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = textView;
        this.subtitleView = subtitleView;
        this.stubProxy = stubProxy;
        // A present include is registered as a child binding of this one; a layout without it
        // passes null and skips the call.
        if (stubProxy != null) {
            setContainedBinding(stubProxy);
        }
    }

}
