package app.ext

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import app.event.Event
import app.event.LiveDataObserverWrapper
import com.prirolio.new_base.R

/**
 * Screen helpers shared by the activities: the view model's error toast and hiding the keyboard.
 */
object ScreenHelper {
    /** Shows each error the view model posts once, as a toast with its message. */
    @JvmStatic
    fun showErrors(activity: ComponentActivity, errors: LiveData<Event<Exception?>>) {
        errors.observe(activity, LiveDataObserverWrapper { error: Exception? ->
            Toast.makeText(activity, error?.message ?: activity.getString(R.string.error), Toast.LENGTH_LONG).show()
        })
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
