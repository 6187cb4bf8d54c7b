/*
 * Shows a title-less two-button dialog built from R.layout.dialog_cancel_editing_phrase and
 * reports a confirm choice through onConfirm. The constructor registers CancelEditingPhraseBinder
 * with CommonUtils.createViewBinding. onViewCreated reads the binding through that delegate with
 * properties[0] and attaches CancelEditingPhraseClickListener with action 0 to the left button and
 * action 1 to the right button. The left button only dismisses, and the right one runs onConfirm
 * if the caller has set it and then dismisses.
 */
package dialog.closeapp;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.ui.binding.DualButtonBarBinding;

import com.prirolio.new_base.utils.CommonUtils;

import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.FragmentBindingDelegate;
import com.prirolio.new_base.base.viewbinding.ViewBindingCallbacks;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import androidx.viewbinding.ViewBindings;

public final class CancelEditingPhraseDialog extends DialogFragment {
    public final FragmentBindingDelegate viewBinding;
    /**
     * Nothing in this class assigns this field. While it stays null, the confirming button just
     * closes the dialog.
     */
    public Function0<Unit> onConfirm;
    public Map<Integer, View> viewCache;
    public static final KProperty[] properties;

    static {
        // The binding delegate's getValue is called with this reference, and index 0 is the only
        // entry.
        KProperty[] propertyRefs = new KProperty[1];
        PropertyReference1Impl viewBindingRef = new PropertyReference1Impl(CancelEditingPhraseDialog.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/DialogCancelEditingPhraseBinding;", 0);
        propertyRefs[0] = viewBindingRef;
        properties = propertyRefs;
    }

    public CancelEditingPhraseDialog() {
        super(R.layout.dialog_cancel_editing_phrase);
        this.viewCache = new LinkedHashMap();
        this.viewBinding = CommonUtils.createViewBinding(this, new CancelEditingPhraseDialog.CancelEditingPhraseBinder(), ViewBindingCallbacks.defaultCallback);
    }

    @Override
    public void onDestroyView() {
        // Emptied after the superclass tears down the view, so cached View references do not
        // outlive the view hierarchy.
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((DualButtonBarBinding) this.viewBinding.getValue(this, properties[0])).leftButton.setOnClickListener(new CancelEditingPhraseClickListener(this, 0));
        ((DualButtonBarBinding) this.viewBinding.getValue(this, properties[0])).rightButton.setOnClickListener(new CancelEditingPhraseClickListener(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style and CustomDialog theme are set in onCreate, before DialogFragment
        // builds its dialog window.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
    }

    /**
     * Builds the binding from the fragment's root view by looking up btnNo, btnYes,
     * tvDialogContent and tvDialogTitle in that order.
     */
    public static final class CancelEditingPhraseBinder extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            View requireView = fragment.requireView();
            // missingId is advanced before each lookup, so the exception names the first view not
            // found. For example, if btnNo is found but btnYes is not, the message names btnYes
            // and the last two lookups never run.
            int missingId = R.id.btnNo;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(requireView, R.id.btnNo);
            if (appCompatButton != null) {
                missingId = R.id.btnYes;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(requireView, R.id.btnYes);
                if (appCompatButton2 != null) {
                    missingId = R.id.tvDialogContent;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(requireView, R.id.tvDialogContent);
                    if (appCompatTextView != null) {
                        missingId = R.id.tvDialogTitle;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(requireView, R.id.tvDialogTitle);
                        if (appCompatTextView2 != null) {
                            // The root is cast to FrameLayout, so any other root type throws
                            // ClassCastException.
                            return new DualButtonBarBinding((FrameLayout) requireView, appCompatButton, appCompatButton2, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(missingId)));
        }

        public CancelEditingPhraseBinder() {
            super(1);
        }
    }
}
