package billing

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.prirolio.new_base.base.viewbinding.ViewBindingProperty
import com.prirolio.new_base.base.viewbinding.viewBinding as fragmentViewBinding

/** The fragment `viewBinding(XxxBinding::bind)` helper, as imported from this package. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<F, T> =
    fragmentViewBinding(vbFactory)
