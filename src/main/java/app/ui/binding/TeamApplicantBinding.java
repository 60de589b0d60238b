/*
 * Abstract binding for a team applicant row with accept and reject buttons, name, level and
 * subtitle texts, and a profile image. It is backed by two bindable variables, the applicant's
 * TeamApplicantInfo and an ApplicationStatus, set through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.team.callback.status.ApplicationStatus;

import com.galtedor.bora.api.client.model.TeamApplicantInfo;
import com.obbetra.bora.base.widget.ProfileImageView;

public abstract class TeamApplicantBinding extends ViewDataBinding {
    @NonNull
    public final Button acceptButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ProfileImageView profileImage;
    @NonNull
    public final Button rejectButton;
    /**
     * Both bindable variables are null until their setters run.
     */
    @Bindable
    public ApplicationStatus mApplicantModel;
    @Bindable
    public TeamApplicantInfo mApplicantInfo;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Views are stored by position: levelText takes the tag argument and subtitleText takes the
     * submitButton argument, so callers must keep this argument order.
     */
    public TeamApplicantBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button acceptButton, TextView nameText, ProfileImageView profileImage
            , Button rejectButton, TextView tag, TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.rejectButton = rejectButton;
        this.levelText = tag;
        this.subtitleText = submitButton;
    }

    public abstract void setApplicantInfo(@Nullable TeamApplicantInfo applicantInfo);

    public abstract void setApplicantModel(@Nullable ApplicationStatus applicantModel);
}
