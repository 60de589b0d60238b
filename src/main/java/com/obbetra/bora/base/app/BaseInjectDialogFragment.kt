package com.obbetra.bora.base.app

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

abstract class BaseInjectDialogFragment : BaseDialogFragment() {

    /**
     * lateinit: reading it before injection in onAttach throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        // Inject dependencies before attaching
        j.h.a.d.f.n.t.b.R0(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
