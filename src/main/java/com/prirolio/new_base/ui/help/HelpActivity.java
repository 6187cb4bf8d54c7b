/*
 * Builds the help screen, which lists every help topic as a tappable row. getViewBinding reads the
 * layout through viewBindingProperty, which uses HelpActivityInflater to create the binding.
 * onCreate turns the toolbar into the action bar with an up arrow and wires the overview row. It
 * then inflates one item_help row per HelpType value, followed by a divider. Tapping the up arrow
 * in the action bar runs the back action.
 */
package com.prirolio.new_base.ui.help;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;

import app.base.LanguageActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;

import databinding.ActivityHelpBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import suggestion.ActionClickListener;
import suggestion.ClickHandler;

import types.HelpType;

public final class HelpActivity extends LanguageActivity {
    /**
     * Delegate that getViewBinding reads through, paired with HelpActivityInflater; getValue needs
     * the property reference held in viewBindingDelegates.
     */
    public final ActivityViewBindingProperty viewBindingProperty;
    /**
     * Holds one property reference describing getViewBinding, passed as the property argument on
     * every getValue call.
     */
    public static final KProperty[] viewBindingDelegates;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(HelpActivity.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/ActivityHelpBinding;", 0);
        properties[0] = property;
        viewBindingDelegates = properties;
    }

    public HelpActivity() {
        // Runs as a field initializer, before onCreate, so the binding source exists by the time
        // onCreate first calls getViewBinding.
        this.viewBindingProperty = new ActivityViewBindingProperty<>(this, HelpActivityInflater.INSTANCE);
    }

    public final ActivityHelpBinding getViewBinding() {
        return (ActivityHelpBinding) this.viewBindingProperty.getValue(this, viewBindingDelegates[0]);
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
        // The overview row gets its own listener built from this activity, separate from the
        // per-topic rows below.
        getViewBinding().layoutOverview.setOnClickListener(new ActionClickListener(this));
        LinearLayout linearLayout = getViewBinding().layoutHelpItems;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.layoutHelpItems");
        // Rows follow the declaration order of HelpType; each value adds one row and then one
        // divider, so three values append six views, the last being a divider.
        for (HelpType it : HelpType.values()) {
            // The container is passed so the row gets proper layout params, but attachToRoot is
            // false because the row is added by hand only after its texts are set.
            View helpItemView = getLayoutInflater().inflate(R.layout.item_help, linearLayout, false);
            // id always names the view being looked up, so the exception below reports the first
            // one missing: tv_description first, then tv_title.
            int id = R.id.tv_description;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(helpItemView, R.id.tv_description);
            if (tvDescription != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(helpItemView, R.id.tv_title);
                if (tvTitle != null) {
                    // Assumes the root of item_help is a LinearLayout; a different root type fails
                    // here with a ClassCastException.
                    LinearLayout itemContainer = (LinearLayout) helpItemView;
                    // Each row's handler captures the HelpType of its loop pass.
                    itemContainer.setOnClickListener(new ClickHandler(this, it));
                    tvTitle.setText(it.getTitleRes());
                    tvDescription.setText(it.getDescriptionRes());
                    linearLayout.addView(itemContainer);
                    View itemDivider = new View(this);
                    int dividerSize = itemDivider.getResources().getDimensionPixelSize(R.dimen.divider_size);
                    int dividerOffset = itemDivider.getResources().getDimensionPixelSize(R.dimen.category_item_edge_offset);
                    // Width -1 is MATCH_PARENT; the height is divider_size in pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, dividerSize);
                    // Both ends are inset by category_item_edge_offset, so the divider is shorter
                    // than the row by twice that value.
                    layoutParams.setMarginStart(dividerOffset);
                    layoutParams.setMarginEnd(dividerOffset);
                    itemDivider.setLayoutParams(layoutParams);
                    itemDivider.setBackgroundColor(getColor(R.color.divider_color));
                    linearLayout.addView(itemDivider);
                    // Skips the throw below; the loop reaches the throw only when one of the two
                    // lookups returned null.
                    continue;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(helpItemView.getResources().getResourceName(id)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the action bar up arrow; after going back the call still falls
        // through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
