/*
 * Inflates the hint-popup layout into its generated binding, packaged as a one-argument Kotlin
 * function that HintPopupActivity's binding delegate calls with a LayoutInflater. The typed invoke
 * looks up seven required children in a fixed order: four buttons, two layouts and the toolbar. It
 * builds the binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first child that was absent.
 */
package com.prirolio.new_base.ui.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.prirolio.new_base.R;
import com.prirolio.new_base.databinding.ActivityHintPopupBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HintPopupBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Has no fields of its own, so this single static instance is shared by every
     * HintPopupActivity.
     */
    public static final HintPopupBindingInflater instance = new HintPopupBindingInflater();

    public HintPopupBindingInflater() {
        super(1, ActivityHintPopupBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivityHintPopupBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        // Bridge for the erased Function1 signature; a non-LayoutInflater argument fails with
        // ClassCastException.
        return invoke((LayoutInflater) inflater);
    }

    public final ActivityHintPopupBinding invoke(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, leaving the root detached; it must
        // be a LinearLayout for the cast when the binding is built.
        View view = inflater.inflate(R.layout.activity_hint_popup, null, false);
        // id always holds the id of the lookup in progress; e.g. if the four buttons are found but
        // layout_problem is not, id is layout_problem when control falls out of the nested ifs.
        int id = R.id.btn_advanced_setting;
        Button btnAdvancedSetting = ViewBindings.findChildViewById(view, R.id.btn_advanced_setting);
        if (btnAdvancedSetting != null) {
            id = R.id.btn_allow;
            Button btnAllow = ViewBindings.findChildViewById(view, R.id.btn_allow);
            if (btnAllow != null) {
                id = R.id.btn_re_enable;
                Button btnReEnable = ViewBindings.findChildViewById(view, R.id.btn_re_enable);
                if (btnReEnable != null) {
                    id = R.id.btn_turn_off;
                    Button btnTurnOff = ViewBindings.findChildViewById(view, R.id.btn_turn_off);
                    if (btnTurnOff != null) {
                        id = R.id.layout_problem;
                        LinearLayout layoutProblem = ViewBindings.findChildViewById(view, R.id.layout_problem);
                        if (layoutProblem != null) {
                            id = R.id.layout_solution;
                            LinearLayout layoutSolution = ViewBindings.findChildViewById(view, R.id.layout_solution);
                            if (layoutSolution != null) {
                                id = R.id.tool_bar;
                                MaterialToolbar toolBar = ViewBindings.findChildViewById(view, R.id.tool_bar);
                                if (toolBar != null) {
                                    // Reached only when all seven lookups succeeded; the root cast
                                    // throws ClassCastException if the layout root is another
                                    // type.
                                    return new ActivityHintPopupBinding((LinearLayout) view, btnAdvancedSetting, btnAllow,
                                            btnReEnable, btnTurnOff, layoutProblem, layoutSolution, toolBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the tracked id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
