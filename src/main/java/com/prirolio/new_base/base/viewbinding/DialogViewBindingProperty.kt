package com.prirolio.new_base.base.viewbinding

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * A dialog fragment's binding: kept for the life of the fragment while it shows as a dialog, else
 * for the life of its view.
 */
class DialogViewBindingProperty<in F : Fragment, T : ViewBinding>(
    viewNeedsInitialization: Boolean,
    viewBinder: (F) -> T,
    onViewDestroyed: (T) -> Unit
) : FragmentBindingDelegate<F, T>(viewNeedsInitialization, viewBinder, onViewDestroyed) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner =
        if ((thisRef as DialogFragment).showsDialog) thisRef else thisRef.viewLifecycleOwner
}
