/*
 * Installs a fake chat app with a launcher entry, then blocks it through SelectBlacklistActivity,
 * including a search, and removes it through BlacklistActivity. `waitFor` polls the main looper up
 * to 300 times with 10 ms sleeps, about three seconds in all, and returns silently on timeout.
 * That is why each wait is followed by an explicit assert.
 */
package com.prirolio.new_base.ui.blacklist

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BlacklistScreensTest {
    @After
    fun tearDown() = stopKoin()

    private fun waitFor(check: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(10) }
    }

    private fun installChatApp() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        // `nonLocalizedLabel` gives the app the label "Chat" without any resources behind it.
        val app = ApplicationInfo().apply { packageName = "com.example.chat"; name = "Chat"; nonLocalizedLabel = "Chat" }
        shadowOf(pm).installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = app })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // A resolve entry for the MAIN and LAUNCHER intent makes a query for launchable activities
        // return the chat app.
        shadowOf(pm).addResolveInfoForIntent(launcher, android.content.pm.ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = app.packageName; name = "Main"; applicationInfo = app; nonLocalizedLabel = "Chat" }
        })
    }

    private fun RecyclerView.row(i: Int): View {
        // Laying out makes the view holders exist. The `!!` fails if row `i` is not laid out.
        measure(0, 0); layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun blockAnAppThenRemoveIt() {
        installChatApp()
        val select = Robolectric.buildActivity(SelectBlacklistActivity::class.java).setup().get()
        val apps = select.viewBinding.rvBlacklist
        waitFor { apps.adapter!!.itemCount > 0 }
        assertEquals("Chat", apps.row(0).findViewById<android.widget.TextView>(com.prirolio.new_base.R.id.tv_app_name).text)
        // Search by name: submitting a name no app has empties the list, clearing it lists all again.
        val search = select.viewBinding.toolBar.menu.findItem(com.prirolio.new_base.R.id.search).actionView as androidx.appcompat.widget.SearchView
        // Submitting "zz" matches no name. "cH" then matches "Chat" despite the different letter
        // case.
        search.setQuery("zz", true)
        waitFor { apps.adapter!!.itemCount == 0 }
        assertEquals(0, apps.adapter!!.itemCount)
        search.setQuery("cH", true)
        waitFor { apps.adapter!!.itemCount == 1 }
        assertEquals(1, apps.adapter!!.itemCount)
        // Clicking a row picks that app and closes the screen.
        apps.row(0).performClick()
        waitFor { select.isFinishing }
        assertTrue(select.isFinishing)

        // A fresh BlacklistActivity has to find the picked app itself, so the choice must have
        // been stored.
        val blacklist = Robolectric.buildActivity(BlacklistActivity::class.java).setup().get()
        val blocked = blacklist.binding.list
        waitFor { blocked.adapter!!.itemCount == 1 }
        assertEquals(1, blocked.adapter!!.itemCount)
        blocked.row(0).findViewById<View>(com.prirolio.new_base.R.id.ib_remove).performClick()
        waitFor { blocked.adapter!!.itemCount == 0 }
        assertEquals(0, blocked.adapter!!.itemCount)
        // The panel is visible again once the list is empty.
        assertEquals(View.VISIBLE, blacklist.binding.panel.visibility)
    }
}
