/*
 * Shows a paged image slider for one help topic. getSlideType reads the topic from the launching
 * intent and falls back to PHRASE. onCreate sets up the toolbar with an up arrow and puts a
 * SliderAdapter on the ViewPager2. It then loads the topic's drawable images and links the circle
 * indicator to the pager. Finally it registers the page-change callback and the next-button
 * handler, both holding the pager.
 */
package com.prirolio.new_base.ui.help;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager2.widget.ViewPager2;

import app.base.LanguageActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;

import databinding.ActivityHelpSliderBinding;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import suggestion.ClickHandler;

import slider.SliderAdapter;
import slider.SliderPageCallback;

import types.HelpType;

public final class HelpSliderActivity extends LanguageActivity {
    /**
     * Delegate that getViewBinding reads through, paired with HelpSliderActivityInflater.
     */
    public final ActivityViewBindingProperty viewBindingProperty;
    public static final KProperty[] viewBindingDelegates;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(HelpSliderActivity.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/ActivityHelpSliderBinding;", 0);
        properties[0] = property;
        viewBindingDelegates = properties;
    }

    public HelpSliderActivity() {
        this.viewBindingProperty = new ActivityViewBindingProperty<>(this, HelpSliderActivityInflater.INSTANCE);
    }

    public final ActivityHelpSliderBinding getViewBinding() {
        return (ActivityHelpSliderBinding) this.viewBindingProperty.getValue(this, viewBindingDelegates[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar materialToolbar = getViewBinding().toolBar;
        setSupportActionBar(materialToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
        ViewPager2 vpSlider = getViewBinding().vpSlider;
        // Throws at once if the binding has no pager, before any adapter work.
        Intrinsics.checkNotNullExpressionValue(vpSlider, "viewBinding.vpSlider");
        SliderAdapter sliderAdapter = new SliderAdapter();
        vpSlider.setAdapter(sliderAdapter);
        // Images are given to the adapter only after it is attached to the pager.
        sliderAdapter.setImages(getSlideType().getSlideDrawableImages());
        // The indicator is linked after the adapter is set on the pager, so it can read the
        // pager's page count.
        getViewBinding().indicatorView.setViewPager(vpSlider);
        // Lets the indicator follow later changes to the adapter's data.
        sliderAdapter.registerAdapterDataObserver(getViewBinding().indicatorView.getAdapterDataObserver());
        // registers the page change callback on the pager
        vpSlider.registerOnPageChangeCallback(new SliderPageCallback(vpSlider, this));
        // The next button shares the same pager instance as the page callback above.
        getViewBinding().btnNext.setOnClickListener(new ClickHandler(vpSlider, this));
    }

    public final HelpType getSlideType() {
        // The extra key must match the key used by whichever screen starts this activity.
        Serializable serializableExtra = getIntent().getSerializableExtra("com.prirolio.new_base.ui.help.TYPE_ARG");
        // Both a missing extra (null) and a value of another type fail the instanceof check; for
        // example, a String extra gives null here.
        HelpType type = (HelpType) (serializableExtra instanceof HelpType ? serializableExtra : null);
        // A null type falls back to PHRASE, so the screen always has a topic to show.
        return type == null ? HelpType.PHRASE : type;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
