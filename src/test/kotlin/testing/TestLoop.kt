package testing

import android.os.Looper
import org.junit.Assert.fail
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Drives the main looper until the condition holds (Room posts back to it; the search debounce waits on its clock). */
fun idleUntil(condition: () -> Boolean) {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition not reached")
}

/** Waits for the sample data the phrase repository seeds on creation, so a test's rows are not replaced by it. */
fun awaitSeeded() = idleUntil { org.koin.core.context.GlobalContext.get().get<app.prefs.PreferenceStore>().isContentSeeded() }
