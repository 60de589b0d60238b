/*
 * Abstract data-binding holder for one image view, with an int index and a ScoreViewModel status
 * variable whose setters a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.profile.score.ScoreViewModel;

public abstract class IndexedImageBinding extends ViewDataBinding {

    public final ImageView imageView;
    public int index;
    public ScoreViewModel status;

    public IndexedImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setIndex(int index);

    public abstract void setStatus(ScoreViewModel model);

}
