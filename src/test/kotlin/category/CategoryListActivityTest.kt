/*
 * Exercises the category screen through its own views under Robolectric. `start` builds the
 * activity and waits until the view model's category list has loaded. `save` types a name into the
 * field and clicks save, and `names` reads back the names of normal categories among the group
 * items. Every action is followed by `idleUntil` on that list, so each assertion reads it only
 * after it has caught up with the click.
 */
package category

import app.phrase.ListItem
import app.phrase.ShortcutItem
import testing.idleUntil
import com.prirolio.new_base.ui.category.CategoryListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoryListActivityTest {
    /**
     * Stops the global Koin context after each test, so the next test's application start can
     * start it again without a clash.
     */
    @After
    fun tearDown() = stopKoin()

    private lateinit var activity: CategoryListActivity

    /**
     * Before the first load the value is null, and `orEmpty` turns that into an empty list. Only
     * group items are kept, so any other kind of shortcut item is dropped.
     */
    private fun groups() = activity.viewModel.categories.value.orEmpty().filterIsInstance<ShortcutItem.Group>()
    /**
     * A group whose category is not a normal item, such as the divider, maps to null and is left
     * out.
     */
    private fun names() = groups().mapNotNull { (it.category as? ListItem.Normal)?.name }

    private fun save(name: String) {
        activity.viewBinding.edtCategoryName.setText(name)
        activity.viewBinding.btnSave.performClick()
    }

    private fun start() {
        // `setup` runs the activity through create, start, resume and visible, so its views and
        // view model are live.
        activity = Robolectric.buildActivity(CategoryListActivity::class.java).setup().get()
        idleUntil { activity.viewModel.categories.value != null }
    }

    @Test
    fun addTwoCategoriesAndRemoveOneThroughTheScreen() {
        start()
        save("Work")
        idleUntil { "Work" in names() }
        // A saved name clears the field.
        assertEquals("", activity.viewBinding.edtCategoryName.text.toString())
        save("Travel")
        idleUntil { "Travel" in names() }

        val list = activity.viewBinding.rvCategory
        // Without a measure and a layout the RecyclerView has no view holders and the lookup below
        // returns null. A height of 5000 leaves room for every row.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        // The index is taken from the full category list, divider and phrase items included,
        // because that is the position handed to the adapter lookup.
        val position = activity.viewModel.categories.value!!.indexOfFirst { it is ShortcutItem.Group && (it.category as? ListItem.Normal)?.name == "Work" }
        val holder = list.findViewHolderForAdapterPosition(position) as CategoryViewHolder
        // Clicking the row's remove icon is the only step that deletes here.
        holder.binding.ivRemove.performClick()
        idleUntil { "Work" !in names() }
        assertTrue("Travel" in names())
    }

    @Test
    fun emptyOrExistingNamesAreRefused() {
        start()
        save("Work")
        idleUntil { "Work" in names() }
        // This is the count with Work saved. Neither refused save below may change it.
        val count = names().size
        // A name of only spaces is refused without a separate check of its own; the unchanged
        // count covers it along with the duplicate.
        save("   ")
        save("Work")
        // Only the duplicate name is expected to raise a toast, and the test waits for it before
        // reading its text.
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("The category Work already exists", ShadowToast.getTextOfLatestToast())
        assertEquals(count, names().size)
    }
}
