/*
 * Shows a title-less confirmation dialog whose title and message are string resource ids supplied
 * through Companion.create. create builds the dialog and writes both ids through the titleResId
 * and messageResId delegates. onViewCreated reads them back with the matching properties entries,
 * puts them into the title and content views, and attaches ConfirmDeleteClickListener with action
 * 0 to the left button and action 1 to the right. The left button only dismisses, and the right
 * runs onConfirm if the caller set it and then dismisses. The layout binding comes from the
 * delegate registered in the constructor and is read through getBinding.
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

import app.ui.binding.DualButtonDialogBinding;

import com.prirolio.new_base.utils.CommonUtils;

import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.FragmentBindingDelegate;
import com.prirolio.new_base.base.viewbinding.ViewBindingCallbacks;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import androidx.viewbinding.ViewBindings;

public final class ConfirmDeleteDialog extends DialogFragment {
    public final FragmentBindingDelegate viewBinding;
    /**
     * Holds the title string resource id. onViewCreated reads the value that Companion.create
     * wrote under properties[1].
     */
    public final ReadWriteProperty titleResId;
    public final ReadWriteProperty messageResId;
    public Function0<Unit> onConfirm;
    public Map<Integer, View> viewCache;
    public static final KProperty[] properties;
    public static final ConfirmDeleteDialog.Companion companion;

    static {
        // The indexes are fixed by use: 0 is the binding, 1 the title id and 2 the message id.
        // Every getValue and setValue call passes the matching entry.
        KProperty[] propertyRefs = new KProperty[3];
        PropertyReference1Impl viewBindingRef = new PropertyReference1Impl(ConfirmDeleteDialog.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/DialogConfirmDeleteBinding;", 0);
        propertyRefs[0] = viewBindingRef;
        MutablePropertyReference1Impl titleRef = new MutablePropertyReference1Impl(ConfirmDeleteDialog.class, "title", "getTitle()I", 0);
        propertyRefs[1] = titleRef;
        MutablePropertyReference1Impl messageRef = new MutablePropertyReference1Impl(ConfirmDeleteDialog.class, "message", "getMessage()I", 0);
        propertyRefs[2] = messageRef;
        properties = propertyRefs;
        companion = new ConfirmDeleteDialog.Companion(null);
    }

    public ConfirmDeleteDialog() {
        super(R.layout.dialog_confirm_delete);
        this.viewCache = new LinkedHashMap();
        this.viewBinding = CommonUtils.createViewBinding(this, new ConfirmDeleteDialog.ConfirmDeleteBinder(), ViewBindingCallbacks.defaultCallback);
        this.titleResId = CommonUtils.viewBindingDelegate(this);
        this.messageResId = CommonUtils.viewBindingDelegate(this);
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the superclass tears down the view, so it holds no View from
        // the destroyed hierarchy.
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The delegate returns a boxed value, which Number.intValue unboxes. setText(int) then
        // treats it as a string resource id.
        this.getBinding().titleView.setText(((Number) this.titleResId.getValue(this, properties[1])).intValue());
        this.getBinding().contentView.setText(((Number) this.messageResId.getValue(this, properties[2])).intValue());
        // Action 0 on the left button only dismisses. Action 1 on the right runs onConfirm and
        // then dismisses.
        this.getBinding().leftButton.setOnClickListener(new ConfirmDeleteClickListener(this, 0));
        this.getBinding().rightButton.setOnClickListener(new ConfirmDeleteClickListener(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the no-title style and CustomDialog theme are in place before
        // DialogFragment creates its dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Each call returns a new dialog with both ids already written. Both arguments must be
         * string resource ids, because onViewCreated passes them to setText(int).
         */
        public final ConfirmDeleteDialog create(int title, int message) {
            ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog();
            confirmDeleteDialog.titleResId.setValue(confirmDeleteDialog, ConfirmDeleteDialog.properties[1], title);
            confirmDeleteDialog.messageResId.setValue(confirmDeleteDialog, ConfirmDeleteDialog.properties[2], message);
            return confirmDeleteDialog;
        }
    }

    /**
     * Each call goes through the delegate with properties[0]. onViewCreated calls it once per view
     * it touches.
     */
    public final DualButtonDialogBinding getBinding() {
        return (DualButtonDialogBinding) this.viewBinding.getValue(this, properties[0]);
    }

    /**
     * Looks up btnCancel, btnDelete, tvDialogContent and tvDialogTitle in that order. missingId is
     * updated before each lookup, so if both buttons are found but tvDialogContent is not, the
     * exception names tvDialogContent and the title is never looked up.
     */
    public static final class ConfirmDeleteBinder extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            View requireView = fragment.requireView();
            int missingId = R.id.btnCancel;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(requireView, R.id.btnCancel);
            if (appCompatButton != null) {
                missingId = R.id.btnDelete;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(requireView, R.id.btnDelete);
                if (appCompatButton2 != null) {
                    missingId = R.id.tvDialogContent;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(requireView, R.id.tvDialogContent);
                    if (appCompatTextView != null) {
                        missingId = R.id.tvDialogTitle;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(requireView, R.id.tvDialogTitle);
                        if (appCompatTextView2 != null) {
                            // The root must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return new DualButtonDialogBinding((FrameLayout) requireView, appCompatButton, appCompatButton2, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(missingId)));
        }

        public ConfirmDeleteBinder() {
            // 1 is the lambda's arity, matching the single fragment argument of invoke.
            super(1);
        }
    }
}
