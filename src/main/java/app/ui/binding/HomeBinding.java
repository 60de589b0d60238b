/*
 * Base for the home screen's data binding. A generated subclass hands every view and
 * included-layout binding to the constructor, which stores them in final fields and registers each
 * non-null included binding as contained. Two variables, roomViewModel and profileViewModel, are
 * public fields whose setters are left to the subclass. The accessors at the end return stored
 * fields under other names. setWindowInsetsState goes through setRoomViewModel instead of writing
 * the field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.activity.WindowInsetsListener;
import app.main.roomlist.RoomListViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class HomeBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final TextView titleText;

    public final PagerBinding2 eventBanner;

    public final PagerBinding featured;

    public final RecyclerBinding following;

    public final AppBarLayout appBar;

    /** The header column above the room tabs (header_layout); set by the binding implementation. */
    public LinearLayout header;

    public final ImageButton menuButton;

    public final RecyclerListBinding ranking;

    public final SwipeRefreshLayout swipeRefresh;

    public final ViewPager2 pager;

    public final ImageView avatarView;

    public final TabsBinding tab;

    public final BannerCloseBinding tabHeader;

    /**
     * Arguments are kept by position, not by parameter name: closeButton becomes backButton,
     * swipeLeft menuButton, swipeRight swipeRefresh, imageCarousel pager and topImage avatarView,
     * while headerContainer, imagesContainer, imageIndicator, loadingState, bottomNavigation and
     * topNotice fill eventBanner, featured, following, ranking, tab and tabHeader, so callers must
     * keep this order.
     */
    public HomeBinding(Object bindingComponent, View root, int localFieldCount,
                       CoordinatorLayout coordinator, ImageButton closeButton, TextView titleText,
                       PagerBinding2 headerContainer, PagerBinding imagesContainer, RecyclerBinding imageIndicator,
                       AppBarLayout appBar, ImageButton swipeLeft, RecyclerListBinding loadingState, SwipeRefreshLayout swipeRight,
                       ViewPager2 imageCarousel, ImageView topImage, TabsBinding bottomNavigation,
                       BannerCloseBinding topNotice, ImageView bottomImage) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = closeButton;
        this.titleText = titleText;
        this.eventBanner = headerContainer;
        // Each included binding is registered only when non-null, so a layout without that include
        // just leaves the field null; registration makes a rebind requested by the child go
        // through this binding.
        if (headerContainer != null) {
            setContainedBinding(headerContainer);
        }
        this.featured = imagesContainer;
        if (imagesContainer != null) {
            setContainedBinding(imagesContainer);
        }
        this.following = imageIndicator;
        if (imageIndicator != null) {
            setContainedBinding(imageIndicator);
        }
        this.appBar = appBar;
        this.menuButton = swipeLeft;
        this.ranking = loadingState;
        if (loadingState != null) {
            setContainedBinding(loadingState);
        }
        this.swipeRefresh = swipeRight;
        this.pager = imageCarousel;
        this.avatarView = topImage;
        this.tab = bottomNavigation;
        if (bottomNavigation != null) {
            setContainedBinding(bottomNavigation);
        }
        this.tabHeader = topNotice;
        if (topNotice != null) {
            setContainedBinding(topNotice);
        }
    }

    public WindowInsetsListener roomViewModel;

    /**
     * getWindowInsetsState reads roomViewModel, so the two names agree only if the implementation
     * stores its argument in that field.
     */
    public abstract void setRoomViewModel(WindowInsetsListener roomViewModel);

    public RoomListViewModel profileViewModel;

    public abstract void setProfileViewModel(RoomListViewModel profileViewModel);

    // The room list's names for its header buttons and its insets variable.

    /** The search button (avatar_view). */
    public ImageView getSearchButton() {
        return avatarView;
    }

    /** The notification center button (menu_button), activated while a notification is new. */
    public ImageButton getNotiCenterButton() {
        return menuButton;
    }

    /** The direct message button (back_button), activated while a direct message is new. */
    public ImageButton getDirectMessageButton() {
        return backButton;
    }

    /**
     * Reads the field directly, so it returns null until something assigns roomViewModel.
     */
    public WindowInsetsListener getWindowInsetsState() {
        return roomViewModel;
    }

    /**
     * Delegates instead of assigning the field, so any rebind scheduling in the subclass's
     * setRoomViewModel also applies under this name.
     */
    public void setWindowInsetsState(WindowInsetsListener windowInsetsState) {
        setRoomViewModel(windowInsetsState);
    }
}
