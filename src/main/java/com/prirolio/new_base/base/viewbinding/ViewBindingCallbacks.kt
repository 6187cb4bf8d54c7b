package com.prirolio.new_base.base.viewbinding

import androidx.viewbinding.ViewBinding

/** The callback given when nothing is to be done with a binding whose view is destroyed. */
object ViewBindingCallbacks {
    @JvmField
    val defaultCallback: (ViewBinding) -> Unit = {}
}

/** [ViewBindingCallbacks.defaultCallback] under the name some callers use. */
object ViewBindingDefaults {
    @JvmField
    val defaultCallback: (ViewBinding) -> Unit = ViewBindingCallbacks.defaultCallback
}

/** [ViewBindingCallbacks.defaultCallback] under the name some callers use. */
object ViewBindingFactories {
    @JvmField
    val EMPTY_CALLBACK: (ViewBinding) -> Unit = ViewBindingCallbacks.defaultCallback
}
