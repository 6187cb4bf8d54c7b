/*
 * Exercises the blacklist repository taken from the Koin graph under Robolectric. The test adds
 * one app twice, reads the stored list once, then removes the app and reads again. Koin is stopped
 * after the test.
 */
package app.blacklist.repository

import android.graphics.drawable.ColorDrawable
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import app.phrase.ApplicationItem
import app.repository.BlacklistRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlacklistRepositoryImplTest {
    /**
     * Resolved when the test instance is built, so the global Koin context must already be running
     * by then.
     */
    private val repository = GlobalContext.get().get<BlacklistRepository>()

    @After
    fun tearDown() = stopKoin()

    /** Blacklisted apps are stored once by package and read back marked as blocked. */
    @Test
    fun addsAndRemovesBlacklistedApps() = runBlocking {
        val maps = ApplicationItem("com.example.maps", "Maps", ColorDrawable())
        repository.addToBlacklist(maps)
        // The second add of the same package must not create a second entry. The expected list
        // holds exactly one pair.
        repository.addToBlacklist(maps)
        assertEquals(listOf("com.example.maps" to true), repository.getBlacklistItems().first().map { it.id to it.isEnable })
        repository.removeFromBlacklist(maps)
        // After removal, the flow's first emission is an empty list.
        assertEquals(emptyList<ApplicationItem>(), repository.getBlacklistItems().first())
    }
}
