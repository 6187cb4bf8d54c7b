package com.prirolio.new_base.base.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.prirolio.new_base.utils.CommonUtils

/** Binds the fragment's view with [viewBinder] on first read, until the view is destroyed. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    CommonUtils.viewBinding(this, viewBinder, ViewBindingCallbacks.defaultCallback)

/** Binds the fragment's root view with a `bind(View)` factory such as `XxxBinding::bind`. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(
    vbFactory: (View) -> T,
    viewProvider: (F) -> View = Fragment::requireView
): ViewBindingProperty<F, T> = viewBinding { fragment: F -> vbFactory(viewProvider(fragment)) }
