/*
 * Dialog fragment base that receives its ViewModel factory from Dagger, injected in onAttach
 * before the superclass call so viewModelFactory is set for every later lifecycle callback.
 */
package com.obbetra.bora.base.app

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseInjectDialogFragment : BaseDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // Inject dependencies before attaching
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
