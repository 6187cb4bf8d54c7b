/*
 * Turns a LayoutInflater into an ActivityHomeBinding for HomeActivity. invoke inflates
 * activity_home and checks twelve required children one at a time, each lookup nested inside the
 * previous success. It builds the binding from the ConstraintLayout root and every found view only
 * when all twelve exist. Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.prirolio.new_base.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prirolio.new_base.R;

import databinding.ActivityHomeBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HomeActivityInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance passed to ActivityViewBindingProperty by HomeActivity.
     */
    public static final HomeActivityInflater INSTANCE = new HomeActivityInflater();

    public HomeActivityInflater() {
        // Arity 1 with the signature of ActivityHomeBinding.inflate.
        super(1, ActivityHomeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivityHomeBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflated without a parent, because it becomes the activity's whole content.
        View view = inflater.inflate(R.layout.activity_home, null, false);
        // Lookups run in a fixed order, and id is updated before each one; for example, if
        // btn_go_premium and text_layout are both absent, the message names btn_go_premium because
        // it is checked first.
        int id = R.id.ad_view_container;
        FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_view_container);
        if (adViewContainer != null) {
            id = R.id.btn_category;
            Button btnCategory = (Button) ViewBindings.findChildViewById(view, R.id.btn_category);
            if (btnCategory != null) {
                id = R.id.btn_create_phrase;
                Button btnCreatePhrase = (Button) ViewBindings.findChildViewById(view, R.id.btn_create_phrase);
                if (btnCreatePhrase != null) {
                    id = R.id.btn_enable_accessibility;
                    // The cast types must match the layout: btn_enable_accessibility is a
                    // MaterialButton while btn_go_premium is a LinearLayout.
                    MaterialButton btnEnableAccessibility = (MaterialButton) ViewBindings.findChildViewById(view,
                            R.id.btn_enable_accessibility);
                    if (btnEnableAccessibility != null) {
                        id = R.id.btn_go_premium;
                        LinearLayout btnGoPremium = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_go_premium);
                        if (btnGoPremium != null) {
                            id = R.id.edt_try_input;
                            TextInputEditText edtTryInput = (TextInputEditText) ViewBindings.findChildViewById(view,
                                    R.id.edt_try_input);
                            if (edtTryInput != null) {
                                id = R.id.layout_action_container;
                                LinearLayout layoutActionContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                                        R.id.layout_action_container);
                                if (layoutActionContainer != null) {
                                    id = R.id.layout_enable_accessibility;
                                    LinearLayout layoutEnableAccessibility = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.layout_enable_accessibility);
                                    if (layoutEnableAccessibility != null) {
                                        // This id is camel-cased, unlike the others, and must
                                        // match the layout exactly.
                                        id = R.id.rcvPhraseList;
                                        RecyclerView rcvPhraseList = (RecyclerView) ViewBindings.findChildViewById(view,
                                                R.id.rcvPhraseList);
                                        if (rcvPhraseList != null) {
                                            id = R.id.text_layout;
                                            TextInputLayout textLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                    R.id.text_layout);
                                            if (textLayout != null) {
                                                id = R.id.tool_bar;
                                                MaterialToolbar toolBar = (MaterialToolbar) ViewBindings.findChildViewById(view,
                                                        R.id.tool_bar);
                                                if (toolBar != null) {
                                                    id = R.id.tv_warning_message;
                                                    TextView tvWarningMessage = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_warning_message);
                                                    if (tvWarningMessage != null) {
                                                        // The constructor's argument order must match this
                                                        // list; a mismatched order would bind views to the
                                                        // wrong fields.
                                                        return new ActivityHomeBinding((ConstraintLayout) view, adViewContainer,
                                                                btnCategory, btnCreatePhrase, btnEnableAccessibility,
                                                                btnGoPremium, edtTryInput, layoutActionContainer,
                                                                layoutEnableAccessibility, rcvPhraseList, textLayout,
                                                                toolBar, tvWarningMessage);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after the first failed lookup, with id naming that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
