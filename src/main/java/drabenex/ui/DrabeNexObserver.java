package drabenex.ui;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.x_2;

import com.prirolio.new_base.ui.backup_preview.DrabeNexActivity;

import java.util.List;

/**
 * One observer for three streams, chosen by type: 0 is the phrase list, 1 the validity flag,
 * anything else the loading flag.
 */
public final class DrabeNexObserver implements g0_2 {
    public final int type;
    public final DrabeNexActivity activity;

    public DrabeNexObserver(DrabeNexActivity drabeNexActivity, int i) {
        this.type = i;
        this.activity = drabeNexActivity;
    }

    @Override
    public final void k(Object obj) {
        int i = this.type;
        if (i == 0) {
            DrabeNexActivity drabeNexActivity = this.activity;
            List list = (List) obj;
            w5.g_2[] delegates = DrabeNexActivity.viewBindingDelegates;
            a6.g0_2.f(drabeNexActivity, "this$0");
            a6.g0_2.f(list, "item");
            x_2 adapter = drabeNexActivity.adapter;
            x_2 checkedAdapter = null;
            // A missing adapter goes to a6.g0_2.o with its name instead of receiving the list.
            if (adapter == null) {
                a6.g0_2.o("phraseListAdapter");
            } else {
                checkedAdapter = adapter;
            }
            checkedAdapter.c(list);
        } else if (i != 1) {
            DrabeNexActivity drabeNexActivity = this.activity;
            Boolean isLoading = (Boolean) obj;
            w5.g_2[] delegates = DrabeNexActivity.viewBindingDelegates;
            a6.g0_2.f(drabeNexActivity, "this$0");
            View progressBar = drabeNexActivity.getBinding().progressBar;
            a6.g0_2.e(progressBar, "viewBinding.progressBar");
            a6.g0_2.e(isLoading, "isLoading");
            // 0 is View.VISIBLE while loading, 8 is View.GONE otherwise.
            progressBar.setVisibility(isLoading.booleanValue() ? 0 : 8);
        } else {
            DrabeNexActivity drabeNexActivity = this.activity;
            Boolean isValid = (Boolean) obj;
            w5.g_2[] delegates = DrabeNexActivity.viewBindingDelegates;
            a6.g0_2.f(drabeNexActivity, "this$0");
            Button button = drabeNexActivity.getBinding().btnConfirm;
            a6.g0_2.e(isValid, "isValid");
            // Confirm enabled and warning hidden move together: valid means enabled and hidden,
            // invalid means disabled and shown.
            button.setEnabled(isValid.booleanValue());
            View textView = drabeNexActivity.getBinding().tvWarningMessage;
            a6.g0_2.e(textView, "viewBinding.tvWarningMessage");
            textView.setVisibility(!isValid.booleanValue() ? 0 : 8);
        }
    }
}
