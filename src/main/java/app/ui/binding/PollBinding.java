/*
 * Declares the abstract binding shape for a poll layout. It keeps final references to a question
 * TextView, a result TextView, a fading vertical option list and a footer TextView. It also has
 * three variables: a PollOptionAdapter view model, the poll info and a selected flag. The
 * constructor only stores the views, and subclasses implement the setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.live.poll.ui.PollOptionAdapter;
import com.galtedor.bora.api.client.model.PollInfo;
import com.obbetra.bora.base.widget.recyclerview.VerticalFadeOutRecyclerView;

public abstract class PollBinding extends ViewDataBinding {

    public abstract void setViewModel(@Nullable PollOptionAdapter viewModel);

    public abstract void setPoll(@Nullable PollInfo poll);

    public abstract void setSelected(@Nullable Boolean selected);

    public PollBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView questionView, TextView resultView, VerticalFadeOutRecyclerView optionList, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionView = questionView;
        this.resultView = resultView;
        this.optionList = optionList;
        this.footerView = footerView;
    }
    public final TextView questionView;
    public final TextView resultView;
    public final VerticalFadeOutRecyclerView optionList;
    public final TextView footerView;
    /**
     * The selected flag is a boxed Boolean, so beside true and false it can also be null before a
     * value is set.
     */
    @Nullable
    public PollOptionAdapter viewModel;
    @Nullable
    public PollInfo poll;
    @Nullable
    public Boolean selected;
}
