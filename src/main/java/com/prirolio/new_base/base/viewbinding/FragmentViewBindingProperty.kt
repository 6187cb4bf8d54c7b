/*
 * Hands the base delegate each fragment's view lifecycle, so a cached binding is dropped and
 * passed to onViewDestroyed whenever that view is destroyed.
 */
package com.prirolio.new_base.base.viewbinding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** A fragment's binding, kept for the life of its view. */
class FragmentViewBindingProperty<in F : Fragment, T : ViewBinding>(
    viewNeedsInitialization: Boolean,
    viewBinder: (F) -> T,
    onViewDestroyed: (T) -> Unit
) : FragmentBindingDelegate<F, T>(viewNeedsInitialization, viewBinder, onViewDestroyed) {

    /**
     * Reading viewLifecycleOwner throws while the fragment has no view, so the first read must
     * come while a view exists.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}
