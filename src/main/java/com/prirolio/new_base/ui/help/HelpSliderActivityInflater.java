/*
 * Turns a LayoutInflater into an ActivityHelpSliderBinding for HelpSliderActivity. invoke inflates
 * activity_help_slider and looks up, in order, the next button, the circle indicator, the toolbar
 * and the pager. The binding is returned only when all four are found. Otherwise it throws a
 * NullPointerException naming the first view that is absent.
 */
package com.prirolio.new_base.ui.help;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.prirolio.new_base.R;

import databinding.ActivityHelpSliderBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import me.relex.circleindicator.CircleIndicator3;

public final class HelpSliderActivityInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance that HelpSliderActivity passes to ActivityViewBindingProperty.
     */
    public static final HelpSliderActivityInflater INSTANCE = new HelpSliderActivityInflater();

    public HelpSliderActivityInflater() {
        // Arity 1 with the signature of ActivityHelpSliderBinding.inflate.
        super(1, ActivityHelpSliderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivityHelpSliderBinding;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        View view = inflater.inflate(R.layout.activity_help_slider, null, false);
        // id always holds the view now being sought; for example, if only vp_slider is absent, the
        // first three checks pass and the message names vp_slider.
        int id = R.id.btn_next;
        MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_next);
        if (btnNext != null) {
            id = R.id.indicator_view;
            // The casts must match the widget types in the layout: a CircleIndicator3 here and a
            // ViewPager2 below.
            CircleIndicator3 indicatorView = (CircleIndicator3) ViewBindings.findChildViewById(view, R.id.indicator_view);
            if (indicatorView != null) {
                id = R.id.tool_bar;
                MaterialToolbar toolBar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.tool_bar);
                if (toolBar != null) {
                    id = R.id.vp_slider;
                    ViewPager2 vpSlider = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_slider);
                    if (vpSlider != null) {
                        // The root is cast to LinearLayout, so the layout's root must be that
                        // type.
                        return new ActivityHelpSliderBinding((LinearLayout) view, btnNext, indicatorView, toolBar, vpSlider);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
