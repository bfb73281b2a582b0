package com.normevik.base.lifecyclePagination

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.normevik.platform.BaseViewHolder

/**
 * A holder with a lifecycle of its own, so it can observe its [lifecycleViewModel]: resumed while
 * its view is attached, destroyed when it is detached (which ends the observations).
 */
abstract class LifecycleViewHolder<T, B : ViewBinding>(val binding: B) : BaseViewHolder<T>(binding.root), LifecycleOwner {

    abstract val lifecycleViewModel: ViewModel

    private var registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }

    override fun getLifecycle(): Lifecycle = registry

    fun onAttach() {
        if (registry.currentState == Lifecycle.State.DESTROYED) registry = LifecycleRegistry(this)
        registry.currentState = Lifecycle.State.RESUMED
    }

    fun onDetach() {
        registry.currentState = Lifecycle.State.DESTROYED
    }
}
