/*
 * Drives the phrase editor screen under Robolectric and checks what it writes to the Room database
 * that Koin provides. Each test opens the screen with an intent carrying a phrase type and, for an
 * existing phrase, its id. It then types into fields and clicks buttons, and reads the Phrases and
 * NestedPhraseCrossRef tables back through the rows helper. Clicks go through a helper that drains
 * the main looper, so toasts, dialogs and fragment transactions exist when the test asserts on
 * them. Database work is polled with await, whose lambda returns null until the expected value
 * shows up, and Koin is stopped after every test.
 */
package com.prirolio.new_base.ui.phrase

import android.content.Intent
import testing.await
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.marker.MarkerRegistry
import app.marker.PhraseDetailViewModel
import app.model.PhraseType
import app.phrase.ListItem
import app.phrase.repository.PhraseRepository
import com.prirolio.new_base.R
import com.prirolio.new_base.data.local.db.AppDatabase
import com.prirolio.new_base.ui.category.CategoryListActivity
import com.prirolio.new_base.ui.widget.MarkerEditText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhraseDetailActivityTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * A getter rather than a stored value, so the repository is looked up in whichever Koin
     * context is live when it is read; tearDown stops Koin after each test.
     */
    private val repo get() = GlobalContext.get().get<PhraseRepository>()

    /**
     * Without an id the screen opens empty for a new phrase. With one it loads that phrase, as the
     * third test shows when the shortcut field fills with "hi". setup() takes the activity through
     * create, start and resume before it is returned.
     */
    private fun open(type: PhraseType, id: Int? = null): ActivityController<PhraseDetailActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PhraseDetailActivity::class.java)
            .putExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_TYPE", type)
        id?.let { intent.putExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_ID_ARG", it) }
        return Robolectric.buildActivity(PhraseDetailActivity::class.java, intent).setup()
    }

    /**
     * Runs raw SQL and turns each result row into its columns joined by "|", with a null column
     * written as empty, so the row (brb, be right back, away, 1) becomes "brb|be right
     * back|away|1". The sequence ends when moveToNext returns false, use closes the cursor, and an
     * empty result gives an empty list.
     */
    private fun rows(sql: String): List<String> =
        GlobalContext.get().get<AppDatabase>().openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" } else null }.toList()
        }

    private fun sampleDataWritten() {
        repo // building the repository writes the sample phrases first
        // Holds until Phrases has at least one row, so later inserts and queries do not race the
        // sample rows.
        await { rows("SELECT uid FROM Phrases").ifEmpty { null } }
    }

    /**
     * Idling the main looper after the click lets posted work such as toasts and dialog fragments
     * run before the caller asserts on it.
     */
    private fun PhraseDetailActivity.click(id: Int) = findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    private fun PhraseDetailActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * The cast fails the test outright if no fragment carries the tag yet.
     */
    private fun PhraseDetailActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    @Test
    fun createsASingleContentPhraseAfterEachValidationMessage() {
        sampleDataWritten()
        val activity = open(PhraseType.SINGLE_CONTENT).get()
        // The validation messages come in a fixed order: first no shortcut, then "a" as too short,
        // then "a b" for its space, and last "brb", which passes the shortcut checks but has empty
        // content.
        activity.click(R.id.btnSave)
        assertEquals(activity.getString(R.string.message_shortcut_required), toast())
        activity.type(R.id.edtShortcut, "a")
        activity.click(R.id.btnSave)
        assertEquals(activity.getString(R.string.message_shortcut_length_invalid), toast())
        activity.type(R.id.edtShortcut, "a b")
        activity.click(R.id.btnSave)
        assertEquals(activity.getString(R.string.message_shortcut_contains_invalid_character), toast())
        activity.type(R.id.edtShortcut, "brb")
        activity.click(R.id.btnSave)
        assertEquals(activity.getString(R.string.message_content_required), toast())

        activity.type(R.id.edt_content, "be right back")
        activity.type(R.id.edtNote, "away")
        // One click of the auto-populate switch shows up as 1 in the auto_populate column checked
        // below.
        activity.findViewById<View>(R.id.swEnableAutoPopulate).performClick()
        activity.click(R.id.btnSave)
        assertEquals(listOf("brb|be right back|away|1"), await { rows("SELECT shortCut, content, note, auto_populate FROM Phrases WHERE shortCut = 'brb'").ifEmpty { null } })
        await { activity.isFinishing.takeIf { it } }
        // -1 is Activity.RESULT_OK, set on the screen before it finishes.
        assertEquals(-1, shadowOf(activity).resultCode)

        val again = open(PhraseType.SINGLE_CONTENT).get()
        again.type(R.id.edtShortcut, "brb")
        again.type(R.id.edt_content, "other")
        again.click(R.id.btnSave)
        // A second "brb" is refused. The validation messages above are read straight after the
        // click, but this one is polled for.
        assertEquals("Phrase existed", await { toast().takeIf { it == "Phrase existed" } })
    }

    @Test
    fun createsAMultipleContentPhraseWithAddedAndRemovedRows() {
        sampleDataWritten()
        val activity = open(PhraseType.MULTIPLE_CONTENT).get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_contents)
        // findViewHolderForAdapterPosition only finds rows that are laid out, and the !! fails the
        // test if the row is not.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        activity.type(R.id.edtShortcut, "list")
        row(0).findViewById<EditText>(R.id.edtContent).setText("one")
        repeat(2) { activity.click(R.id.iv_add) }
        await { list.adapter!!.itemCount.takeIf { it == 3 } }
        // The two added rows are laid out here so that positions 1 and 2 have view holders.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        row(1).findViewById<EditText>(R.id.edtContent).setText("two")
        row(2).findViewById<View>(R.id.ivRemove).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.click(R.id.btnSave)
        // The third row is removed while still empty, so the stored contents hold only "one" and
        // "two", joined by the separator shown.
        assertEquals(listOf("list|one<<<❖>>>two"), await { rows("SELECT shortCut, contents FROM Phrases WHERE shortCut = 'list'").ifEmpty { null } })
    }

    @Test
    fun updatesInsertsMarkersAndDeletesUnlessNested() {
        sampleDataWritten()
        runBlocking { repo.createSingleContentPhrase("sig", "Best regards", "", ListItem.Divider, false) }
        // rows returns strings, so the single uid is parsed back to an Int; single() fails if the
        // shortcut matched zero rows or several.
        val childId = rows("SELECT uid FROM Phrases WHERE shortCut = 'sig'").single().toInt()
        runBlocking { repo.createSingleContentPhrase("hi", "hello", "", ListItem.Divider, false) }
        val parentId = rows("SELECT uid FROM Phrases WHERE shortCut = 'hi'").single().toInt()

        val activity = open(PhraseType.SINGLE_CONTENT, parentId).get()
        await { activity.findViewById<EditText>(R.id.edtShortcut).text.toString().takeIf { it == "hi" } }
        val content = activity.findViewById<MarkerEditText>(R.id.edt_content)
        // The inline-shortcut action inserts into the focused field, so focus is set both on the
        // view and on the shadow activity. The cursor is moved to the end of "hello".
        content.requestFocus(); shadowOf(activity).setCurrentFocus(content)
        content.setSelection(content.length())
        shadowOf(activity).clickMenuItem(R.id.add_inline_shortcut)
        shadowOf(Looper.getMainLooper()).idle()
        // The shortcut picker is the first dialog fragment, and the lambda stays null until its
        // list has at least one row.
        val shortcuts = await { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvMakers)?.takeIf { it.adapter!!.itemCount > 0 } }
        shortcuts.measure(0, 0); shortcuts.layout(0, 0, 1000, 5000)
        val rowTexts = (0 until shortcuts.adapter!!.itemCount).map { (shortcuts.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.tv_name)).text.toString() }
        assertTrue("sig" in rowTexts && "hi" !in rowTexts) // the edited phrase itself is left out
        shortcuts.findViewHolderForAdapterPosition(rowTexts.indexOf("sig"))!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picked shortcut is inserted right after "hello" with no space, giving "hellosig".
        assertEquals("hellosig", content.text.toString())

        activity.findViewById<EditText>(R.id.edtNote).let { it.requestFocus(); shadowOf(activity).setCurrentFocus(it) }
        shadowOf(activity).clickMenuItem(R.id.add_marker_item)
        val markers = await { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view?.findViewById<RecyclerView>(R.id.rvMakers) }
        markers.measure(0, 0); markers.layout(0, 0, 1000, 3000)
        markers.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // row 0 is the "date" header
        shadowOf(Looper.getMainLooper()).idle()
        // The marker text lands in the note field because focus moved there first.
        assertEquals(MarkerRegistry.DATE.text, activity.findViewById<EditText>(R.id.edtNote).text.toString())

        activity.click(R.id.btnUpdate)
        // Saving the edited "hi" records that it now nests "sig".
        assertEquals(listOf("$parentId|$childId"), await { rows("SELECT parentId, childId FROM NestedPhraseCrossRef WHERE parentId = $parentId").ifEmpty { null } })

        val child = open(PhraseType.SINGLE_CONTENT, childId).get()
        child.click(R.id.btnDelete)
        child.dialog("DeletePhrase").requireView().findViewById<View>(R.id.btnDelete).performClick()
        // Deleting "sig" while "hi" nests it ends in an alert dialog, and the row is not removed.
        val cannot = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(cannot.isShowing)

        val parent = open(PhraseType.SINGLE_CONTENT, parentId).get()
        parent.click(R.id.btnDelete)
        parent.dialog("DeletePhrase").requireView().findViewById<View>(R.id.btnDelete).performClick()
        // Nothing nests the parent, so confirming removes its row; the lambda stays null while the
        // row is still present.
        await { true.takeIf { rows("SELECT uid FROM Phrases WHERE uid = $parentId").isEmpty() } }
    }

    @Test
    fun backAsksBeforeDiscardingAndCategoriesArePickedOrAdded() {
        repo
        await { rows("SELECT uid FROM Phrases").ifEmpty { null } }
        // A category row written straight into the table, which the view model has to pick up.
        GlobalContext.get().get<AppDatabase>().openHelper.writableDatabase.execSQL("INSERT INTO Categories (name, create_at) VALUES ('Work', 1)")
        val activity = open(PhraseType.SINGLE_CONTENT).get()
        val vm = activity.viewModel
        await { vm.categories.value?.takeIf { it.any { c -> (c as? ListItem.Normal)?.name == "Work" } } }
        activity.click(R.id.tvCategory)
        // The popup position is taken as the index of "Work" in the view model's list, so both are
        // expected to hold the categories in the same order.
        activity.listPopupWindow.performItemClick(vm.categories.value!!.indexOfFirst { (it as? ListItem.Normal)?.name == "Work" })
        assertEquals("Work", (vm.selectedCategory.value as ListItem.Normal).name)

        activity.click(R.id.ivAddCategory)
        // The add-category icon starts the category list screen.
        assertEquals(CategoryListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Back on the editor shows the "Editing" dialog first, and its yes button finishes the
        // screen.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.dialog("Editing").requireView().findViewById<View>(R.id.btnYes).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOlderAddPhraseScreenSavesThroughTheSameViewModel() {
        sampleDataWritten()
        // AddPhraseActivity is built on an intent with no type or id extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), com.prirolio.new_base.ui.add_phrase.AddPhraseActivity::class.java)
        val activity = Robolectric.buildActivity(com.prirolio.new_base.ui.add_phrase.AddPhraseActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.edtShortcut).setText("ab")
        activity.findViewById<View>(R.id.btnSave).performClick()
        // On this screen a two-letter shortcut is already too short.
        assertEquals(activity.getString(R.string.messsage_shortcut_lenght_invalid), await { toast() })
        activity.findViewById<EditText>(R.id.edtShortcut).setText("zadd")
        activity.findViewById<EditText>(R.id.edtContent).setText("added")
        activity.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(listOf("zadd|added"), await { rows("SELECT shortCut, content FROM Phrases WHERE shortCut = 'zadd'").ifEmpty { null } })
    }
}
