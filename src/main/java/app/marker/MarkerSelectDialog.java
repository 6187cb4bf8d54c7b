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
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.delegate.FragmentDelegates;
import app.model.PhraseType;
import app.ui.binding.DialogFragmentSelectMarkerBinding;
import app.ui.filter.BlacklistAdapter;
import app.ui.filter.UiObserver;

import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.ViewBindingFactories;
import com.prirolio.new_base.base.viewbinding.ViewBindingProperty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.Flow;

import suggestion.ActionClickListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists either markers or shortcuts for a phrase type. Build it through Companion.newInstance so
 * type and the marker flag are set before onCreate reads them.
 */
public final class MarkerSelectDialog extends DialogFragment {

    public final ViewBindingProperty binding = FragmentDelegates.viewBinding(this, new ViewBinder(), ViewBindingFactories.EMPTY_CALLBACK);

    public final ReadWriteProperty type = FragmentDelegates.viewBindingDelegate(this);
    public final ReadWriteProperty dateTimeMarkerFlag = FragmentDelegates.viewBindingDelegate(this);

    public PhraseDetailViewModel viewModel;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public MarkerSelectDialog() {
        super(R.layout.dialog_fragment_select_marker);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);

        // type must already be set at this point; its name decides the qualifier the view model is
        // resolved with.
        u7.b_2 qualifier = g6.a_2.q(((PhraseType) type.getValue(this, delegatedProperties[1])).getTypeName());

        // The view model lives in the activity's ViewModelStore, so this dialog shares it with the
        // activity and it outlives the dialog's dismissal.
        Function0 activityProvider = () -> {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            return activity;
        };
        w7.a_2 scope = g6.a_2.j(this);
        Function0 factoryProducer = () -> g6.a_2.k((ViewModelStoreOwner) activityProvider.invoke(),
                Reflection.getOrCreateKotlinClass(PhraseDetailViewModel.class), qualifier, null, null, scope);

        viewModel = (PhraseDetailViewModel) ((androidx.lifecycle.a1_2) androidx.fragment.app.m0_2.a(this,
                Reflection.getOrCreateKotlinClass(PhraseDetailViewModel.class),
                () -> {
                    ViewModelStore viewModelStore = ((ViewModelStoreOwner) activityProvider.invoke()).getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                    return viewModelStore;
                },
                factoryProducer
        )).getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view hierarchy and must not be reused by the next
        // one.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // A true flag titles the dialog as a marker choice; false titles it as a shortcut choice.
        int id = ((Boolean) dateTimeMarkerFlag.getValue(this, delegatedProperties[2])) ?
                    R.string.choose_marker : R.string.choose_shortcut;

        getBinding().label.setText(id);

        BlacklistAdapter adapter = new BlacklistAdapter(new MarkerClickHandler(this));
        getBinding().list.setAdapter(adapter);

        LiveData liveData;

        // The flag also picks the data source: category items directly, or the phrases flow mapped
        // through the view model.
        if ((Boolean) dateTimeMarkerFlag.getValue(this, delegatedProperties[2])) {
            liveData = viewModel.categoryItems;
        }
        else {
            Flow shortcutsFlow = new MappedPhraseFlow(
                    viewModel.phraseRepository.getPhrasesFlow(),
                    viewModel
            );

            // Same as flowOn(dispatcher): a context holding a Job is rejected, an empty one keeps the flow as is
            a6.b0_2 dispatcher = a6.o0_2.a;
            if (dispatcher.get(a6.e1_2.b_2.c) != null) {
                String message = Intrinsics.stringPlus("Flow context cannot contain job in it. Had ", dispatcher);
                throw new IllegalArgumentException(message.toString());
            }
            if (!Intrinsics.areEqual(dispatcher, i5.h_2.c)) {
                if (shortcutsFlow instanceof e6.p_2) {
                    shortcutsFlow = e6.p_2.a_2.a((e6.p_2) shortcutsFlow, dispatcher, 0, null, 6, null);
                } else {
                    shortcutsFlow = new e6.j_2<>(shortcutsFlow, dispatcher, 0, null, 12);
                }
            }

            liveData = androidx.lifecycle.m_2.a(shortcutsFlow, null, 0L, 3);
        }

        // Observing with the view lifecycle stops delivery at onDestroyView, so a recreated view
        // does not stack a second observer.
        liveData.observe(getViewLifecycleOwner(), new UiObserver(adapter));

        getBinding().actionButton.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * Valid only while the view exists; the binder calls requireView and throws before
     * onViewCreated or after onDestroyView.
     */
    public final DialogFragmentSelectMarkerBinding getBinding() {
        return (DialogFragmentSelectMarkerBinding) binding.getValue(this, delegatedProperties[0]);
    }

    /**
     * The constructor's marker argument is unused; only the shared Companion instance is meant to
     * be used.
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
     * Order is fixed: index 0 is binding, 1 is type and 2 is the marker flag, and every getValue
     * and setValue call relies on those indices.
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
            // id is updated before each lookup, so the exception names the first view that was not
            // found.
            int id = R.id.ib_close;
            AppCompatImageButton closeButton = (AppCompatImageButton) i0.d_2.g(view, R.id.ib_close);
            if (closeButton != null) {
                id = R.id.rvMakers;
                RecyclerView recyclerView = (RecyclerView) i0.d_2.g(view, R.id.rvMakers);
                if (recyclerView != null) {
                    id = R.id.tv_title;
                    TextView titleView = (TextView) i0.d_2.g(view, R.id.tv_title);
                    if (titleView != null) {
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        return new DialogFragmentSelectMarkerBinding((LinearLayout) view, closeButton, recyclerView, titleView);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
