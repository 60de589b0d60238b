/*
 * Base for a layout of five TextViews, kept by argument position as titleText through footerText,
 * with a SkuDetails viewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.SkuDetails;

public abstract class StatsTextBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView footerText;

    public StatsTextBinding(Object bindingComponent, View root, int localFieldCount,
                            TextView subtitleText, TextView informText, TextView valueText,
                            TextView labelText, TextView chartText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = subtitleText;
        this.subtitleText = informText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.footerText = chartText;
    }

    /**
     * Unlike the views, viewModel is neither final nor paired with a setter here, so writing it
     * does nothing to the views by itself.
     */
    public SkuDetails viewModel;

}
