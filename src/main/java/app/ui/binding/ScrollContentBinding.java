/*
 * Abstract data binding for a scrolling layout: a nested scroll view with header, body and footer
 * layouts, two lists, many text views and buttons, and three included TitleCountBinding rows. Four
 * variables arrive through abstract setters that a concrete subclass implements: a timeline
 * adapter, a member adapter, a ResultState and a TeamViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.team.rx.TeamMemberAdapter2;
import app.team.rx.TeamTimelineAdapter;
import app.team.rx.TeamViewModel;
import app.data.ResultState;

public abstract class ScrollContentBinding extends ViewDataBinding {
    /**
     * Holds the dividerView argument and is typed only as View, so callers get plain View methods
     * without a cast.
     */
    public final View closeView;

    public final NestedScrollView scrollView;

    public final Button actionButton;

    public final TextView titleText;

    public final ConstraintLayout headerLayout;

    public final TextView subtitleText;

    public final TextView infoText;

    public final RecyclerView itemList;

    public final ProgressBar loadingBar;

    /**
     * These are bindings of included layouts rather than views; any of the three may be null,
     * which the constructor allows for.
     */
    public final TitleCountBinding allTimeRank;

    public final TitleCountBinding dailyRank;

    public final TitleCountBinding weeklyRank;

    public final ConstraintLayout footerLayout;

    public final Button footerButton;

    public final ImageButton teamInfoButton;

    public final TextView teamIntroductionText;

    public final ConstraintLayout bodyLayout;

    public final ToggleButton introductionToggle;

    public final TextView statusText;

    public final TextView teamNameText;

    public final ImageButton teamNotificationButton;

    public final LottieAnimationView animationView;

    public final ImageView iconView;

    public final Button confirmButton;

    public final TextView captionText;

    public final SimpleDraweeView avatarView;

    public final ConstraintLayout innerLayout;

    public final TextView nameText;

    public final TextView labelText;

    public final RecyclerView secondList;

    public final Button extraButton;

    public final TextView tagText;

    public final ImageButton menuButton;

    /**
     * Nothing in this class assigns the variable fields; they stay null until an implementation of
     * the matching setter stores a value.
     */
    public TeamTimelineAdapter detailInfo;

    public TeamMemberAdapter2 detailState;

    public ResultState detailController;

    public TeamViewModel detailModel;

    /**
     * Stores arguments by position into fields whose names often differ from the argument names,
     * so match a view by where it is assigned, not by what it is called.
     */
    public ScrollContentBinding(final Object component, final View rootView, final int localFieldCount,
                                   final View dividerView, final NestedScrollView scrollView, final Button actionButton, final ConstraintLayout contentLayout, final TextView closeBtn,
                                   final ConstraintLayout header, final TextView subtitle, final TextView infoText, final RecyclerView messageList, final TextView placeHolder, final ProgressBar progressbargray, final TitleCountBinding titleCount1, final TitleCountBinding titleCount2, final TitleCountBinding titleCount3,
                                   final ConstraintLayout bottomLayout, final Button autoMoveButton, final View dim, final ImageButton backButton, final TextView countView1, final ConstraintLayout guideContent, final ToggleButton pushSwitch, final TextView buttonBox, final TextView textLayout1, final TextView textLayout2, final ImageButton closeButton,
                                   final LottieAnimationView lottieAnimationView, final ImageView iconImg, final Button mainButton1, final TextView mainText, final SimpleDraweeView profileImageView, final TextView profileText, final ConstraintLayout scrollContent, final TextView buttonText, final TextView countView2, final RecyclerView recyclerviewLego3, final Button subButton, final TextView textview2,
                                   final ImageButton hamburgerButton) {
        super(component, rootView, localFieldCount);
        this.closeView = dividerView;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        // titleText takes the closeBtn argument, a TextView, while the closeButton argument, an
        // ImageButton, becomes teamNotificationButton further down.
        this.titleText = closeBtn;
        this.headerLayout = header;
        this.subtitleText = subtitle;
        this.infoText = infoText;
        this.itemList = messageList;
        this.loadingBar = progressbargray;
        this.allTimeRank = titleCount1;
        // setContainedBinding registers this binding as the containing binding of the included
        // row; the null check skips rows that were not passed in.
        if (titleCount1 != null) {
            setContainedBinding(titleCount1);
        }
        this.dailyRank = titleCount2;
        if (titleCount2 != null) {
            setContainedBinding(titleCount2);
        }
        this.weeklyRank = titleCount3;
        if (titleCount3 != null) {
            setContainedBinding(titleCount3);
        }
        this.footerLayout = bottomLayout;
        this.footerButton = autoMoveButton;
        // teamInfoButton is the backButton argument, and teamIntroductionText is the countView1
        // argument.
        this.teamInfoButton = backButton;
        this.teamIntroductionText = countView1;
        this.bodyLayout = guideContent;
        this.introductionToggle = pushSwitch;
        this.statusText = textLayout1;
        this.teamNameText = textLayout2;
        this.teamNotificationButton = closeButton;
        this.animationView = lottieAnimationView;
        this.iconView = iconImg;
        // confirmButton, captionText and avatarView take mainButton1, mainText and
        // profileImageView in that order.
        this.confirmButton = mainButton1;
        this.captionText = mainText;
        this.avatarView = profileImageView;
        this.innerLayout = scrollContent;
        // nameText and labelText hold the buttonText and countView2 text views, and secondList
        // holds the second RecyclerView argument, which is distinct from itemList.
        this.nameText = buttonText;
        this.labelText = countView2;
        this.secondList = recyclerviewLego3;
        this.extraButton = subButton;
        this.tagText = textview2;
        // menuButton holds the last argument, hamburgerButton.
        this.menuButton = hamburgerButton;
    }

    /**
     * Nothing in this class reacts to these setters, so whether a call triggers a rebind depends
     * on the implementation.
     */
    public abstract void setDetailInfo(TeamTimelineAdapter detailInfo);

    public abstract void setDetailState(TeamMemberAdapter2 detailState);

    public abstract void setDetailController(ResultState detailController);

    public abstract void setDetailModel(TeamViewModel detailModel);

}
