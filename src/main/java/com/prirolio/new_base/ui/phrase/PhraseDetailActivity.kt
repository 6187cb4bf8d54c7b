/*
 * Hosts the screen for adding a new phrase or editing an existing one. It picks a single-content
 * or multiple-content fragment from the intent's phrase type, and a view model registered under
 * that type's name. onCreate wires buttons, text watchers and the category popup to helper
 * listeners, then subscribes to the view model's LiveData so that validation errors and save,
 * update, delete and status results come back to this activity. savePhrase checks the shortcut and
 * content locally and only then hands a create-or-update action to the view model. Back navigation
 * asks for confirmation while the content handler reports it is busy.
 */
package com.prirolio.new_base.ui.phrase

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.viewModelScope
import app.base.LanguageActivity
import app.event.Event
import app.event.LiveDataObserverWrapper
import app.ext.ScreenHelper
import app.marker.AnnotationTextWatcher
import app.marker.CannotDeleteDialog
import app.marker.CategoryItemClickListener
import app.marker.CreateOrUpdatePhraseAction
import app.marker.FinishWithResult
import app.marker.InsertMarkerAction
import app.marker.MarkerSelectDialog
import app.marker.PhraseDetailClickListener
import app.marker.PhraseDetailObserver
import app.marker.PhraseDetailViewModel
import app.marker.PhraseExistsToast
import app.marker.PhraseSpinnerAdapter
import app.marker.PhraseTextWatcher
import app.marker.SettingsCheckedListener
import app.marker.ShowToastFunction
import app.model.PhraseType
import app.phrase.Category
import app.phrase.ListItem
import app.premium.PremiumViewModel
import com.prirolio.new_base.R
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty
import phrase.content.single.PhraseSingleContentFragment
import phrase.content.single.PhraseContentHandler
import com.prirolio.new_base.ui.widget.MarkerEditText
import com.prirolio.new_base.utils.AnalyticsLogger
import com.prirolio.new_base.utils.ButtonEvent
import com.prirolio.new_base.utils.Screen
import dialog.closeapp.CancelEditingPhraseDialog
import multiplecontents.MultipleContentsFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.qualifier.named

class PhraseDetailActivity : LanguageActivity() {
    /**
     * Built lazily through PhraseDetailBindingInflater, which throws if any required view is
     * absent from the layout.
     */
    val viewBinding by ActivityViewBindingProperty(this, PhraseDetailBindingInflater)

    /**
     * Set in onCreate from the Koin qualifier for the phrase type, so the same activity can
     * receive different view model bindings; reading it before onCreate throws.
     */
    lateinit var viewModel: PhraseDetailViewModel
    val premiumViewModel: PremiumViewModel by koinViewModel()

    /**
     * Both are assigned near the end of onCreate; the category click listener set earlier only
     * reads listPopupWindow when tapped, which is after onCreate has finished.
     */
    lateinit var listPopupWindow: ListPopupWindow
    lateinit var popupAdapter: ArrayAdapter<Category>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolBar)

        viewBinding.toolBar.setNavigationOnClickListener {
            onBackPressed()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        val phraseType = getPhraseType()
        // The qualifier is the type name, so a single-content launch and a multiple-content launch
        // each resolve their own registered PhraseDetailViewModel; this must run before any of the
        // observers below.
        viewModel = getViewModel(qualifier = named(phraseType.typeName))

        val fragment = when (phraseType) {
            PhraseType.SINGLE_CONTENT -> PhraseSingleContentFragment()
            PhraseType.MULTIPLE_CONTENT -> MultipleContentsFragment()
        }

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)
            // The replace is not added to the back stack, so Back never undoes it and reaches this
            // activity's onBackPressed.
            disallowAddToBackStack()
            commit()
        }

        premiumViewModel.state.observe(
            this,
            PhraseDetailObserver(this, 6)
        )
        viewBinding.btnSave.setOnClickListener(PhraseDetailClickListener(this, 1))
        viewBinding.btnUpdate.setOnClickListener(PhraseDetailClickListener(this, 2))
        viewBinding.btnDelete.setOnClickListener(PhraseDetailClickListener(this, 3))
        viewBinding.tvCategory.setOnClickListener {
            listPopupWindow.show()
        }
        viewBinding.ivAddCategory.setOnClickListener(PhraseDetailClickListener(this, 5))
        viewBinding.edtShortcut.addTextChangedListener(PhraseTextWatcher(this))
        viewBinding.edtNote.addTextChangedListener(AnnotationTextWatcher(this))

        // -1 means no phrase id was passed, i.e. a new phrase is being added
        val id = intent?.getIntExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_ID_ARG", -1)
            ?.takeIf { it != -1 }

        // The screen is logged as ADD_NEW when no id was passed, otherwise as DETAIL.
        AnalyticsLogger.logScreenAccess(if (id == null) Screen.ADD_NEW else Screen.DETAIL)

        if (id != null) {
            viewModel.apply {
                phraseId = id
                // For an existing phrase, the content handler loads its state in viewModelScope,
                // so the load is tied to the view model's lifetime rather than to this activity
                // instance.
                contentHandler.applyState(this.viewModelScope, id)
            }
        }

        // Exactly one of the two layouts is shown: an id gives the update/delete row, no id gives
        // the create layout.
        viewBinding.lnUpdate.visibility = if (id != null) View.VISIBLE else View.GONE
        viewBinding.layoutCreate.visibility = if (id != null) View.GONE else View.VISIBLE

        viewBinding.groupAutoPopulate.visibility =
            if (phraseType == PhraseType.SINGLE_CONTENT) View.VISIBLE else View.GONE

        // The handler is cast to PhraseContentHandler only on the single-content path, the same
        // condition that shows the auto-populate group.
        if (phraseType == PhraseType.SINGLE_CONTENT) {
            viewBinding.swEnableAutoPopulate.setOnCheckedChangeListener(
                SettingsCheckedListener(viewModel.contentHandler as PhraseContentHandler)
            )
        }

        listPopupWindow = ListPopupWindow(this).apply { anchorView = viewBinding.tvCategory }
        // The popup adapter starts with an empty list of categories.
        popupAdapter = PhraseSpinnerAdapter(
            this,
            R.layout.item_list_popup_window,
            arrayListOf()
        )
        listPopupWindow.setAdapter(popupAdapter)
        listPopupWindow.setOnItemClickListener(CategoryItemClickListener(this))
        viewModel.shortcutText.observe(this, PhraseDetailObserver(this, 0))
        viewModel.highlightedText.observe(this, PhraseDetailObserver(this, 1))
        viewModel.validationError.observe(
            this,
            LiveDataObserverWrapper(ShowToastFunction(this))
        )
        viewModel.saveEvent.observe(
            this,
            LiveDataObserverWrapper(PhraseExistsToast(this))
        )
        viewModel.updateEvent.observe(
            this,
            LiveDataObserverWrapper(FinishWithResult(this))
        )
        viewModel.phraseError.observe(
            this,
            LiveDataObserverWrapper(InsertMarkerAction(this))
        )
        viewModel.categories.observe(this, PhraseDetailObserver(this, 2))
        viewModel.selectedCategory.observe(this, PhraseDetailObserver(this, 3))
        viewModel.deleteEventLive.observe(
            this,
            LiveDataObserverWrapper(CannotDeleteDialog(this))
        )
        viewModel.statusLiveData().observe(this, PhraseDetailObserver(this, 4))
        // Re-reads the phrase type from the intent; only single-content screens observe the
        // handler's ready LiveData.
        if (getPhraseType() == PhraseType.SINGLE_CONTENT) {
            val handler = viewModel.contentHandler as PhraseContentHandler
            handler.ready.observe(
                this,
                PhraseDetailObserver(this, 5)
            )
        }
        ScreenHelper.showErrors(this, viewModel.error)
    }

    fun savePhrase() {
        // Validates the shortcut and the content before saving:
        val isValid = when {
            // Rules run in order, and the first failing one posts its message and stops. For
            // example, "a" fails the length check and "ab cd" fails the space check. "ab" passes
            // the shortcut checks but is still rejected with message_content_required unless the
            // content handler has pending updates.
            viewModel.shortcutText.value.isNullOrBlank() -> {
                viewModel.validationError.value = Event(R.string.message_shortcut_required)
                false
            }

            (viewModel.shortcutText.value?.length ?: 0) < 2 -> {
                viewModel.validationError.value = Event(R.string.message_shortcut_length_invalid)
                false
            }

            viewModel.shortcutText.value?.contains(" ") == true -> {
                viewModel.validationError.value = Event(R.string.message_shortcut_contains_invalid_character)
                false
            }

            viewModel.contentHandler.hasPendingUpdates() -> true
            else -> {
                viewModel.validationError.value = Event(
                    R.string.message_content_required
                )
                false
            }
        }

        if (isValid) {
            val phraseText = viewModel.shortcutText.value
            if (phraseText != null) {
                // Only the first element of the highlighted pair is used; with nothing
                // highlighted, the marker text is an empty string.
                val extras = viewModel.highlightedText.value ?: ("" to 0)
                val markerText = extras.first
                // A phrase with no chosen category is saved as ListItem.Divider (not set).
                val category = viewModel.selectedCategory.value ?: ListItem.Divider
                // The same action serves both creating and updating; results come back through the
                // saveEvent and updateEvent observers registered in onCreate.
                viewModel.executeRequest(
                    onRequest = CreateOrUpdatePhraseAction(
                        viewModel,
                        phraseText,
                        markerText,
                        category
                    )
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_pharse_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both marker menu items log the same INSERT_MARKER event.
        val buttonEvent = ButtonEvent.INSERT_MARKER
        val phraseType = getPhraseType()
        when (item.itemId) {
            R.id.add_inline_shortcut -> {
                AnalyticsLogger.logButtonPress(buttonEvent)
                // The dialog opens only when the focused view is a MarkerEditText, such as
                // edtNote; otherwise control falls through to the toast below, and the item is
                // still reported as handled.
                currentFocus?.let {
                    if (it is MarkerEditText) {
                        // The two items differ only in the Boolean passed to newInstance: false
                        // here, true for add_marker_item.
                        MarkerSelectDialog.Companion.newInstance(phraseType, false).show(supportFragmentManager, "")
                        return true
                    }
                }
            }

            R.id.add_marker_item -> {
                AnalyticsLogger.logButtonPress(buttonEvent)
                currentFocus?.let {
                    if (it is MarkerEditText) {
                        MarkerSelectDialog.Companion.newInstance(phraseType, true).show(supportFragmentManager, "")
                        return true
                    }
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }

        // Reached when nothing is focused or the focused view is not a MarkerEditText.
        Toast.makeText(this, getString(R.string.please_focus_a_edt), Toast.LENGTH_LONG).show()
        return true
    }

    override fun onBackPressed() {
        // While the content handler is busy, leaving needs confirmation; otherwise the result is
        // set to RESULT_CANCELED before finishing normally.
        if (viewModel.contentHandler.isBusy()) {
            val dialog = CancelEditingPhraseDialog()
            // Confirming calls discardAndExit rather than this override, so the busy check and the
            // dialog are not repeated.
            dialog.onConfirm = this::discardAndExit
            dialog.show(supportFragmentManager, "Editing")
        } else {
            setResult(RESULT_CANCELED)
            super.onBackPressed()
        }
    }

    private fun discardAndExit() {
        // Calls the superclass directly, skipping both the busy check and the setResult call in
        // this class's onBackPressed.
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard when the screen pauses. The inner return exits if focus was lost
        // after the null check, and any exception from the input manager is only printed.
        if (currentFocus != null) {
            val inputMethodManager: InputMethodManager? =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            try {
                inputMethodManager?.hideSoftInputFromWindow(
                    (currentFocus?.windowToken ?: return),
                    0
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun getPhraseType(): PhraseType {
        // Falls back to SINGLE_CONTENT when the extra is missing or is not a PhraseType, so both
        // onCreate and onOptionsItemSelected always get a type.
        return (this.intent.getSerializableExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_TYPE") as? PhraseType)
            ?: PhraseType.SINGLE_CONTENT
    }
}
