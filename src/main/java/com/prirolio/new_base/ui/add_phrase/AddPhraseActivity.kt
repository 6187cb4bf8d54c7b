/*
 * Provides the screen for adding, editing or deleting a single-content phrase. onCreate first
 * builds the views, then attaches observers. setUpViews reads an optional phrase id from the
 * intent; that id decides whether the view model loads an existing phrase and whether the Save
 * button or the update row is shown. Save and Update both go through the companion's submitPhrase,
 * which validates the text fields and then runs a create-or-update request. Results come back
 * through LiveData: a loaded phrase fills the fields, validation and save events show toasts, and
 * the update event returns RESULT_OK and closes the screen.
 */
package com.prirolio.new_base.ui.add_phrase

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import ads.AdManager
import app.base.LanguageActivity
import app.event.Event as MessageEvent
import app.event.LiveDataObserverWrapper as EventObserver
import app.ext.ScreenHelper
import app.marker.CreateOrUpdatePhraseAction
import app.marker.DeletePhraseAction
import app.marker.PhraseDetailViewModel as AddPhraseViewModel
import app.model.PhraseType
import app.phrase.ListItem
import app.phrase.SingleContentPhrase
import com.prirolio.new_base.R
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import phrase.content.single.PhraseContentHandler

class AddPhraseActivity : LanguageActivity() {
    companion object {
        /**
         * Set on back press, so the caller sees a cancel unless the update event has already set
         * RESULT_OK.
         */
        const val DEFAULT_RESULT = RESULT_CANCELED
        /**
         * Reads the three fields by view id and hands their text to the private overload with this
         * activity's view model.
         */
        fun submitPhrase(activity: AddPhraseActivity) {
            val shortCut =
                activity.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtShortcut).text
            val content =
                activity.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtContent).text
            val note = activity.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtNote).text
            submitPhrase(activity.viewModel, shortCut, content, note)
        }

        private fun submitPhrase(
            viewModel: AddPhraseViewModel,
            shortCut: Editable?,
            content: Editable?,
            note: Editable?
        ) {
            val shortcutValue = shortCut.toString()
            val contentValue = content.toString()
            val noteValue = note.toString()
            // Checks run in order and the first failure posts its message and stops. For example,
            // "ab" passes the empty check but fails the length check (2 < 3). "a b" passes length
            // (3) but fails the space check. If both shortcut and content are empty, only the
            // shortcut message appears.
            val isFormValid = with(viewModel) {
                when {
                    shortcutValue.isEmpty() -> {
                        validationError.value = MessageEvent(R.string.message_shortcut_required)
                        false
                    }
                    shortcutValue.length < 3 -> {
                        validationError.value = MessageEvent(R.string.messsage_shortcut_lenght_invalid)
                        false
                    }
                    shortcutValue.contains(" ") -> {
                        validationError.value = MessageEvent(R.string.message_shortcut_contains_invalid_charactor)
                        false
                    }
                    contentValue.isEmpty() -> {
                        validationError.value = MessageEvent(R.string.message_content_required)
                        false
                    }
                    else -> true
                }
            }
            if (isFormValid) {
                (viewModel.contentHandler as PhraseContentHandler).textWithCursor.value = contentValue to contentValue.length
                viewModel.executeRequest(onRequest = CreateOrUpdatePhraseAction(viewModel, shortcutValue, noteValue, ListItem.Divider))
            }
        }
    }

    lateinit var adManager: AdManager
    /**
     * Resolved by Koin using the single-content type name as qualifier.
     */
    val viewModel: AddPhraseViewModel by viewModel(named(PhraseType.SINGLE_CONTENT.typeName))
    val viewBinding by ActivityViewBindingProperty(this, ::inflateViewBinding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViews()
        observeViewModel()
    }

    fun inflateViewBinding(inflater: LayoutInflater): AddPhraseBinding =
        AddPhraseBinding.inflate(inflater)

    fun setUpViews() {
        adManager = AdManager(this, 0, 2)
        adManager.loadAdaptiveBanner(viewBinding.adViewContainer)
        viewBinding.btnSave.setOnClickListener { submitPhrase(this) }
        viewBinding.btnUpdate.setOnClickListener { submitPhrase(this) }
        // Delete does nothing when no phrase id is set, as in add mode.
        viewBinding.btnDelete.setOnClickListener { viewModel.phraseId?.let { viewModel.executeRequest(onRequest = DeletePhraseAction(viewModel, it, null)) } }

        // -1 means no phrase id was passed, i.e. a new phrase is being added
        val phraseId = intent?.getIntExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_ID_ARG", -1)?.let {
            if (it == -1) null else it
        }
        // Only an existing phrase has its state applied to the content handler, inside
        // viewModelScope.
        with(viewModel) {
            if (phraseId == null) {
                this.phraseId = null
            } else {
                this.phraseId = phraseId
                contentHandler.applyState(viewModelScope, phraseId)
            }
        }
        // Edit mode shows the update row and hides Save; add mode does the reverse.
        viewBinding.lnUpdate.visibility = if (phraseId != null) {
            View.VISIBLE
        } else View.GONE

        viewBinding.btnSave.visibility = if (phraseId != null) {
            View.GONE
        } else View.VISIBLE
    }

    fun observeViewModel() {
        ScreenHelper.showErrors(this, viewModel.error)
        viewModel.run {
            // Only SingleContentPhrase values fill the fields; any other value is ignored.
            statusLiveData().observe(this@AddPhraseActivity) { phrase ->
                (phrase as? SingleContentPhrase)?.let {
                    findViewById<AppCompatEditText>(R.id.edtShortcut).setText(it.shortCut)
                    findViewById<AppCompatEditText>(R.id.edtContent).setText(it.annotationContent)
                    findViewById<AppCompatEditText>(R.id.edtNote).setText(it.annotationNote)
                }
            }
            // The event carries a string resource id, which is shown as a long toast.
            validationError.observe(this@AddPhraseActivity, EventObserver {
                Toast.makeText(this@AddPhraseActivity, it, Toast.LENGTH_LONG).show()
            })
            saveEvent.observe(this@AddPhraseActivity, EventObserver {
                Toast.makeText(this@AddPhraseActivity, "Phrase existed", Toast.LENGTH_LONG).show()
            })
            updateEvent.observe(this@AddPhraseActivity, EventObserver {
                // Reports success to the caller before closing.
                setResult(RESULT_OK)
                finish()
            })
        }
    }

    override fun onBackPressed() {
        // Reset here in case no update set RESULT_OK earlier.
        setResult(DEFAULT_RESULT)
        super.onBackPressed()
    }
}
