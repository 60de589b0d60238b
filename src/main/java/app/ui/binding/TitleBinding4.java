/*
 * Holds one label TextView for data binding, with a public text string that starts null; no setter
 * is declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding4 extends ViewDataBinding {

    public final TextView label;
    public String text;

    public TitleBinding4(Object source, View root, int localFieldCount, TextView label) {
        super(source, root, localFieldCount);
        this.label = label;
    }
}
