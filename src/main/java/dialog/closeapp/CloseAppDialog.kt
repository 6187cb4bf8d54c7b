/*
 * Shows a stay-or-exit dialog that only its own buttons can close, and displays the host
 * activity's ad view inside it. The ad view is moved into this layout when the view is created. It
 * is removed again on dismiss and on view destruction, so it has no parent here once the dialog is
 * gone.
 */
package dialog.closeapp

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.prirolio.new_base.R
import ads.AdViewProvider
import com.prirolio.new_base.base.viewbinding.viewBinding
import com.prirolio.new_base.databinding.DialogCloseAppBinding

class CloseAppDialog: DialogFragment(R.layout.dialog_close_app){
    var onExit: (()->Unit)? = null
    /**
     * The binding reads requireView(), so it is valid only from onViewCreated until
     * super.onDestroyView runs.
     */
    val viewBinding: DialogCloseAppBinding by viewBinding{ fragment ->
        DialogCloseAppBinding.bind(fragment.requireView())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is built, or the style is ignored.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
    }
    private var viewCache = mutableMapOf<Int, View>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With back and outside touches disabled, the only ways out are the Stay and Exit buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        viewBinding.btnStay.setOnClickListener {
            dismiss()
        }
        viewBinding.btnExit.setOnClickListener {
            // Only whether onExit is set matters here: if it is set, finishAffinity closes the
            // activities in the task's affinity; if not, only the host activity finishes.
            if (onExit != null){
                requireActivity().finishAffinity()
            }
            else{
                requireActivity().finish()
            }
        }
        (activity as AdViewProvider).run {
            val adView = getAdView()
            viewBinding.layoutContentAds.visibility = if (adView != null) View.VISIBLE else View.GONE
            adView?.let {
                // Detach the ad view from its previous parent before showing it here
                adView.parent?.let {
                    ((it)as ViewGroup).removeView(adView)
                }
                getAdContainer().addView(adView)
            }

        }


    }


    fun getAdContainer(): ViewGroup{
        return viewBinding.layoutContentAds
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getAdContainer().removeAllViews()
    }

    override fun onDestroyView() {
        // This runs before super.onDestroyView because getAdContainer goes through the binding,
        // which needs the view to still exist.
        getAdContainer().removeAllViews()
        super.onDestroyView()
        viewCache.clear()
    }

}
