/*
 * Abstract data binding whose only view is a TabLayout, exposed both as the tabLayout field and
 * through getRoomListTab, which returns that same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {

    public TabsBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }

    public final TabLayout tabLayout;

    /** The room list's tab layout. */
    public TabLayout getRoomListTab() {
        return tabLayout;
    }
}
