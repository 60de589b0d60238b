package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.PollOptionInfo;

/**
 * Base binding for one poll option row with three text views. A subclass implements setItem and
 * setName.
 */
public abstract class PollOptionBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView option;

    /**
     * Both name and item are nullable. The subclass must handle null when filling the text views.
     */
    @Nullable
    public String name;

    @Nullable
    public PollOptionInfo item;

    @NonNull
    public final TextView value;

    public PollOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView count, TextView option, TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.count = count;
        this.option = option;
        this.value = value;
    }

    public abstract void setItem(@Nullable PollOptionInfo item);

    public abstract void setName(@Nullable String name);
}
