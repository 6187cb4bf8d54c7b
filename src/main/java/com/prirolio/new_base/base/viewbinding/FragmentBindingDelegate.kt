package com.prirolio.new_base.base.viewbinding

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Binds a fragment's view on first read and keeps the binding until the lifecycle given by
 * [getLifecycleOwner] is destroyed; then [onViewDestroyed] gets the binding and the cache is dropped.
 */
abstract class FragmentBindingDelegate<in F : Fragment, T : ViewBinding>(
    private val viewNeedsInitialization: Boolean,
    private val viewBinder: (F) -> T,
    private val onViewDestroyed: (T) -> Unit
) : ViewBindingProperty<F, T> {

    private var viewBinding: T? = null

    protected abstract fun getLifecycleOwner(thisRef: F): LifecycleOwner

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        viewBinding?.let { return it }
        if (viewNeedsInitialization) {
            check(thisRef.view != null) { "The fragment has no view, or its view is destroyed" }
        }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef)
        // A binding made after the view is destroyed is returned but not kept.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            viewBinding = binding
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    clear()
                }
            })
        }
        return binding
    }

    override fun clear() {
        val binding = viewBinding ?: return
        viewBinding = null
        onViewDestroyed(binding)
    }
}
