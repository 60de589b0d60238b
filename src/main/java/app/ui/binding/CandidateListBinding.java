/*
 * Abstract data-binding holder for a list screen that exposes a root layout, a RecyclerView and a
 * footer layout. It also declares a loading flag and a PlayCenterItemAdapter variable, whose
 * setters a concrete subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.playcenter.PlayCenterItemAdapter;

public abstract class CandidateListBinding extends ViewDataBinding {

    public final ConstraintLayout footerLayout;
    public final RecyclerView listView;
    public final ConstraintLayout rootLayout;

    public boolean loading;
    public PlayCenterItemAdapter candidate;

    /**
     * The two TextView arguments are taken but not kept; only the root, list and footer views
     * become fields.
     */
    public CandidateListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RecyclerView listView, TextView startActivity, TextView setGenderLanguage, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.footerLayout = footerLayout;
    }

    public abstract void setCandidate(PlayCenterItemAdapter candidate);

    public abstract void setLoading(boolean isLoading);

}
