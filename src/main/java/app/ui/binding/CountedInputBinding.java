/*
 * Abstract data-binding holder for a text input with a clear button, a hint and a counter view,
 * plus an int count variable that a subclass binds through setCount.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CountedInputBinding extends ViewDataBinding {

    public final ImageButton clearButton;
    public final TextView hintView;
    public final EditText inputField;
    public final TextView counterView;
    public int count;

    public CountedInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton clearButton, TextView hintView, EditText inputField, TextView counterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.hintView = hintView;
        this.inputField = inputField;
        this.counterView = counterView;
    }

    /**
     * Declared here so callers can set the count without knowing the concrete subclass.
     */
    public abstract void setCount(int index);

}
