/*
 * Holds a screen showing extra sign-up details: birth date and gender TextViews plus cancel and
 * continue buttons, driven by one AdditionalSignUpInfo variable. A subclass implements
 * setSignUpInfo and reads the public signUpInfo field during its binding pass. The constructor
 * also receives the title, description, divider and section title views but keeps only four views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.common.login.AdditionalSignUpInfo;

public abstract class SignUpInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView birthDateView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView genderView;

    public abstract void setSignUpInfo(@Nullable AdditionalSignUpInfo signUpInfo);

    public AdditionalSignUpInfo signUpInfo;

    public SignUpInfoBinding(Object bindingComponent, View root, int localFieldCount, 
        TextView birthDateView, 
        Button cancelButton, 
        Button continueButton, 
        TextView description, 
        View divider, 
        TextView genderView, 
        TextView title, 
        TextView titleBirth, 
        TextView titleGender) {
        super(bindingComponent, root, localFieldCount);
        this.birthDateView = birthDateView;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.genderView = genderView;
    }

}
