/*
 * Shows five labelled lines from a Google Play Billing SkuDetails object in five text views.
 * setVariable stores the details and sets bit 1. executeBindings clears the bits under the lock.
 * When bit 1 or the full-rebind bit 2 is set, it builds each line as a fixed label plus the field
 * value and writes all five together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.billingclient.api.SkuDetails;

public class SubscriptionDetailBinding extends StatsTextBinding {
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public SubscriptionDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null));
    }

    private SubscriptionDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (TextView) objects[4], (TextView) objects[3], (TextView) objects[5], (TextView) objects[2], (TextView) objects[1]);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.footerText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SkuDetails detail = this.viewModel;
        String str = null;
        // Mask 3 covers the variable bit and the invalidateAll bit. When neither is set, the lines
        // stay null but are also not written.
        long detailDirty = j & 3L;
        String titleLine;
        String periodLine;
        String idLine;
        String priceLine;
        if (detailDirty != 0) {
            String id;
            String title;
            String description;
            String period;
            if (detail != null) {
                // str first holds the price, shown as the price line. priceLine must be built
                // before str is reused for the description line.
                str = detail.getPrice();
                id = detail.getSku();
                title = detail.getTitle();
                description = detail.getDescription();
                period = detail.getSubscriptionPeriod();
            } else {
                id = null;
                title = null;
                description = null;
                period = null;
            }
            // For example, a price of $4.99 and a period of P1M give "price : $4.99" and "period :
            // P1M".
            priceLine = "price : " + str;
            idLine = "id : " + id;
            titleLine = "title : " + title;
            str = "desc : " + description;
            periodLine = "period : " + period;
        } else {
            priceLine = null;
            titleLine = null;
            idLine = null;
            periodLine = null;
        }
        if (detailDirty != 0) {
            // The description line goes to titleText, the title line to subtitleText, the period
            // to valueText, the price to labelText and the id to footerText.
            TextViewBindingAdapter.setText(this.titleText, str);
            TextViewBindingAdapter.setText(this.subtitleText, titleLine);
            TextViewBindingAdapter.setText(this.valueText, periodLine);
            TextViewBindingAdapter.setText(this.labelText, priceLine);
            TextViewBindingAdapter.setText(this.footerText, idLine);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 240 is handled; a value that is not a SkuDetails throws ClassCastException.
        if (240 != variableId) {
            return false;
        }
        this.viewModel = (SkuDetails) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
