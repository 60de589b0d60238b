/*
 * Declares the abstract binding shape for a roulette creation screen. It keeps final references to
 * a back button, a title, an EditText input, a counter TextView and a confirm button. It also has
 * four variables: creation constraints, a numeric limit, an enabled flag and the current text. The
 * constructor only stores the views, and subclasses implement the setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.RouletteCreationConstraintsInfo;

public abstract class RouletteCreateBinding extends ViewDataBinding {

    public abstract void setConstraints(@Nullable RouletteCreationConstraintsInfo constraints);

    public abstract void setLimit(int limit);

    public abstract void setEnabled(boolean enabled);

    public abstract void setText(@Nullable String text);

    public RouletteCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, TextView titleView, EditText inputView, TextView counterView, ImageButton confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.inputView = inputView;
        this.counterView = counterView;
        this.confirmButton = confirmButton;
    }
    public final ImageButton backButton;
    public final TextView titleView;
    public final EditText inputView;
    public final TextView counterView;
    public final ImageButton confirmButton;
    @Nullable
    public RouletteCreationConstraintsInfo constraints;
    /**
     * The limit and enabled fields are primitives, so before any setter runs they hold 0 and
     * false, unlike the nullable constraints and text fields.
     */
    public int limit;
    public boolean enabled;
    @Nullable
    public String text;
}
