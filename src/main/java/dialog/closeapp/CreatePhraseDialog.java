package dialog.closeapp;

import a6.g0_2;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.ui.binding.DualButtonPanelBinding;

import billing.CommonUtils;

import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.FragmentBindingDelegate;
import com.prirolio.new_base.base.viewbinding.ViewBindingCallbacks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.util.collection.j_2;
import app.util.collection.q_2;
import app.util.collection.u_2;

/**
 * Two-choice dialog. The left button runs onPrimary and the right button runs onSecondary, and
 * both then dismiss.
 */
public final class CreatePhraseDialog extends DialogFragment {
    public final FragmentBindingDelegate viewBinding;
    public p5.a_2<e5.l_2> onPrimary;
    public p5.a_2<e5.l_2> onSecondary;
    public Map<Integer, View> viewCache;
    /**
     * Holds one entry, the viewBinding property reference at index 0, used by onViewCreated to
     * read the binding.
     */
    public static final w5.g_2[] properties;

    static {
        w5.g_2[] propertyRefs = new w5.g_2[1];
        q_2 viewBindingRef = new q_2(CreatePhraseDialog.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/DialogCreatePhraseBinding;", 0);
        Objects.requireNonNull(u_2.a);
        propertyRefs[0] = viewBindingRef;
        properties = propertyRefs;
    }

    public CreatePhraseDialog() {
        // This layout is inflated as the fragment's view, and the binder looks up its children by
        // id.
        super(R.layout.dialog_create_phrase);
        this.viewCache = new LinkedHashMap();
        this.viewBinding = CommonUtils.createViewBinding(this, new CreatePhraseDialog.CreatePhraseBinder(), ViewBindingCallbacks.defaultCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view so cached views do not outlive the hierarchy they came from.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        g0_2.f(view, "view");
        // The left button gets action 0, which runs onPrimary. The right button gets action 1,
        // which runs onSecondary.
        super.onViewCreated(view, savedInstanceState);
        ((DualButtonPanelBinding) this.viewBinding.a(this, properties[0])).leftButton.setOnClickListener(new CreatePhraseClickListener(this, 0));
        ((DualButtonPanelBinding) this.viewBinding.a(this, properties[0])).rightButton.setOnClickListener(new CreatePhraseClickListener(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies its style when the dialog is created, so this must run in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
    }

    public static final class CreatePhraseBinder extends j_2 implements p5.l_2 {
        @Override
        public Object invoke(Object o) {
            Fragment fragment = (Fragment) o;
            g0_2.f(fragment, "fragment");
            View requireView = fragment.requireView();
            // missingId is advanced before each lookup, so the exception names the first id not
            // found. For example, a missing btn_phrase_list is reported even though btn_phrase
            // exists.
            int missingId = R.id.btn_phrase;
            AppCompatButton appCompatButton = (AppCompatButton) i0.d_2.g(requireView, R.id.btn_phrase);
            if (appCompatButton != null) {
                missingId = R.id.btn_phrase_list;
                AppCompatButton appCompatButton2 = (AppCompatButton) i0.d_2.g(requireView, R.id.btn_phrase_list);
                if (appCompatButton2 != null) {
                    missingId = R.id.tvDialogContent;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) i0.d_2.g(requireView, R.id.tvDialogContent);
                    if (appCompatTextView != null) {
                        missingId = R.id.tvDialogTitle;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) i0.d_2.g(requireView, R.id.tvDialogTitle);
                        if (appCompatTextView2 != null) {
                            // The root is cast to FrameLayout, so the layout's root must be one.
                            // The order btn_phrase, btn_phrase_list, content, title must match the
                            // binding constructor.
                            return new DualButtonPanelBinding((FrameLayout) requireView, appCompatButton, appCompatButton2, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(requireView.getResources().getResourceName(missingId)));
        }

        public CreatePhraseBinder() {
            super(1);
        }
    }
}
