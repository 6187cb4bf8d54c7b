/*
 * Inflates the expansion-settings layout into its generated binding, packaged as a one-argument
 * Kotlin function that ExpansionSettingActivity's binding delegate calls with a LayoutInflater.
 * The typed invoke looks up the backspace-to-undo switch and then the toolbar. It returns the
 * binding when both exist, and otherwise throws with the resource name of the first one missing.
 */
package com.prirolio.new_base.ui.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.prirolio.new_base.R;
import com.prirolio.new_base.databinding.ActivityExpansionSettingBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ExpansionBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ExpansionBindingInflater instance = new ExpansionBindingInflater();

    public ExpansionBindingInflater() {
        super(1, ActivityExpansionSettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivityExpansionSettingBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        return invoke((LayoutInflater) inflater);
    }

    public final ActivityExpansionSettingBinding invoke(LayoutInflater inflater) {
        // Null parent and attachToRoot false leave the root detached; it is cast to LinearLayout
        // when the binding is built.
        View view = inflater.inflate(R.layout.activity_expansion_setting, null, false);
        // id is updated before each lookup so the exception below names the first view not found.
        int id = R.id.sw_backspace_to_undo;
        Switch swBackspaceToUndo = ViewBindings.findChildViewById(view, R.id.sw_backspace_to_undo);
        if (swBackspaceToUndo != null) {
            id = R.id.tool_bar;
            MaterialToolbar toolBar = ViewBindings.findChildViewById(view, R.id.tool_bar);
            if (toolBar != null) {
                return new ActivityExpansionSettingBinding((LinearLayout) view, swBackspaceToUndo, toolBar);
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name of that
        // id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
