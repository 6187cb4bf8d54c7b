package com.prirolio.new_base.base.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives an activity its view binding. The first read inflates the layout with the activity's
 * inflater and makes the binding's root the content view; later reads return the same binding.
 */
class ActivityViewBindingProperty<A : Any, T : ViewBinding>(
    private val activity: Activity,
    private val inflate: (LayoutInflater) -> T
) : ReadOnlyProperty<A, T> {

    private var binding: T? = null

    override fun getValue(thisRef: A, property: KProperty<*>): T =
        binding ?: inflate(activity.layoutInflater).also {
            binding = it
            activity.setContentView(it.root)
        }
}
