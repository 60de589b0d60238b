/*
 * Binds the team create-or-edit form to a TeamEditViewModel and an included title layout.
 * setItemModel registers the model as observable field 0, so each of its property changes arrives
 * in onFieldChange and sets one dirty bit from 1 to 512, while invalidateAll sets 1024 and also
 * invalidates the included binding. executeBindings clears the flags and then ORs in higher bits
 * (2048 and up) derived from intermediate results, such as whether a team exists or a field has
 * focus. Later steps test these bits so they compute only the values their branch needs. Its
 * outputs are the apply switch and its description, several visibilities, the submit button's text
 * and enabled state, the symbol image and the included title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.team.rx.TeamEditViewModel;
import app.ui.fullscreen.GalleryNavIcon;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.galtedor.bora.api.client.model.TeamSymbolInfo;
import com.obbetra.bora.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TeamEditBinding extends EditFormBinding {
    /**
     * Sized for all 19 bound-view slots.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Attached to enabledSwitch on full refresh; a user toggle is written to the model's
     * teamApplyOn, and a null model is ignored.
     */
    public InverseBindingListener checkedChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = enabledSwitch.isChecked();
            TeamEditViewModel itemModel = TeamEditBinding.this.itemModel;
            if (itemModel != null) {
                itemModel.setTeamApplyOn(checked);
            }
        }
    };
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        // The root (index 0) includes layout_title, whose binding is placed in slot 11.
        INCLUDES.setIncludes(0, new String[]{"layout_title"}, new int[]{11}, new int[]{R.layout.layout_title});

        // These views have ids but no binding expressions, so they are located by id into slots 12
        // to 18.
        VIEW_IDS.put(R.id.scrollable_contents, 12);
        VIEW_IDS.put(R.id.team_name_label, 13);
        VIEW_IDS.put(R.id.team_name, 14);
        VIEW_IDS.put(R.id.team_introduction_container, 15);
        VIEW_IDS.put(R.id.team_introduction_label, 16);
        VIEW_IDS.put(R.id.apply_divider, 17);
        VIEW_IDS.put(R.id.apply_label_title, 18);
    }

    public TeamEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, INCLUDES, VIEW_IDS));
    }

    private TeamEditBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // 2 observable local fields: 0 is the item model and 1 is the included title binding from
        // slot 11.
        super(bindingComponent, view, 2, (View) boundViews[17], (TextView) boundViews[9], (TextView) boundViews[18], (SwitchCompat) boundViews[10], (TextView) boundViews[1], (NestedScrollView) boundViews[12], (EditText) boundViews[7], (ImageButton) boundViews[8], (ConstraintLayout) boundViews[15], (TextView) boundViews[6], (TextView) boundViews[16], (EditText) boundViews[14], (ImageButton) boundViews[5], (ConstraintLayout) boundViews[3], (TextView) boundViews[4], (TextView) boundViews[13], (SimpleDraweeView) boundViews[2], (TitleLayoutBinding) boundViews[11]);

        this.titleText.setTag(null);
        this.enabledSwitch.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.clearButton.setTag(null);
        this.teamIntroductionCount.setTag(null);
        this.secondaryClear.setTag(null);
        this.inputLayout.setTag(null);
        this.teamNameCount.setTag(null);
        this.iconImage.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Full refresh so the first pass binds every view and installs the listeners.
        invalidateAll();
    }

    @Override
    public void setItemModel(TeamEditViewModel teamEditViewModel) {
        // Registering as field 0 routes this model's property changes to onFieldChange case 0.
        updateRegistration(0, teamEditViewModel);
        this.itemModel = teamEditViewModel;
        synchronized (this) {
            // Bit 1 appears in every model mask in executeBindings, so a new model recomputes
            // everything derived from it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TeamEditViewModel viewModel = this.itemModel;
        // Each bit of the dirty flags marks a changed property or a derived expression that needs rebinding.
        boolean nameNotFocused;
        boolean hasTeam;
        String buttonText;
        String title;
        boolean introductionNotFocused;
        TeamInfo team;
        String introduction;
        boolean applyOn;
        TeamSymbolInfo teamSymbol;
        String symbolUrl;
        // 2045 is every model bit plus 1024; only bit 2, a change in the included title binding,
        // skips this block.
        if ((dirtyFlags & 2045) != 0) {
            // 1345 is 1024, 256, 64 and 1; the result sets 4096 when the name field lacks focus or
            // 2048 when it has focus, and only the 2048 branch later reads the team name.
            long nameFocusFlags = dirtyFlags & 1345;
            if (nameFocusFlags != 0) {
                // A null model counts as not focused.
                nameNotFocused = !(viewModel != null ? ((Boolean) viewModel.teamNameFocused$delegate.getValue(viewModel, TeamEditViewModel.properties[2])).booleanValue() : false);
                if (nameFocusFlags != 0) {
                    dirtyFlags |= nameNotFocused ? 4096 : 2048;
                }
            } else {
                nameNotFocused = false;
            }
            if ((dirtyFlags & 1277) != 0) {
                // hasTeam selects the edit path (button_done, title_update_team_info) over the
                // create path (btn_create, title_create_team).
                hasTeam = viewModel != null && viewModel.team != null;
                if ((dirtyFlags & 2147483648L) != 0) {
                    dirtyFlags |= hasTeam ? 16384 : 8192;
                }
                if ((dirtyFlags & 1029) != 0) {
                    dirtyFlags = hasTeam ? dirtyFlags | 1048576 | 268435456 : dirtyFlags | 524288 | 134217728;
                }
                if ((dirtyFlags & 1277) != 0) {
                    // Bit 1073741824 marks an existing team and 536870912 a new one; the
                    // existing-team bit later gates the change comparison.
                    dirtyFlags |= hasTeam ? 1073741824 : 536870912;
                }
                if ((dirtyFlags & 1029) != 0) {
                    buttonText = hasTeam ? this.labelText.getResources().getString(R.string.button_done) : this.labelText.getResources().getString(R.string.btn_create);
                    title = hasTeam ? getRoot().getResources().getString(R.string.title_update_team_info) : getRoot().getResources().getString(R.string.title_create_team);
                } else {
                    buttonText = null;
                    title = null;
                }
            } else {
                hasTeam = false;
                buttonText = null;
                title = null;
            }
            if ((dirtyFlags & 1041) != 0) {
                // inputField is filled from the saved TeamInfo introduction, not from the model's
                // edited text.
                team = viewModel != null ? viewModel.team : null;
                introduction = team != null ? team.getIntroduction() : null;
            } else {
                team = null;
                introduction = null;
            }
            long applyOnFlags = dirtyFlags & 1061;
            if (applyOnFlags != 0) {
                applyOn = viewModel != null ? viewModel.getTeamApplyOn() : false;
                if (applyOnFlags != 0) {
                    // Bit 4294967296 means apply is on and 2147483648 means off; the off bit
                    // selects which off description is shown.
                    dirtyFlags |= applyOn ? 4294967296L : 2147483648L;
                }
            } else {
                applyOn = false;
            }
            long introductionFocusFlags = dirtyFlags & 1545;
            if (introductionFocusFlags != 0) {
                // The same pattern applies to the introduction: 17179869184 if it lacks focus and
                // 8589934592 if it has focus, with a null model counting as not focused.
                introductionNotFocused = !(viewModel != null ? ((Boolean) viewModel.teamIntroductionFocused$delegate.getValue(viewModel, TeamEditViewModel.properties[3])).booleanValue() : false);
                if (introductionFocusFlags != 0) {
                    dirtyFlags |= introductionNotFocused ? 17179869184L : 8589934592L;
                }
            } else {
                introductionNotFocused = false;
            }
            if ((dirtyFlags & 1153) != 0) {
                // iconImage's URL comes from the model's current symbol; a null symbol gives a
                // null URL.
                teamSymbol = viewModel != null ? viewModel.getTeamSymbol() : null;
                symbolUrl = teamSymbol != null ? teamSymbol.getSymbolUrl() : null;
            } else {
                teamSymbol = null;
                symbolUrl = null;
            }
        } else {
            nameNotFocused = false;
            hasTeam = false;
            buttonText = null;
            title = null;
            introductionNotFocused = false;
            team = null;
            teamSymbol = null;
            introduction = null;
            applyOn = false;
            symbolUrl = null;
        }
        boolean teamNameEmpty;
        boolean introductionChanged;
        boolean introductionMissing;
        String teamIntroduction;
        String teamName;
        // 9663678464 combines the focused-name bit 2048, the existing-team bit 1073741824 and the
        // focused-introduction bit 8589934592; the edited name and introduction are read only
        // where one of those branches needs them.
        if ((dirtyFlags & 9663678464L) != 0) {
            long introductionChangeFlags = dirtyFlags & 1073741824;
            if (introductionChangeFlags != 0) {
                // Reloaded because the first block fills team and introduction only under mask
                // 1041.
                if (viewModel != null) {
                    team = viewModel.team;
                }
                if (team != null) {
                    introduction = team.getIntroduction();
                }
            }
            if ((dirtyFlags & 2048) != 0) {
                teamName = viewModel != null ? viewModel.getTeamName() : null;
                // A null name does not count as empty here.
                teamNameEmpty = teamName != null ? teamName.isEmpty() : false;
            } else {
                teamName = null;
                teamNameEmpty = false;
            }
            if ((dirtyFlags & 9663676416L) != 0) {
                teamIntroduction = viewModel != null ? viewModel.getTeamIntroduction() : null;
                if (introductionChangeFlags != 0) {
                    // Compares the saved introduction with the edited one: saved "Hi" and edited
                    // "Hi!" give true and bit 65536, while equal texts give bit 32768, which
                    // triggers the apply-switch comparison.
                    introductionChanged = !(introduction != null ? introduction.equals(teamIntroduction) : false);
                    if (introductionChangeFlags != 0) {
                        dirtyFlags |= introductionChanged ? 65536 : 32768;
                    }
                } else {
                    introductionChanged = false;
                }
                // Only while focused does a null edited introduction count as missing.
                introductionMissing = (dirtyFlags & 8589934592L) != 0 && teamIntroduction == null;
            } else {
                teamIntroduction = null;
                introductionChanged = false;
                introductionMissing = false;
            }
        } else {
            teamIntroduction = null;
            introductionChanged = false;
            teamName = null;
            teamNameEmpty = false;
            introductionMissing = false;
        }
        if ((dirtyFlags & 1345) != 0) {
            // Lacking focus forces true, so secondaryClear gets true when the name field lacks
            // focus or holds an empty name.
            if (nameNotFocused) {
                teamNameEmpty = true;
            }
        } else {
            teamNameEmpty = false;
        }
        long introductionStateFlags = dirtyFlags & 1545;
        if (introductionStateFlags != 0) {
            if (introductionNotFocused) {
                // Likewise forced true when not focused; 16777216 records 'not focused or null',
                // and 8388608 sends the other case to the isEmpty check below.
                introductionMissing = true;
            }
            if (introductionStateFlags != 0) {
                dirtyFlags |= introductionMissing ? 16777216 : 8388608;
            }
        } else {
            introductionMissing = false;
        }
        long introductionSameFlags = dirtyFlags & 32768;
        // The saved apply setting is compared with the switch only when the introduction is
        // unchanged; for example, saved false with the switch on gives changed true.
        boolean savedApplyOn = introductionSameFlags != 0 && team != null ? team.getApplyOn() : false;
        boolean changed;
        boolean introductionEmpty;
        if ((dirtyFlags & 8421376) != 0) {
            if (introductionSameFlags != 0) {
                if (viewModel != null) {
                    applyOn = viewModel.getTeamApplyOn();
                }
                if ((dirtyFlags & 1061) != 0) {
                    dirtyFlags |= applyOn ? 4294967296L : 2147483648L;
                }
                changed = savedApplyOn != applyOn;
            } else {
                changed = false;
            }
            if ((dirtyFlags & 8388608) != 0) {
                if (viewModel != null) {
                    teamIntroduction = viewModel.getTeamIntroduction();
                }
                // A focused, non-null introduction counts as empty when its length is 0.
                introductionEmpty = teamIntroduction != null ? teamIntroduction.isEmpty() : false;
            } else {
                introductionEmpty = false;
            }
        } else {
            changed = false;
            introductionEmpty = false;
        }
        // Outside the existing-team branch, changed is reset; inside it, either an introduction
        // edit or an apply toggle marks the form as changed.
        if ((dirtyFlags & 1073741824) != 0) {
            if (introductionChanged) {
                changed = true;
            }
        } else {
            changed = false;
        }
        // clearButton therefore gets true for an introduction that lacks focus, is null or is
        // empty.
        if ((dirtyFlags & 1545) != 0) {
            if (introductionMissing) {
                introductionEmpty = true;
            }
        } else {
            introductionEmpty = false;
        }
        long teamChangeFlags = dirtyFlags & 1277;
        if (teamChangeFlags != 0) {
            // A new team never counts as changed; bit 67108864 marks changed and 33554432
            // unchanged.
            if (!hasTeam) {
                changed = false;
            }
            if (teamChangeFlags != 0) {
                dirtyFlags |= changed ? 67108864 : 33554432;
            }
        } else {
            changed = false;
        }
        long unchangedFlags = dirtyFlags & 33554432;
        boolean isNewTeam;
        if (unchangedFlags != 0) {
            // Unchanged splits into new team (262144) and unchanged existing team (131072); only
            // the new-team path validates name and symbol.
            isNewTeam = !hasTeam;
            if (unchangedFlags != 0) {
                dirtyFlags |= isNewTeam ? 262144 : 131072;
            }
        } else {
            isNewTeam = false;
        }
        String applyDescription;
        if ((dirtyFlags & 2147483648L) != 0) {
            // With apply off, an existing team shows update_team_apply_description_off_update and
            // a new one update_team_apply_description_off.
            applyDescription = hasTeam ? this.titleText.getResources().getString(R.string.update_team_apply_description_off_update) : this.titleText.getResources().getString(R.string.update_team_apply_description_off);
        } else {
            applyDescription = null;
        }
        if ((dirtyFlags & 1061) != 0) {
            if (applyOn) {
                // With apply on, the on description replaces either off text.
                applyDescription = this.titleText.getResources().getString(R.string.update_team_apply_description_on);
            }
        } else {
            applyDescription = null;
        }
        long newTeamFlags = dirtyFlags & 262144;
        boolean trimmedNameEmpty;
        if (newTeamFlags != 0) {
            if (viewModel != null) {
                teamName = viewModel.getTeamName();
            }
            // The name is trimmed first, so "  " counts as blank; a blank name sets 4194304, and
            // otherwise 2097152 leads on to the symbol check.
            String trimmedName = teamName != null ? teamName.trim() : null;
            trimmedNameEmpty = trimmedName != null ? trimmedName.isEmpty() : false;
            if (newTeamFlags != 0) {
                dirtyFlags |= trimmedNameEmpty ? 4194304 : 2097152;
            }
        } else {
            trimmedNameEmpty = false;
        }
        // With no model, the symbol counts as missing.
        boolean symbolMissing = (dirtyFlags & 2097152) != 0 && (viewModel != null ? viewModel.getTeamSymbol() : teamSymbol) == null;
        // A new team needs a non-blank name and a symbol: name "Lions" with no symbol gives false,
        // and with a symbol gives true.
        boolean submitEnabled = (dirtyFlags & 262144) != 0 ? !(trimmedNameEmpty ? true : symbolMissing) : false;
        if ((dirtyFlags & 33554432) == 0 || !isNewTeam) {
            submitEnabled = false;
        }
        long submitFlags = dirtyFlags & 1277;
        // For an existing team, any detected change enables submit; for example, toggling apply
        // from off to on with the same introduction enables labelText.
        if (submitFlags != 0) {
            if (changed) {
                submitEnabled = true;
            }
        } else {
            submitEnabled = false;
        }
        if ((dirtyFlags & 1061) != 0) {
            TextViewBindingAdapter.setText(this.titleText, applyDescription);
        }
        if ((dirtyFlags & 1057) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, applyOn);
        }
        // Listeners and the close navigation icon are set only on full refresh.
        if ((dirtyFlags & 1024) != 0) {
            CompoundButton switchView = this.enabledSwitch;
            InverseBindingListener callback = this.checkedChangeCallback;
            CompoundButtonBindingAdapter.setListeners(switchView, null, callback);
            this.inner.setNavigationType(GalleryNavIcon.CLOSE);
        }
        if (submitFlags != 0) {
            this.labelText.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 1029) != 0) {
            TextViewBindingAdapter.setText(this.labelText, buttonText);
            // inputLayout and iconImage (name and symbol) are shown only for a new team.
            BindingAdapters.setVisible(this.inputLayout, hasTeam);
            BindingAdapters.setVisible(this.iconImage, hasTeam);
            // The title goes to the included binding, which is executed at the end of this pass.
            this.inner.setTitle(title);
        }
        if ((dirtyFlags & 1041) != 0) {
            TextViewBindingAdapter.setText(this.inputField, introduction);
        }
        if ((dirtyFlags & 1545) != 0) {
            BindingAdapters.setVisible(this.clearButton, introductionEmpty);
        }
        if ((dirtyFlags & 1537) != 0) {
            // Both counters follow focus: teamIntroductionCount here and teamNameCount below
            // receive the 'not focused' values.
            BindingAdapters.setVisible(this.teamIntroductionCount, introductionNotFocused);
        }
        if ((dirtyFlags & 1345) != 0) {
            BindingAdapters.setVisible(this.secondaryClear, teamNameEmpty);
        }
        if ((dirtyFlags & 1281) != 0) {
            BindingAdapters.setVisible(this.teamNameCount, nameNotFocused);
        }
        if ((dirtyFlags & 1153) != 0) {
            // A null URL is passed through when there is no symbol.
            BindingAdapters.setImageUriDefaultSize(this.iconImage, symbolUrl, null, null);
        }
        // Runs the included title binding's pending work in the same pass.
        executeBindingsOn(inner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts, since this binding's pass executes it.
        if (this.inner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        // The included title binding is invalidated too, so both refresh together.
        this.inner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the item model: each listed property id sets one bit, and fieldId 0 sets bit
        // 1, the same bit as replacing the model, so every expression recomputes.
        switch (localFieldId) {
            case 0:
                TeamEditViewModel teamEditViewModel = (TeamEditViewModel) object;
                boolean handled = false;
                long flag = 1;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                } else if (fieldId == 48) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else if (fieldId == 258) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                } else if (fieldId == 257) {
                    flag = 16;
                    synchronized (this) {
                        this.mDirtyFlags |= flag;
                    }
                } else if (fieldId == 256) {
                    flag = 32;
                    synchronized (this) {
                        this.mDirtyFlags |= flag;
                    }
                } else if (fieldId == 261) {
                    flag = 64;
                    synchronized (this) {
                        this.mDirtyFlags |= flag;
                    }
                } else if (fieldId == 265) {
                    flag = 128;
                    synchronized (this) {
                        this.mDirtyFlags |= flag;
                    }
                } else if (fieldId == 262) {
                    flag = 256;
                    synchronized (this) {
                        this.mDirtyFlags |= flag;
                    }
                } else if (fieldId != 260) {
                    // Other property ids leave the flags alone, and the false result requests no
                    // rebind.
                    return handled;
                } else {
                    flag = 512;
                    synchronized (this) {
                        this.mDirtyFlags |= flag;
                    }
                }
                handled = true;
                return handled;
            case 1:
                TitleLayoutBinding includedHeaderBinding = (TitleLayoutBinding) object;
                // Case 1 is the included title binding; its bit 2 feeds no expression here, but
                // returning true schedules a pass whose executeBindingsOn(inner) updates it.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 292, the item model, is accepted; a value of any other type fails the cast.
        if (292 != variableId) {
            return false;
        }
        setItemModel((TeamEditViewModel) variable);
        return true;
    }
}
