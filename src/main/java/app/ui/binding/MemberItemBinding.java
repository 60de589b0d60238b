/*
 * Abstract data binding for a member list item: a root layout, two text views, a profile image and
 * a selection checkbox, with one RecommendedFollowerItem variable named member.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.base.widget.ProfileImageView;

import app.follow.RecommendedFollowerItem;

public abstract class MemberItemBinding extends ViewDataBinding {

    /**
     * The argument names do not match the fields; each argument is stored by position, so the
     * first text view becomes nameText and the second becomes subText.
     */
    public MemberItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout imageAddress, TextView exhentai, TextView exhentai1, ProfileImageView roundImageView2, CheckBox theme) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = imageAddress;
        this.nameText = exhentai;
        this.subText = exhentai1;
        this.avatarView = roundImageView2;
        this.selectBox = theme;
    }

    public final ConstraintLayout rootLayout;

    public final TextView nameText;

    public final TextView subText;

    public final ProfileImageView avatarView;

    public final CheckBox selectBox;

    public RecommendedFollowerItem member;

    public abstract void setMember(RecommendedFollowerItem member);

}
