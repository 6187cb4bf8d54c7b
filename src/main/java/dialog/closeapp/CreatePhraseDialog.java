/*
 * Presents a title-less dialog from R.layout.dialog_create_phrase offering two choices, which it
 * reports to the caller through onSingleSelected and onMultipleSelected. The constructor registers
 * CreatePhraseBinder with CommonUtils.createViewBinding. onViewCreated reads the binding through
 * that delegate with properties[0] to wire CreatePhraseClickListener onto both buttons. Both
 * callbacks are public fields that the caller assigns, and a button whose callback is null only
 * closes the dialog.
 */
package dialog.closeapp;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.DualButtonPanelBinding;

import com.prirolio.new_base.utils.CommonUtils;

import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.FragmentBindingDelegate;
import com.prirolio.new_base.base.viewbinding.ViewBindingCallbacks;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * Two-choice dialog. The left button runs onSingleSelected and the right button runs onMultipleSelected, and
 * both then dismiss.
 */
public final class CreatePhraseDialog extends DialogFragment {
    public final FragmentBindingDelegate viewBinding;
    /**
     * The listener reads this field when the click happens, so it may be assigned at any point
     * before the click.
     */
    public Function0<Unit> onSingleSelected;
    public Function0<Unit> onMultipleSelected;
    public Map<Integer, View> viewCache;
    public static final KProperty[] properties;

    static {
        // The binding delegate's getValue takes this single reference, and index 0 is the only
        // entry.
        KProperty[] propertyRefs = new KProperty[1];
        PropertyReference1Impl viewBindingRef = new PropertyReference1Impl(CreatePhraseDialog.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/DialogCreatePhraseBinding;", 0);
        propertyRefs[0] = viewBindingRef;
        properties = propertyRefs;
    }

    public CreatePhraseDialog() {
        super(R.layout.dialog_create_phrase);
        this.viewCache = new LinkedHashMap();
        // The binder calls requireView, so it can produce a binding only once the fragment has a
        // view. Before that, requireView throws IllegalStateException.
        this.viewBinding = CommonUtils.createViewBinding(this, new CreatePhraseDialog.CreatePhraseBinder(), ViewBindingCallbacks.defaultCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops any cached View references once the view
        // hierarchy is gone.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The left button gets action 0, which runs onSingleSelected. The right button gets action 1,
        // which runs onMultipleSelected.
        super.onViewCreated(view, savedInstanceState);
        ((DualButtonPanelBinding) this.viewBinding.getValue(this, properties[0])).leftButton.setOnClickListener(new CreatePhraseClickListener(this, 0));
        ((DualButtonPanelBinding) this.viewBinding.getValue(this, properties[0])).rightButton.setOnClickListener(new CreatePhraseClickListener(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title style and CustomDialog theme apply before DialogFragment
        // builds its dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
    }

    /**
     * Checks btn_phrase, btn_phrase_list, tvDialogContent and tvDialogTitle in that order, then
     * wraps them with the root view in a DualButtonPanelBinding.
     */
    public static final class CreatePhraseBinder extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            View requireView = fragment.requireView();
            // missingId always holds the id being looked up, so the exception names the first
            // missing view. If btn_phrase is absent, the message names btn_phrase and no further
            // lookup is made.
            int missingId = R.id.btn_phrase;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(requireView, R.id.btn_phrase);
            if (appCompatButton != null) {
                missingId = R.id.btn_phrase_list;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(requireView, R.id.btn_phrase_list);
                if (appCompatButton2 != null) {
                    missingId = R.id.tvDialogContent;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(requireView, R.id.tvDialogContent);
                    if (appCompatTextView != null) {
                        missingId = R.id.tvDialogTitle;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(requireView, R.id.tvDialogTitle);
                        if (appCompatTextView2 != null) {
                            // The layout root must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return new DualButtonPanelBinding((FrameLayout) requireView, appCompatButton, appCompatButton2, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(missingId)));
        }

        public CreatePhraseBinder() {
            // The argument 1 is the lambda's arity, matching the single fragment argument of
            // invoke.
            super(1);
        }
    }
}
