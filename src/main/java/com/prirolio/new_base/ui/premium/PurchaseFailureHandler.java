/*
 * Handles a failed or cancelled purchase for PremiumActivity. onCreate registers it with
 * PlayBillingManagement, and it receives a boolean and acts on the activity held as its receiver.
 * A cancel shows a short toast, and any other failure launches ShowErrorCoroutine on the main
 * dispatcher in the activity's lifecycle scope. Once the activity is destroyed, nothing happens.
 */
package com.prirolio.new_base.ui.premium;

import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.premium.ShowErrorCoroutine;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.prirolio.new_base.R;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function1;

public final class PurchaseFailureHandler extends FunctionReferenceImpl implements Function1 {
    /**
     * The receiver is the PremiumActivity passed in, read back through super.receiver in invoke.
     */
    public PurchaseFailureHandler(Object o) {
        super(1,o, PremiumActivity.class,"onPurchaseErrorOrCanceled", "onPurchaseErrorOrCanceled(Z)V",0);
    }

    public void invoke(boolean canceled) {
        PremiumActivity premiumActivity = (PremiumActivity) super.receiver;
        // No toast or coroutine is started for a destroyed activity, since both would use this
        // activity as their context or scope.
        if (!premiumActivity.isDestroyed()) {
            if(canceled) {
                Toast.makeText(premiumActivity, R.string.user_cancel_request, Toast.LENGTH_SHORT).show();
            } else {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(premiumActivity);
                BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowErrorCoroutine(premiumActivity, null));
            }

        }
    }

    @Override
    public Object invoke(Object o) {
        // Generic entry point: it unboxes the Boolean, so a null argument throws
        // NullPointerException, and it returns Unit.
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }
}
