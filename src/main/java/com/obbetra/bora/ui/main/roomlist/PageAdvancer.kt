/*
 * Advances the wrapped ViewPager2 by one page with smooth scrolling on every emission, ignoring
 * the emitted value.
 */
package com.obbetra.bora.ui.main.roomlist

import androidx.viewpager2.widget.ViewPager2
import io.reactivex.functions.Consumer

class PageAdvancer constructor(private val pager: ViewPager2) : Consumer<Long> {
    override fun accept(aLong: Long) {
        pager.setCurrentItem(pager.currentItem + 1, true)
    }

}
