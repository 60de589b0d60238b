/*
 * Abstract binding for a large content screen: a header, an input area with a counter, a list with
 * a page indicator, several frame containers, dividers and a bottom bar. It is bound to a
 * GiftViewModel content state, a LiveRoomSlots header model and a loading flag. The constructor
 * stores most of the views it receives as final fields, and subclasses implement setContentState,
 * setLoading and setHeaderModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.obbetra.bora.base.widget.recyclerview.indicator.CirclePageIndicator;

import app.gift.progress.GiftViewModel;
import app.live.event.message.LiveRoomSlots;

public abstract class MainContentBinding extends ViewDataBinding {
    /**
     * mContentState and mHeaderModel are nullable references, while mLoading is a primitive and is
     * false until set.
     */
    public GiftViewModel mContentState;
    public LiveRoomSlots mHeaderModel;
    public boolean mLoading;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomBar;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * messageText is a span-capable drawee text view, so it can show images inside its text,
     * unlike the plain TextViews here.
     */
    @NonNull
    public final SimpleDraweeSpanTextView messageText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout topContainer;
    @NonNull
    public final FrameLayout middleContainer;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final FrameLayout indicatorContainer;
    @NonNull
    public final CirclePageIndicator pageIndicator;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout inputLayout;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView counterText;

    /**
     * Parameter order differs from field declaration order, and some parameters have no field at
     * all, so callers must pass views in exactly this parameter order.
     */
    public MainContentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout bottomBar,
            TextView headerText, ProgressBar progressBar, SimpleDraweeSpanTextView messageText,
            FrameLayout emptyContainer, TextView subtitleText, RecyclerView recyclerView, LinearLayout contentLayout,
            FrameLayout topContainer, FrameLayout middleContainer, FrameLayout overlayContainer, View topDivider,
            View bottomDivider, FrameLayout indicatorContainer, CirclePageIndicator pageIndicator,
            TextView footerText, ConstraintLayout headerLayout, TextView labelText, TextView valueText,
            ConstraintLayout detailLayout, Button actionButton, ConstraintLayout inputLayout, EditText inputText,
            TextView counterText) {
        // localFieldCount goes to ViewDataBinding unchanged; everything after it is a view.
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.emptyContainer = emptyContainer;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.overlayContainer = overlayContainer;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.indicatorContainer = indicatorContainer;
        this.pageIndicator = pageIndicator;
        this.footerText = footerText;
        this.headerLayout = headerLayout;
        // actionButton is declared second but assigned here; the order does not matter because
        // none of these assignments reads another field.
        this.actionButton = actionButton;
        this.inputLayout = inputLayout;
        this.inputText = inputText;
        this.counterText = counterText;
    }

    public abstract void setContentState(@Nullable app.gift.progress.GiftViewModel contentState);
    /**
     * Unlike the other two variables, loading is a primitive boolean and can never be null.
     */
    public abstract void setLoading(boolean b);
    public abstract void setHeaderModel(@Nullable app.live.event.message.LiveRoomSlots headerModel);

}
