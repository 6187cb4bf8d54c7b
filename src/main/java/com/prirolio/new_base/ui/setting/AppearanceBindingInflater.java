/*
 * Inflates the appearance-settings layout and wraps it in its generated binding, packaged as a
 * one-argument Kotlin function that ActivityViewBindingProperty can call with a LayoutInflater.
 * The untyped invoke casts its argument and forwards to the typed one. The typed invoke inflates
 * the layout, looks up each required child in a fixed order, and either builds the binding from
 * all six children or throws, naming the first child it could not find.
 */
package com.prirolio.new_base.ui.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.prirolio.new_base.R;
import com.prirolio.new_base.databinding.ActivityAppearanceSettingBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AppearanceBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Has no fields of its own, so the one static instance is what AppearanceSettingActivity
     * passes to its binding delegate.
     */
    public static final AppearanceBindingInflater instance = new AppearanceBindingInflater();

    public AppearanceBindingInflater() {
        // Arity 1 plus the owner class, name and JVM descriptor record
        // ActivityAppearanceSettingBinding.inflate(LayoutInflater) as the function this object
        // refers to.
        super(1, ActivityAppearanceSettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivityAppearanceSettingBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        // Bridge for the erased Function1 signature; an argument that is not a LayoutInflater
        // fails here with ClassCastException.
        return invoke((LayoutInflater) inflater);
    }

    public final ActivityAppearanceSettingBinding invoke(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root stays detached and the
        // caller decides where it goes; the root is later cast to LinearLayout.
        View view = inflater.inflate(R.layout.activity_appearance_setting, null, false);
        // id is set to each child's id just before its lookup, so on failure it names the view
        // that was missing; e.g. if edt_min_characters is found but layout_blacklist is not, id
        // holds layout_blacklist when control falls out of the nested ifs.
        int id = R.id.edt_min_characters;
        AppCompatEditText edtMinCharacters = ViewBindings.findChildViewById(view, R.id.edt_min_characters);
        if (edtMinCharacters != null) {
            id = R.id.layout_blacklist;
            LinearLayout layoutBlacklist = ViewBindings.findChildViewById(view, R.id.layout_blacklist);
            if (layoutBlacklist != null) {
                id = R.id.layout_enable_popup;
                LinearLayout layoutEnablePopup = ViewBindings.findChildViewById(view, R.id.layout_enable_popup);
                if (layoutEnablePopup != null) {
                    id = R.id.layout_minimum_characters;
                    LinearLayout layoutMinimumCharacters = ViewBindings.findChildViewById(view, R.id.layout_minimum_characters);
                    if (layoutMinimumCharacters != null) {
                        id = R.id.sw_enable_popup;
                        Switch swEnablePopup = ViewBindings.findChildViewById(view, R.id.sw_enable_popup);
                        if (swEnablePopup != null) {
                            id = R.id.tool_bar;
                            MaterialToolbar toolBar = ViewBindings.findChildViewById(view, R.id.tool_bar);
                            if (toolBar != null) {
                                // Reached only when all six lookups succeeded; the cast of the
                                // root throws ClassCastException if the layout's root is not a
                                // LinearLayout.
                                return new ActivityAppearanceSettingBinding((LinearLayout) view, edtMinCharacters, layoutBlacklist,
                                        layoutEnablePopup, layoutMinimumCharacters, swEnablePopup, toolBar);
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
