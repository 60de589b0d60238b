/*
 * Shows one team symbol image and marks the root as activated when that symbol's id matches the
 * selected symbol of a TeamEditViewModel. The view model is observed in slot 0. A whole-object
 * change sets bit 0x1 and a change to field 230 sets 0x4, and either one only recomputes the
 * match. The image URL is read again only when the symbol itself (0x2) or a full rebind (0x8) is
 * dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamSymbolInfo;
import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.team.rx.TeamEditViewModel;

public class TeamSymbolItemBinding extends TeamSymbolBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id selected_presenter goes to slot 2 and becomes the superclass's first
        // view argument.
        sViewsWithIds.put(R.id.selected_presenter, 2);
    }

    // dirty flags: 0x1 teamInfo, 0x2 teamSymbol, 0x4 teamInfo's selected symbol, 0x8 full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TeamSymbolItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root layout at 0, symbol image at 1 by tag, selected_presenter at 2 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TeamSymbolItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (SimpleDraweeView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.symbolImage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 292 sets the view model and id 103 sets the symbol. Any other id returns false.
        if (292 == variableId) {
            setTeam((TeamEditViewModel) variable);
        }
        else if (103 == variableId) {
            setTeamSymbol((TeamSymbolInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeam(TeamEditViewModel Team) {
        // Moves the change listener from any earlier view model to this one before it is stored in
        // teamInfo.
        updateRegistration(0, Team);
        this.teamInfo = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void setTeamSymbol(TeamSymbolInfo TeamSymbol) {
        this.teamSymbol = TeamSymbol;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeamInfo((TeamEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeamInfo(TeamEditViewModel teamInfo, int fieldId) {
        // Field id 0 means the whole object changed. Field id 230 sets the narrower 0x4 bit, which
        // still falls inside the 0xf mask that recomputes the match.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String teamSymbolSymbolUrl = null;
        boolean teamInfoSelectedSymbol2SymbolIdTeamSymbolSymbolId = false;
        TeamSymbolInfo teamSymbol = this.teamSymbol;
        long teamInfoSelectedSymbol2SymbolId = 0;
        TeamSymbolInfo teamInfoSelectedSymbol2 = null;
        TeamEditViewModel teamInfo = this.teamInfo;
        long teamSymbolSymbolId = 0;

        // 0xf means any dirty bit causes the selection match to be recomputed.
        if ((dirtyFlags & 0xfL) != 0) {

                if (teamInfo != null) {
                    teamInfoSelectedSymbol2 = teamInfo.getSelectedSymbol();
                }


                if (teamSymbol != null) {
                    teamSymbolSymbolId = teamSymbol.getSymbolId();
                }


                if (teamInfoSelectedSymbol2 != null) {
                    teamInfoSelectedSymbol2SymbolId = teamInfoSelectedSymbol2.getSymbolId();
                }


                // A missing view model, selected symbol or team symbol gives id 0, so two missing
                // sides compare equal and activate the root. A selected id of 7 against symbol 7
                // activates it, and 7 against 9 does not.
                teamInfoSelectedSymbol2SymbolIdTeamSymbolSymbolId = (teamInfoSelectedSymbol2SymbolId)
                    == (teamSymbolSymbolId);
        }
        // 0xa is 0x2 (symbol) plus 0x8 (full rebind). Selection changes alone do not reload the
        // image.
        if ((dirtyFlags & 0xaL) != 0) {

                if (teamSymbol != null) {
                    teamSymbolSymbolUrl = teamSymbol.getSymbolUrl();
                }
        }
        // The activated state is applied only when the build SDK level is at least 11.
        if ((dirtyFlags & 0xfL) != 0 && getBuildSdkInt() >= 11) {
            this.rootLayout.setActivated(teamInfoSelectedSymbol2SymbolIdTeamSymbolSymbolId);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setImageUriDefaultSize(this.symbolImage, teamSymbolSymbolUrl, null, null);
        }
    }
}
