/*
 * Shows a dialog that lists either date-time markers or shortcut markers for one phrase type, with
 * a boolean choosing which. MarkerFactory.newInstance stores the type and the flag through
 * property delegates before the dialog is shown. onCreate then resolves the activity-scoped view
 * model under a qualifier named after the type, and onViewCreated sets the title, the list adapter
 * and the action button's listener. Picks go through MarkerClickHandler, which writes to that
 * shared view model and dismisses the dialog.
 */
package app.marker;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.delegate.FragmentDelegates;
import app.model.PhraseType;
import app.ui.binding.DialogFragmentSelectMarkerBinding;
import app.ui.filter.MarkerListAdapter;

import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.ViewBindingFactories;
import com.prirolio.new_base.base.viewbinding.ViewBindingProperty;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

import suggestion.ActionClickListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MarkerSelectDialog extends DialogFragment {

    /**
     * The binding is built by ViewBinder, which calls requireView, so reading it while the
     * fragment has no view throws.
     */
    public final ViewBindingProperty binding = FragmentDelegates.viewBinding(this, new ViewBinder(), ViewBindingFactories.EMPTY_CALLBACK);

    /**
     * Both values must be set through MarkerFactory.newInstance before onCreate and onViewCreated
     * read them. Each one is addressed by its entry in delegatedProperties.
     */
    public final ReadWriteProperty type = FragmentDelegates.viewBindingDelegate(this);
    public final ReadWriteProperty dateTimeMarkerFlag = FragmentDelegates.viewBindingDelegate(this);

    /**
     * Assigned in onCreate, so it is still null before that.
     */
    public PhraseDetailViewModel viewModel;

    /**
     * Cleared in onDestroyView so that no cached views outlive the destroyed view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public MarkerSelectDialog() {
        super(R.layout.dialog_fragment_select_marker);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog itself is created, and onCreate comes before that
        // step.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);

        // Each phrase type resolves the view model definition registered under its own type name.
        Qualifier qualifier = QualifierKt.named(((PhraseType) type.getValue(this, delegatedProperties[1])).getTypeName());

        // The view model lives in the activity's ViewModelStore under the key Koin gives it, so this
        // dialog shares the activity's instance and it outlives the dialog's dismissal.
        FragmentActivity activity = requireActivity();
        viewModel = (PhraseDetailViewModel) GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PhraseDetailViewModel.class),
                activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), qualifier, AndroidKoinScopeExtKt.getKoinScope(activity), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // True shows the choose_marker title and false shows choose_shortcut. The same flag picks
        // the data source further down.
        int id = ((Boolean) dateTimeMarkerFlag.getValue(this, delegatedProperties[2])) ?
                    R.string.choose_marker : R.string.choose_shortcut;

        getBinding().label.setText(id);

        MarkerListAdapter adapter = new MarkerListAdapter(new MarkerClickHandler(this));
        getBinding().list.setAdapter(adapter);

        LiveData liveData;

        // Date-time mode observes the category items the view model already prepares.
        if ((Boolean) dateTimeMarkerFlag.getValue(this, delegatedProperties[2])) {
            liveData = viewModel.categoryItems;
        }
        else {
            // Shortcut mode builds its list from the repository's phrase flow through
            // MappedPhraseFlow, which is also given the view model.
            Flow shortcutsFlow = new MappedPhraseFlow(
                    viewModel.phraseRepository.getPhrases(),
                    viewModel
            );

            // flowOn runs the upstream mapping on the default dispatcher, keeping it off the main
            // thread. asLiveData then delivers each result to observers on the main thread.
            shortcutsFlow = FlowKt.flowOn(shortcutsFlow, Dispatchers.getDefault());

            liveData = FlowLiveDataConversions.asLiveData(shortcutsFlow);
        }

        // Tying the observer to the view lifecycle stops updates once the view is destroyed. Each
        // emission replaces the adapter's list through submitList.
        liveData.observe(getViewLifecycleOwner(), items -> adapter.submitList((java.util.List) items));

        getBinding().actionButton.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Throws if called while the fragment has no view.
     */
    public final DialogFragmentSelectMarkerBinding getBinding() {
        return (DialogFragmentSelectMarkerBinding) binding.getValue(this, delegatedProperties[0]);
    }

    /**
     * The constructor argument is ignored, and the one shared instance is exposed as Companion.
     */
    public static final class MarkerFactory {

        public MarkerFactory(DefaultConstructorMarker marker) {
        }

        public final MarkerSelectDialog newInstance(PhraseType type, boolean isDateTimeMarker) {
            Intrinsics.checkNotNullParameter(type, "type");

            MarkerSelectDialog dialog = new MarkerSelectDialog();

            dialog.type.setValue(dialog, delegatedProperties[1], type);
            dialog.dateTimeMarkerFlag.setValue(dialog, delegatedProperties[2], isDateTimeMarker);

            return dialog;
        }
    }

    /**
     * The indexes are fixed: 0 is binding, 1 is type and 2 is isDateTimeMarker. Every delegate
     * access passes the matching entry, so reordering this array breaks those lookups.
     */
    public static final KProperty[] delegatedProperties = new KProperty[] {
            new PropertyReference1Impl(MarkerSelectDialog.class, "binding", "getBinding()Lcom/prirolio/new_base/databinding/DialogFragmentSelectMarkerBinding;", 0),
            new MutablePropertyReference1Impl(MarkerSelectDialog.class, "type", "getType()Lcom/prirolio/new_base/model/types/PhraseType;", 0),
            new MutablePropertyReference1Impl(MarkerSelectDialog.class, "isDateTimeMarker", "isDateTimeMarker()Z", 0)
    };

    public static final MarkerFactory Companion = new MarkerFactory(null);

    // Binds the dialog's already inflated view, failing on the first missing child view
    public static final class ViewBinder extends Lambda implements Function1 {

        public ViewBinder() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Fragment fragment = (Fragment) obj;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            View view = fragment.requireView();
            // id always holds the view currently being looked up, so the exception names the first
            // one missing. For example, if ib_close is found but rvMakers is not, the message
            // names rvMakers.
            int id = R.id.ib_close;
            AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
            if (closeButton != null) {
                id = R.id.rvMakers;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvMakers);
                if (recyclerView != null) {
                    id = R.id.tv_title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (titleView != null) {
                        // The root view is cast to LinearLayout, so the layout's root must be one.
                        return new DialogFragmentSelectMarkerBinding((LinearLayout) view, closeButton, recyclerView, titleView);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
