/*
 * Builds the premium screen's view binding from a LayoutInflater. It inflates activity_premium
 * without a parent, looks up each required child view by id, and wraps them with the root
 * LinearLayout in an ActivityPremiumBinding. PremiumActivity passes the shared instance to
 * ActivityViewBindingProperty, which calls invoke with an inflater. If a child view is missing,
 * the method stops at that id and throws an exception naming it.
 */
package com.prirolio.new_base.ui.premium;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.ActivityPremiumBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

public final class ActivityPremiumInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * The class has no fields, so one shared object can be reused wherever this binding is needed.
     */
    public static final ActivityPremiumInflater instance = new ActivityPremiumInflater();

    public ActivityPremiumInflater() {
        super(1, ActivityPremiumBinding.class,"inflate","inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivityPremiumBinding;",0);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((LayoutInflater) o);
    }

    public ActivityPremiumBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        // With a null parent and attachToRoot false, the returned view is the layout's own root,
        // not attached anywhere. The binding's cast to LinearLayout below depends on that root
        // type.
        View view = inflater.inflate(com.prirolio.new_base.R.layout.activity_premium, null,false);
        // n tracks the id of the view being looked up, for the error message
        int n = com.prirolio.new_base.R.id.btn_go_premium;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view,n);
        // The nested checks run in the order btn_go_premium, iv_premium, linearLayout, remove_ads,
        // tool_bar. The first null leaves n at that id, so the error names only the first missing
        // view.
        if(materialButton != null) {
            n = com.prirolio.new_base.R.id.iv_premium;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, n);
            if(appCompatImageView != null) {
                n = com.prirolio.new_base.R.id.linearLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, n);
                if(linearLayout != null) {
                    n = com.prirolio.new_base.R.id.remove_ads;
                    LinearLayout removeAds = (LinearLayout) ViewBindings.findChildViewById(view, n);
                    if(removeAds != null) {
                        n = com.prirolio.new_base.R.id.tool_bar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, n);
                        if(materialToolbar != null) {
                            return new ActivityPremiumBinding((LinearLayout) view, materialButton, appCompatImageView, linearLayout, removeAds, materialToolbar);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if only tool_bar is absent, n
        // still holds R.id.tool_bar and the message ends with its full resource name.
        String string = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
