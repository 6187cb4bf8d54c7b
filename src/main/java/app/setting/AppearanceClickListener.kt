/*
 * One listener class serves several views of AppearanceSettingActivity. Each instance is tied to a
 * fixed action code given at construction and acts on the activity it holds. It ignores the
 * clicked view passed to onClick.
 */
package app.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.prirolio.new_base.ui.blacklist.BlacklistActivity
import com.prirolio.new_base.ui.setting.AppearanceSettingActivity

class AppearanceClickListener(
    private val activity: AppearanceSettingActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Action 0 opens the blacklist; any other value focuses the minimum-characters field and shows
        // the keyboard.
        when (action) {
            // Open blacklist screen
            0 -> activity.startActivity(Intent(activity, BlacklistActivity::class.java))
            else -> {
                // Focus is moved first because showSoftInput expects the view it receives to be
                // the focused one. Without focus, the keyboard may not appear.
                activity.viewBinding.edtMinCharacters.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flags 0 asks for a normal show, neither implicit nor forced.
                imm.showSoftInput(activity.viewBinding.edtMinCharacters, 0)
            }
        }
    }
}
