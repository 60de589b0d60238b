/*
 * Empty ViewPager2 page callback; every callback keeps the inherited no-op behavior.
 */
package app.ui.pager;

import androidx.viewpager2.widget.ViewPager2;

public class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
}
