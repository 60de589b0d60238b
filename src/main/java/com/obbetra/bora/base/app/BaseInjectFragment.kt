/*
 * Fragment base that receives a ViewModel factory from Dagger and offers helpers for data binding
 * inflation and lazily created ViewModels. Injection runs in onAttach, so the lazy delegates must
 * not be read before attachment; their default factory producer reads viewModelFactory only on
 * first access.
 */
package com.obbetra.bora.base.app

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseInjectFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @MainThread
    inline fun <T : ViewDataBinding> binding(inflater: LayoutInflater, @LayoutRes resId: Int, container: ViewGroup?): T{
        // attachToParent is false because the caller returns the root from onCreateView and the
        // fragment system adds it to the container.
        return DataBindingUtil.inflate(inflater, resId, container, false)
    }

    @MainThread
    inline fun <reified VM : ViewModel> injectViewModels(
        noinline ownerProducer: () -> ViewModelStoreOwner = { this },
        noinline factoryProducer: () -> ViewModelProvider.Factory = { viewModelFactory }
    ): Lazy<VM> {
        @Suppress("UNCHECKED_CAST")
        return ViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer)
    }

    @MainThread
    inline fun <reified VM : ViewModel> injectActivityViewModels(
        noinline factoryProducer: () -> ViewModelProvider.Factory = { viewModelFactory }
    ): Lazy<VM> {
        // Scoped to the host activity's store, so fragments of the same activity share one
        // instance; requireActivity throws if first read while detached.
        return ViewModelLazy(VM::class, { requireActivity().viewModelStore }, factoryProducer)
    }

    override fun onAttach(context: Context) {
        // Inject dependencies before attaching
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
