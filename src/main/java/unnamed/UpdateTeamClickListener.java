/*
 * One click listener class for several controls of an UpdateTeamFragment, with kind choosing the
 * action. Kind 0 hides the keyboard and goes back, kinds 1 and 2 empty an input, and kind 3 opens
 * a SymbolListFragment over this one. Branches that need the activity or fragment manager do
 * nothing when it is null, as happens once the fragment is detached.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.team.SymbolListFragment;
import com.obbetra.bora.ui.team.UpdateTeamFragment;

public final class UpdateTeamClickListener implements View.OnClickListener {
    public final Object receiver;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ComponentActivity activity = ((UpdateTeamFragment)this.receiver).getActivity();
                if (activity != null) {
                    View rootView = UpdateTeamFragment.getBinding((UpdateTeamFragment)this.receiver).getRoot();
                    // The root view is only null-checked, and a null root throws before the
                    // keyboard is hidden or back is pressed.
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rootView, "binding.root");
                    UpdateTeamFragment.hideKeyboard((UpdateTeamFragment)this.receiver);
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                UpdateTeamFragment.getBinding((UpdateTeamFragment)this.receiver).inputField.setText("");
                return;
            case 2:
                EditText editText = UpdateTeamFragment.getBinding((UpdateTeamFragment)this.receiver).secondaryInput;
                // Clearing, focusing and putting the cursor at 0 leaves the second field empty and
                // ready for typing.
                editText.setText("");
                editText.requestFocus();
                editText.setSelection(0);
                return;
            case 3:
                UpdateTeamFragment.hideKeyboard((UpdateTeamFragment)this.receiver);
                androidx.fragment.app.FragmentManager fragmentManager = ((UpdateTeamFragment)this.receiver).getFragmentManager();
                if (fragmentManager != null) {
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "fragmentManager ?: return@setOnClickListener");
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Hiding rather than replacing keeps this fragment and its entered text alive.
                    // With addToBackStack, pressing back undoes the transaction and shows this
                    // fragment again.
                    transaction.hide((UpdateTeamFragment)this.receiver);
                    transaction.addToBackStack(null);
                    // A null Companion throws NullPointerException before the symbol list is
                    // added, and the transaction is left uncommitted.
                    if (SymbolListFragment.Companion == null) {
                        throw null;
                    }
                    transaction.add(R.id.fragment_container, new SymbolListFragment(), "SymbolListFragment");
                    transaction.commit();
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public UpdateTeamClickListener(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
