/*
 * Click listener on the symbol list screen. Kind 0 copies the symbol selected in the symbol view
 * model into the team-edit view model as the team symbol, then goes back. Kind 1 only goes back.
 * Going back calls onBackPressed on the hosting activity.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.obbetra.bora.ui.team.SymbolListFragment;

import app.team.rx.TeamEditViewModel;

public final class SymbolListClickListener implements View.OnClickListener {
  public final int kind;
  public final Object fragment;

  public SymbolListClickListener(int kind, Object fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    ComponentActivity activity;
    switch (this.kind) {
      case 0:
        TeamEditViewModel viewModelOf = SymbolListFragment.viewModelOf((SymbolListFragment) this.fragment);
        viewModelOf.teamSymbolValue$delegate.setValue(viewModelOf, TeamEditViewModel.properties[5], ((SymbolListFragment) this.fragment)
            .getSymbolViewModel().getSelectedSymbol());
        activity = ((SymbolListFragment) this.fragment).getActivity();
        // When the fragment has no activity, for example because it is detached, the symbol stays
        // stored but no back navigation happens.
        if (activity == null) {
          return;
        }
        activity.onBackPressed();
        break;
      case 1:
        activity = ((SymbolListFragment) this.fragment).getActivity();
        if (activity == null) {
          return;
        }
        activity.onBackPressed();
        break;
      default:
        // Kinds other than 0 and 1 throw NullPointerException.
        throw null;
    }
  }
}
