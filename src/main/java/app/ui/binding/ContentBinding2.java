/*
 * Abstract data-binding base for a layout with a title view stub, an avatar image, an included
 * title layout and a web view. A subclass implements setItem to feed a StoreWebViewModel into
 * these views.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.store.premium.StoreWebViewModel;

public abstract class ContentBinding2 extends ViewDataBinding {

    @NonNull
    public final ViewStubProxy titleLabel;

    @NonNull
    public final ImageView avatar;

    public StoreWebViewModel item;

    @Nullable
    public final TitleLayoutBinding inner;

    @NonNull
    public final WebView webView;

    public ContentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ViewStubProxy titleLabel, ImageView avatar, TitleLayoutBinding inner
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.avatar = avatar;
        this.inner = inner;
        // Links the included title binding to this one so that its bindings run along with this
        // binding's.
        setContainedBinding(this.inner);
        this.webView = webView;
    }

    public abstract void setItem(@Nullable StoreWebViewModel item);
}
