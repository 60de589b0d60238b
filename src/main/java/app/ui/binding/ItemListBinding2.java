/*
 * Holds a RecyclerView list with two label TextViews and takes two nullable String variables
 * through abstract setters. The constructor stores the three views. The public primaryText and
 * secondaryText fields hold the last values passed to the setters, for a subclass's binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBinding2 extends ViewDataBinding {

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    public abstract void setSecondaryText(@Nullable String secondaryText);

    public abstract void setPrimaryText(@Nullable String primaryText);

    public String primaryText;

    public String secondaryText;

    public ItemListBinding2(Object bindingComponent, View root, int localFieldCount, 
        RecyclerView itemsList, 
        TextView primaryLabel, 
        TextView secondaryLabel) {
        super(bindingComponent, root, localFieldCount);
        this.itemsList = itemsList;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

}
