package com.obbetra.bora.base.app

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * The activity's content view, inflated from layout with its binding the first time the property
 * is read (in onCreate, after super.onCreate).
 */
fun <T : ViewDataBinding> Activity.injectView(@LayoutRes layout: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { DataBindingUtil.setContentView<T>(this, layout) }
