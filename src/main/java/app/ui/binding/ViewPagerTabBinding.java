/*
 * Exposes a tabbed search layout's icon, search input, clear button, tab layout and view pager,
 * with a SearchViewModel input that a subclass applies through setFilter. The constructor stores
 * each view in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.search.SearchViewModel;

public abstract class ViewPagerTabBinding extends ViewDataBinding {

  public ViewPagerTabBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , ImageView Icon
  , ViewPager ViewPager
  , EditText SearchInput
  , ImageButton ClearButton
  , TabLayout TabLayout) {
    super(_bindingComponent,_root, _localFieldCount);
    this.icon = Icon;
    this.viewPager = ViewPager;
    this.searchInput = SearchInput;
    this.clearButton = ClearButton;
    this.tabLayout = TabLayout;
  }
  /**
   * Plain storage; assign through setFilter so the subclass can update the views.
   */
  public SearchViewModel Filter;
  public abstract void setFilter(SearchViewModel value);

  public final ImageView icon;

  public final ViewPager viewPager;

  public final EditText searchInput;

  public final ImageButton clearButton;

  public final TabLayout tabLayout;

}
