/*
 * Turns a LayoutInflater into an ActivityHelpBinding for HelpActivity. invoke inflates
 * activity_help, then looks up three required children in a fixed order. If any of them is
 * missing, it throws a NullPointerException naming that view.
 */
package com.prirolio.new_base.ui.help;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.prirolio.new_base.R;

import databinding.ActivityHelpBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HelpActivityInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance handed to ActivityViewBindingProperty by HelpActivity.
     */
    public static final HelpActivityInflater INSTANCE = new HelpActivityInflater();

    public HelpActivityInflater() {
        // Arity 1 with the signature of ActivityHelpBinding.inflate, so this object acts as a
        // reference to that one-argument function.
        super(1, ActivityHelpBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivityHelpBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // No parent and no attach: the layout becomes the activity's own root view.
        View view = inflater.inflate(R.layout.activity_help, null, false);
        // id is reassigned before each lookup, so if layout_overview is missing the message names
        // layout_overview rather than layout_help_items.
        int id = R.id.layout_help_items;
        LinearLayout layoutHelpItems = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_help_items);
        if (layoutHelpItems != null) {
            id = R.id.layout_overview;
            LinearLayout layoutOverview = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_overview);
            if (layoutOverview != null) {
                id = R.id.tool_bar;
                MaterialToolbar toolBar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.tool_bar);
                if (toolBar != null) {
                    // The cast assumes activity_help has a LinearLayout root.
                    return new ActivityHelpBinding((LinearLayout) view, layoutHelpItems, layoutOverview, toolBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
