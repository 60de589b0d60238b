/*
 * Rebuilds a profile popup's overflow menu each time a pair of Boolean flags arrives, then shows
 * or hides the more button to match. The first flag is passed into each ProfileToggleAction. The
 * second flag, together with the binding's canManage and isSelf values and the isHost field,
 * decides which menu is built. The chosen list is stored in the fragment's menuItems, and the
 * visibility check then reads that field.
 */
package app.live.room;

import android.widget.ImageButton;

import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProfileToggleAction;

public final class ProfileOptionsUpdater<T> implements Consumer {
    public final ProfilePopupDialogFragment fragment;
    /**
     * Fixed at construction; when true, the two-entry dismiss-and-block menu is never offered, and
     * the block-only menu is used instead.
     */
    public final boolean isHost;

    @Override
    public void accept(Object o) {
        // Unboxing the pair's elements into booleans throws if either flag is null.
        Pair pair = (Pair) o;
        boolean booleanValue = (Boolean) pair.getFirst();
        List list;
        boolean booleanValue2 = (Boolean) pair.getSecond();
        ProfilePopupDialogFragment profilePopupDialogFragment = this.fragment;
        // 0 is View.VISIBLE, used when the menu has entries and the profile is not the viewer's
        // own.
        int visible = 0;
        // On the viewer's own profile the list is empty, and the more button is hidden below.
        if (ProfilePopupDialogFragment.getBinding(profilePopupDialogFragment).isSelf) {
            list = EmptyList.INSTANCE;
        } else if (ProfilePopupDialogFragment.getBinding(this.fragment).canManage && booleanValue2) {
            ProfilePopupDialogFragment.MenuItem[] items = new ProfilePopupDialogFragment.MenuItem[3];
            String string = this.fragment.getString(R.string.profile_option_dismiss_manager);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.profile_option_dismiss_manager)");
            // Each menu entry passes a different first argument: 0 to 5 across the
            // ProfilePopupAction entries and 0 to 2 across the ProfileToggleAction entries.
            unnamed.ProfilePopupAction menuAction = new unnamed.ProfilePopupAction(0, this);
            items[0] = new ProfilePopupDialogFragment.MenuItem(string, menuAction);
            String string2 = this.fragment.getString(R.string.profile_option_dismiss);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.profile_option_dismiss)");
            ProfileToggleAction toggleAction = new ProfileToggleAction(0, this, booleanValue);
            items[1] = new ProfilePopupDialogFragment.MenuItem(string2, toggleAction);
            String string3 = this.fragment.getString(R.string.profile_option_block);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.profile_option_block)");
            unnamed.ProfilePopupAction blockAction = new unnamed.ProfilePopupAction(1, this);
            items[2] = new ProfilePopupDialogFragment.MenuItem(string3, blockAction);
            list = kotlin.collections.ArraysKt.asList(items);
        } else if (ProfilePopupDialogFragment.getBinding(this.fragment).canManage) {
            ProfilePopupDialogFragment.MenuItem[] items2 = new ProfilePopupDialogFragment.MenuItem[3];
            String string = this.fragment.getString(R.string.profile_option_appoint_manager);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.profile_option_appoint_manager)");
            unnamed.ProfilePopupAction menuAction = new unnamed.ProfilePopupAction(2, this);
            items2[0] = new ProfilePopupDialogFragment.MenuItem(string, menuAction);
            String string4 = this.fragment.getString(R.string.profile_option_dismiss);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.profile_option_dismiss)");
            ProfileToggleAction toggleAction = new ProfileToggleAction(1, this, booleanValue);
            items2[1] = new ProfilePopupDialogFragment.MenuItem(string4, toggleAction);
            String string5 = this.fragment.getString(R.string.profile_option_block);
            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.profile_option_block)");
            unnamed.ProfilePopupAction blockAction = new unnamed.ProfilePopupAction(3, this);
            items2[2] = new ProfilePopupDialogFragment.MenuItem(string5, blockAction);
            list = kotlin.collections.ArraysKt.asList(items2);
        } else if (booleanValue && !booleanValue2 && !this.isHost) {
            ProfilePopupDialogFragment.MenuItem[] items3 = new ProfilePopupDialogFragment.MenuItem[2];
            String string = this.fragment.getString(R.string.profile_option_dismiss);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.profile_option_dismiss)");
            ProfileToggleAction toggleAction = new ProfileToggleAction(2, this, booleanValue);
            items3[0] = new ProfilePopupDialogFragment.MenuItem(string, toggleAction);
            String string6 = this.fragment.getString(R.string.profile_option_block);
            Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.profile_option_block)");
            unnamed.ProfilePopupAction blockAction = new unnamed.ProfilePopupAction(4, this);
            items3[1] = new ProfilePopupDialogFragment.MenuItem(string6, blockAction);
            list = kotlin.collections.ArraysKt.asList(items3);
        } else {
            // Every other case gets a single block entry.
            String string = this.fragment.getString(R.string.profile_option_block);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.profile_option_block)");
            unnamed.ProfilePopupAction blockAction = new unnamed.ProfilePopupAction(5, this);
            list = java.util.Collections.singletonList(new ProfilePopupDialogFragment.MenuItem(string, blockAction));
        }
        // Assigned before the visibility check, which reads menuItems back through the fragment.
        profilePopupDialogFragment.menuItems = list;
        ImageButton imageButton = ProfilePopupDialogFragment.getBinding(this.fragment).more;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.more");
        // 8 hides the button when there is nothing to show
        imageButton.setVisibility(this.fragment.menuItems.isEmpty() || ProfilePopupDialogFragment.getBinding(this.fragment).isSelf ? 8 : visible);
    }

    public ProfileOptionsUpdater(ProfilePopupDialogFragment profilePopupDialogFragment, boolean z) {
        this.fragment = profilePopupDialogFragment;
        this.isHost = z;
    }
}
