/*
 * Runs the accessibility service against one AccessibilityNodeInfo as the text field, whose
 * SET_TEXT action is applied to its own text. The tests cover the suggestion bubble, tap to
 * expand, auto-populated phrases, undo by backspace, the blacklist and the popup setting. setUp
 * writes a "brb" phrase, builds the service and calls onServiceConnected as the system would. The
 * type helper sets the field's text, sends a text-changed event from it and waits until the
 * suggestion search is done, so each test can read the field text and bubble state right after
 * typing.
 */
package suggestion

import android.os.Bundle
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import app.data.phrases.BlacklistEntity
import app.data.phrases.PhraseEntity
import app.di2.DatabaseModule
import appsetting.AppSettingRepository
import com.prirolio.new_base.data.local.db.AppDatabase
import com.prirolio.new_base.services.TextChangedAccessibilityService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SuggestionServiceTest {
    private lateinit var db: AppDatabase
    private lateinit var service: TextChangedAccessibilityService
    /**
     * One node plays the focused field of another app; its package name is what the blacklist test
     * matches.
     */
    private val field: AccessibilityNodeInfo = AccessibilityNodeInfo.obtain()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        db = DatabaseModule.createDatabase(app)
        runBlocking {
            db.phraseDao().insertPhrase(PhraseEntity.createSingleContent(shortCut = "brb", content = "be right back", note = "", time = 0, categoryId = null))
        }
        // The field applies SET_TEXT as an app's EditText would.
        shadowOf(field).setOnPerformActionListener { action, args ->
            if (action == AccessibilityNodeInfo.ACTION_SET_TEXT)
                field.text = args!!.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE)
            true
        }
        field.packageName = "com.example.chat"
        service = Robolectric.buildService(TextChangedAccessibilityService::class.java).create().get()
        // What the system does once the user enables the service.
        TextChangedAccessibilityService::class.java.getDeclaredMethod("onServiceConnected")
            .apply { isAccessible = true }.invoke(service)
        idle()
    }

    @After
    fun tearDown() {
        service.onDestroy()
        db.close()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun type(text: String) {
        field.text = text
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
        shadowOf(event).setSourceNode(field)
        service.onAccessibilityEvent(event)
        // The check holds when no search job exists or when it has completed; the idle after it
        // runs results posted to the main thread.
        waitFor { service.suggestionManager.searchJob?.isCompleted != false }
        idle()
    }

    private fun waitFor(check: () -> Boolean) {
        // Makes up to 200 tries with 10 ms sleeps, about two seconds, and returns at the first
        // success. When time runs out it returns without error, and the caller's next assertion
        // reports the failure.
        repeat(200) { idle(); if (check()) return; Thread.sleep(10) }
    }

    /**
     * The bubble counts as shown while its root view is attached to a window.
     */
    private val bubbleShown get() = service.binding.root.isAttachedToWindow
    private val list get() = service.binding.button as RecyclerView

    @Test
    fun typedShortcutShowsBubbleAndTapExpandsThenBackspaceUndoes() {
        type("see you brb")
        waitFor { bubbleShown }
        assertTrue(bubbleShown)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Tapping the only suggestion replaces "brb" with its content.
        assertEquals("see you be right back", field.text.toString())
        assertFalse(bubbleShown)

        // Deleting one character of the expansion, as a backspace does, restores the shortcut: "be
        // right back" missing its last letter turns back into "brb".
        type("see you be right bac")
        assertEquals("see you brb", field.text.toString())
    }

    @Test
    fun autoPopulatePhraseIsExpandedOnTypingAndBackspaceUndoes() {
        runBlocking {
            db.phraseDao().insertPhrase(PhraseEntity.createSingleContent(shortCut = "ptz", content = "Please find the report attached.", note = "", time = 0, categoryId = null).copy(autoPopulate = true))
        }
        type("see you brb")
        // brb is not auto-populated, so it stays as typed.
        assertEquals("see you brb", field.text.toString())

        type("Hello, ptz")
        // ptz is auto-populated, so it expands as soon as it is typed, with no bubble.
        assertEquals("Hello, Please find the report attached.", field.text.toString())
        assertFalse(bubbleShown)
        type("Hello, Please find the report attache")
        assertEquals("Hello, ptz", field.text.toString())
    }

    @Test
    fun blacklistedAppAndShortWordsGetNoBubble() {
        // A one-letter word gets no bubble.
        type("b")
        assertFalse(bubbleShown)
        runBlocking { db.blacklistDao().insert(BlacklistEntity("com.example.chat", "Chat")) }
        // The same "brb" that shows a bubble in the other tests gets none once the field's package
        // is blacklisted.
        type("see you brb")
        assertFalse(bubbleShown)
    }

    @Test
    fun popupSwitchedOffInSettingsReachesTheRunningService() {
        GlobalContext.get().get<AppSettingRepository>().setPopupEnabled(false)
        // Lets the setting change reach the running service before typing.
        idle()
        type("see you brb")
        // The suggestion is still found; only the bubble is held back.
        assertEquals(1, service.suggestionManager.suggestions.value!!.size)
        assertFalse(bubbleShown)
    }

    @Test
    fun bubbleHidesByItselfUnlessTheListIsBeingScrolled() {
        type("see you brb")
        waitFor { bubbleShown }
        // While the list is dragged, five seconds pass and the bubble stays shown.
        SuggestionScrollListener(service).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertTrue(bubbleShown)
        // Once the list is idle again, the bubble hides within five seconds.
        SuggestionScrollListener(service).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertFalse(bubbleShown)
    }
}
