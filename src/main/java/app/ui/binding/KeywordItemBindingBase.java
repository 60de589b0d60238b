/*
 * Base for the keyword list layout's data binding. The constructor keeps four of the views passed
 * by the generated subclass, and keywordAdapter is a public field whose setter the subclass
 * implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.live.room.KeywordAdapter;

public abstract class KeywordItemBindingBase extends ViewDataBinding {

    public final TextView headerText;

    public final ConstraintLayout rootLayout;

    public final RecyclerView keywordList;

    public final ConstraintLayout footer;

    /**
     * By position, questionText becomes headerText, keywordHost rootLayout, keywordLeft
     * keywordList and endButton footer, so callers must keep this argument order.
     */
    public KeywordItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  TextView questionText, TextView title, ConstraintLayout keywordHost,
                                  RecyclerView keywordLeft, TextView keywordText, ConstraintLayout endButton) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = questionText;
        this.rootLayout = keywordHost;
        this.keywordList = keywordLeft;
        this.footer = endButton;
    }

    public KeywordAdapter keywordAdapter;

    public abstract void setKeywordAdapter(KeywordAdapter keywordAdapter);

}
