/*
 * Static forwarders with no state: each method passes its arguments unchanged to the CommonUtils
 * method of the same name and returns that result, so any change in behaviour belongs there.
 */
package app.delegate;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.prirolio.new_base.utils.CommonUtils;

import com.prirolio.new_base.base.viewbinding.ViewBindingProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadWriteProperty;

/** The fragment delegates of {@link CommonUtils} under the names some callers use. */
public final class FragmentDelegates {

    /**
     * F is inferred from viewBinder, while the fragment argument itself is typed as plain
     * Fragment.
     */
    public static <F extends Fragment, T extends ViewBinding> ViewBindingProperty<F, T> viewBinding(
            Fragment fragment, Function1<? super F, ? extends T> viewBinder, Function1<? super T, Unit> onViewDestroyed) {
        return CommonUtils.viewBinding(fragment, viewBinder, onViewDestroyed);
    }

    public static <T> ReadWriteProperty<Object, T> viewBindingDelegate(Fragment fragment) {
        return CommonUtils.viewBindingDelegate(fragment);
    }
}
