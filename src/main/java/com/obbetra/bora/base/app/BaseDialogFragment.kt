/*
 * Base dialog fragment that finds callback interfaces on its fragment ancestors or host activity,
 * dims the window behind the dialog when it starts, and logs instead of throwing when showing
 * fails. findParentInterface walks the parentFragment chain from nearest to outermost and checks
 * the activity last; getParentInterface wraps it and throws when nothing matches.
 */
package com.obbetra.bora.base.app

import androidx.fragment.app.FragmentManager
import com.obbetra.bora.reactive.android.fragment.ReactiveDialogFragment
import timber.log.Timber

open class BaseDialogFragment : ReactiveDialogFragment() {

    protected fun <T> findParentInterface(clazz: Class<T>): T? {
        //Try Fragment
        var fragment = parentFragment
        while (fragment != null) {
            // The nearest ancestor implementing clazz wins, even when an outer fragment also
            // implements it.
            if (clazz.isAssignableFrom(fragment.javaClass))
                return clazz.cast(fragment)
            fragment = fragment.parentFragment
        }

        //Try Activity
        val activity = this.activity
        if (activity != null && clazz.isAssignableFrom(activity.javaClass)) {
            return clazz.cast(activity)
        }

        return null
    }

    protected fun <T> getParentInterface(clazz: Class<T>): T {
        val value = findParentInterface(clazz)
        return value ?: throw IllegalArgumentException("Parent should implement ${clazz.canonicalName}")
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.let {
            val params = it.attributes
            // 0.50f dims the content behind the dialog to half, applied in onStart once the dialog
            // window exists.
            params.dimAmount = 0.50f
            it.attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        //Log instead of crashing when the fragment manager rejects the transaction
        try {
            super.show(fragmentManager, tag)
        } catch (e: IllegalStateException) {
            Timber.e(e, "BaseDialogFragment show")
        }

    }
}
