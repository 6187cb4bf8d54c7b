/*
 * DialogFragment that lists every Language in a RecyclerView with divider lines. The layout id
 * passed to the constructor makes the fragment inflate dialog_select_languages itself. getBinding
 * reads the view-binding delegate, which builds a ConstrainedListBinding from the fragment's view
 * through LanguageDialogBinder. onViewCreated installs the divider and a LanguageAdapter over all
 * enum values. It then starts a lifecycle-bound coroutine that hands the adapter to
 * ObserveLanguageCoroutine. onDestroyView clears the view cache once the view is gone.
 */
package app.setting;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ConstrainedListBinding;
import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.ViewBindingDefaults;
import com.prirolio.new_base.base.viewbinding.ViewBindingProperty;
import com.prirolio.new_base.utils.Language;
import java.util.LinkedHashMap;
import java.util.Map;
import com.prirolio.new_base.utils.CommonUtils;

public final class LanguageDialogFragment extends DialogFragment {
    /**
     * Property metadata passed to the delegate's getValue; index 0 stands for the viewBinding
     * property.
     */
    public static final kotlin.reflect.KProperty[] viewBindingProperties;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Created with the fragment, but LanguageDialogBinder only runs when getBinding is called,
     * which needs the view to exist.
     */
    public final ViewBindingProperty viewBindingDelegate = CommonUtils.viewBinding(this, new LanguageDialogBinder(), ViewBindingDefaults.defaultCallback);

    static {
        // Filled once per class load; only this one property reference is used.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(LanguageDialogFragment.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/DialogSelectLanguagesBinding;", 0)};
        viewBindingProperties = properties;
    }

    public LanguageDialogFragment() {
        super(R.layout.dialog_select_languages);
    }

    public final ConstrainedListBinding getBinding() {
        return (ConstrainedListBinding) this.viewBindingDelegate.getValue(this, LanguageDialogFragment.viewBindingProperties[0]);
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style is in place before the dialog is created.
        this.setStyle(1, R.style.AppLanguageDialogStyle);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views once the view hierarchy is destroyed, so none outlive it.
        this.viewCache.clear();
    }

    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireContext is safe here because a view only exists while the fragment is attached.
        DividerItemDecoration divider = new DividerItemDecoration(this.requireContext(), 1);
        this.getBinding().list.addItemDecoration(divider);
        // Language.values() yields every constant in declaration order, so rows follow the enum's
        // order.
        LanguageAdapter languageAdapter = new LanguageAdapter(kotlin.collections.ArraysKt.toList(Language.values()));
        this.getBinding().list.setAdapter(languageAdapter);
        // The block starts once the lifecycle reaches CREATED and is cancelled with the lifecycle;
        // it gets the same adapter instance the list displays.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> new ObserveLanguageCoroutine(this, languageAdapter).observeLanguageChanged(continuation));
    }

    /**
     * Turns the fragment's root view into a ConstrainedListBinding for the view-binding delegate.
     */
    public static final class LanguageDialogBinder
    extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function1 {
        public LanguageDialogBinder() {
            super(1);
        }

        @Override
        public final Object invoke(Object object) {
            Fragment fragment = (Fragment) object;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // requireView throws if called before onCreateView or after onDestroyView.
            View view = fragment.requireView();
            int id = R.id.rv_languages;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            // A missing rv_languages fails with the resource name instead of a later null
            // dereference.
            if (recyclerView == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The dialog layout's root must be a ConstraintLayout, or this cast throws.
            return new ConstrainedListBinding((ConstraintLayout) view, recyclerView);
        }
    }

}
