package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.PollOptionInfo;

/**
 * Base binding for one poll option row with three text views. A subclass implements setOption and
 * setSubtitle.
 */
public abstract class PollOptionBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView votesText;

    @NonNull
    public final TextView optionText;

    /**
     * Both subtitle and option are nullable. The subclass must handle null when filling the text
     * views.
     */
    @Nullable
    public String subtitle;

    @Nullable
    public PollOptionInfo option;

    @NonNull
    public final TextView percentText;

    public PollOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView votesText, TextView optionText, TextView percentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.votesText = votesText;
        this.optionText = optionText;
        this.percentText = percentText;
    }

    public abstract void setOption(@Nullable PollOptionInfo option);

    public abstract void setSubtitle(@Nullable String subtitle);
}
