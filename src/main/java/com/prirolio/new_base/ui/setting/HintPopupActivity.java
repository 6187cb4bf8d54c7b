/*
 * Hint-popup settings screen with four buttons and an AccessibilityPermissionHelper. onCreate logs
 * the visit, sets up the toolbar with an up arrow, creates the helper with
 * BooleanNoOpAction.instance, and wires each button to HintPopupClickListener with its own index.
 * Back is special-cased: when this activity is the task root it starts HomeActivity in a cleared
 * task, and otherwise it goes back normally. The toolbar up item routes through that same back
 * logic.
 */
package com.prirolio.new_base.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.base.LanguageActivity;

import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;
import com.prirolio.new_base.databinding.ActivityHintPopupBinding;
import com.prirolio.new_base.ui.home.HomeActivity;
import com.prirolio.new_base.utils.AnalyticsLogger;
import com.prirolio.new_base.utils.Screen;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import app.accessibility.AccessibilityPermissionHelper;

import app.setting.BooleanNoOpAction;
import app.setting.HintPopupClickListener;

public final class HintPopupActivity extends LanguageActivity {
    public static final KProperty[] bindingDelegates;

    static {
        bindingDelegates = new KProperty[]{
                new PropertyReference1Impl(HintPopupActivity.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/ActivityHintPopupBinding;", 0)};
    }

    public final ActivityViewBindingProperty viewBindingProperty;
    /**
     * Null until onCreate assigns it.
     */
    public AccessibilityPermissionHelper popupController;

    public HintPopupActivity() {
        super();
        this.viewBindingProperty = new ActivityViewBindingProperty<>(this, HintPopupBindingInflater.instance);
    }

    public final ActivityHintPopupBinding getViewBinding() {
        return (ActivityHintPopupBinding) this.viewBindingProperty.getValue(this, bindingDelegates[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsLogger.logScreenAccess(Screen.HINT_POPUP);
        setSupportActionBar(this.getViewBinding().toolBar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Built after super.onCreate, with this activity passed in as its first argument.
        this.popupController = new AccessibilityPermissionHelper(this, BooleanNoOpAction.instance);
        // The buttons differ only by index: 0 advanced setting, 1 allow, 2 turn off, 3 re-enable.
        this.getViewBinding().btnAdvancedSetting.setOnClickListener(new HintPopupClickListener(this, 0));
        this.getViewBinding().btnAllow.setOnClickListener(new HintPopupClickListener(this, 1));
        this.getViewBinding().btnTurnOff.setOnClickListener(new HintPopupClickListener(this, 2));
        this.getViewBinding().btnReEnable.setOnClickListener(new HintPopupClickListener(this, 3));
    }

    @Override
    public void onBackPressed() {
        if (this.isTaskRoot()) {
            // Nothing below this screen: open home in a fresh task instead
            Intent intent = new Intent(this, HomeActivity.class);
            // getFlags is 0 on this new Intent, so the sum equals NEW_TASK | CLEAR_TASK; together
            // they clear the target task and start HomeActivity as its root.
            intent.setFlags(intent.getFlags() + Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar up item; sending it through onBackPressed gives it the
        // task-root handling above, and the item still goes to super, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
