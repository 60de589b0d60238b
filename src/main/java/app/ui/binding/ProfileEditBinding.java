/*
 * Abstract binding for a profile edit screen. It holds the confirm button, back button, title,
 * subtitle and avatar views, plus four string variables whose setters a subclass must provide. The
 * transparent background view is accepted as a parameter but is not kept in a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ProfileEditBinding extends ViewDataBinding {

    public ProfileEditBinding(Object bindingComponent, View root, int localFieldCount
            , Button confirmButton, ImageButton backButton, TextView titleText
            , View viewBackgoundTransparent, TextView subtitleText, SimpleDraweeView avatarView
    ) {
        // localFieldCount is the number of observables the concrete binding may register.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
          this.backButton = backButton;
          this.titleText = titleText;
          this.subtitleText = subtitleText;
          this.avatarView = avatarView;
    }
    /**
     * These variables are read by a subclass's bindings; the abstract setters below are the entry
     * points for changing them.
     */
    public String nickname;
    public String email;
    public String birthDate;
    public String phone;
    public final Button confirmButton;
      public final ImageButton backButton;
      public final TextView titleText;
      public final TextView subtitleText;
      public final SimpleDraweeView avatarView;
  

    public abstract void setNickname(String nickname);
    public abstract void setEmail(String email);
    public abstract void setBirthDate(String birthDate);
    public abstract void setPhone(String phone);

}
