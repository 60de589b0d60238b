/*
 * Abstract data-binding base for a team edit form: a title, an enabled switch, two text inputs
 * with clear buttons and character counters, an icon image and an included title layout. The
 * constructor receives every view in layout order but keeps only some of them as fields.
 * Subclasses implement setItemModel to push a TeamEditViewModel into the kept views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.team.rx.TeamEditViewModel;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class EditFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SwitchCompat enabledSwitch;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final EditText inputField;

    /**
     * The constructor leaves this null; only the view fields are assigned there.
     */
    public TeamEditViewModel itemModel;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final TextView teamIntroductionCount;

    @NonNull
    public final EditText secondaryInput;

    @NonNull
    public final ImageButton secondaryClear;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final TextView teamNameCount;

    @NonNull
    public final SimpleDraweeView iconImage;

    @Nullable
    public final TitleLayoutBinding inner;

    /**
     * header, enabledLabel, scrollView, actionLayout, secondaryLabel and stateText are accepted
     * but not kept in any field.
     */
    public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View header, TextView titleText, TextView enabledLabel, SwitchCompat enabledSwitch
        , TextView labelText, NestedScrollView scrollView
        , EditText inputField, ImageButton clearButton, ConstraintLayout actionLayout, TextView teamIntroductionCount
        , TextView secondaryLabel, EditText secondaryInput, ImageButton secondaryClear, ConstraintLayout secondaryLayout
        , TextView teamNameCount, TextView stateText, SimpleDraweeView iconImage, TitleLayoutBinding inner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.enabledSwitch = enabledSwitch;
        this.labelText = labelText;
        this.inputField = inputField;
        this.clearButton = clearButton;
        this.teamIntroductionCount = teamIntroductionCount;
        this.secondaryInput = secondaryInput;
        this.secondaryClear = secondaryClear;
        // inputLayout holds the secondaryLayout argument, and the actionLayout argument is not
        // stored.
        this.inputLayout = secondaryLayout;
        this.teamNameCount = teamNameCount;
        this.iconImage = iconImage;
        this.inner = inner;
        // Links the included title binding so that its bindings run along with this one's.
        setContainedBinding(this.inner);
    }

    /**
     * The parameter accepts null, so an implementation must handle a missing model.
     */
    public abstract void setItemModel(@Nullable TeamEditViewModel itemModel);
}
