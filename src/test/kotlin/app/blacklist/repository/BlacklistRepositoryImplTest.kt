package app.blacklist.repository

import android.app.Application
import android.graphics.drawable.ColorDrawable
import app.di2.DatabaseModule
import app.phrase.ApplicationItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlacklistRepositoryImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule.createDatabase(context)
    private val repository = BlacklistRepositoryImpl(context, database.blacklistDao())

    @After
    fun tearDown() = database.close()

    /** Blacklisted apps are stored once by package and read back marked as blocked. */
    @Test
    fun addsAndRemovesBlacklistedApps() = runBlocking {
        val maps = ApplicationItem("com.example.maps", "Maps", ColorDrawable())
        repository.addToBlacklist(maps)
        repository.addToBlacklist(maps)
        assertEquals(listOf("com.example.maps" to true), repository.getBlacklistItems().first().map { it.id to it.isEnable })
        repository.removeFromBlacklist(maps)
        assertEquals(emptyList<ApplicationItem>(), repository.getBlacklistItems().first())
    }
}
