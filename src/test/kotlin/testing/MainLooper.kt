package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's due tasks (Room and viewModelScope post back to it) until the condition holds. */
fun idleUntil(what: String, condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Runs the main looper until [read] gives a value, and returns it. */
fun <T : Any> await(read: () -> T?): T {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(10)
    }
    error("timed out")
}
