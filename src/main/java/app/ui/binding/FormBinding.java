/*
 * Holds the views of a profile form: title, gender radio group, avatar image, close and save
 * buttons, name input and an included title layout. A SignUpInfoViewModel is bound to the form
 * through the abstract setFormModel. The constructor receives every view the layout exposes but
 * keeps only some of them as fields. The label, the guideline and the individual gender radio
 * buttons are taken and then dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.base.widget.LengthCheckableEditText;

import app.login.SignUpInfoViewModel;

public abstract class FormBinding extends ViewDataBinding {

    public final TextView titleView;

    public final RadioGroup genderGroup;

    public final SimpleDraweeView avatarView;

    public final ImageButton closeButton;

    public final Button saveButton;

    public final TitleLayoutBinding titleLayout;

    public final LengthCheckableEditText nameInput;

    public abstract void setFormModel(@Nullable SignUpInfoViewModel formModel);

    public SignUpInfoViewModel formModel;

    public FormBinding(Object bindingComponent, View root, int localFieldCount, 
        TextView avatarLabel, 
        Guideline avatarLeftGuideline, 
        RadioButton btnGenderFemale, 
        RadioGroup genderGroup, 
        TextView genderLabel, 
        RadioButton btnGenderMale, 
        SimpleDraweeView avatarView, 
        ImageButton closeButton, 
        Button saveButton, 
        TitleLayoutBinding titleLayout, 
        RadioButton btnGenderNonBinary, 
        LengthCheckableEditText nameInput) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = avatarLabel;
        this.genderGroup = genderGroup;
        this.avatarView = avatarView;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.titleLayout = titleLayout;
        // Registering the included title layout as a contained binding ties it to this binding's
        // lifecycle. The null check lets construction proceed when no title layout is passed.
        if (titleLayout != null) {
            setContainedBinding(titleLayout);
        }
        this.nameInput = nameInput;
    }

}
