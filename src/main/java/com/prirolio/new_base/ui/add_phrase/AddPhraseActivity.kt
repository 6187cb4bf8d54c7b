package com.prirolio.new_base.ui.add_phrase

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.prirolio.new_base.R
import kotlinx.android.synthetic.main.activity_add_phrase.*
import n.d.a.b.AdViewManager
import n.d.a.d.BaseVmActivity
import n.d.a.d.launch
import n.d.a.f.AddPhraseBinding
import n.d.a.m.a.AddPhraseViewModel
import n.d.a.m.a.DeleteClickListener
import n.d.a.n.c.EventObserver
import n.d.a.n.c.MessageEvent

class AddPhraseActivity : BaseVmActivity<AddPhraseBinding, AddPhraseViewModel>(AddPhraseViewModel::class) {
    companion object {
        const val DEFAULT_RESULT = RESULT_CANCELED
        /**
         * The save and update buttons both use this, reading the three fields straight from the
         * activity's views.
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
            // For a null Editable, Kotlin's toString() gives the string "null", not an empty
            // string.
            val shortcutValue = shortCut.toString()
            val contentValue = content.toString()
            val noteValue = note.toString()
            // Checks run in order and stop at the first failure, so only one message is posted.
            // "ab c" gets the space message, while "ab" gets the length message.
            val isFormValid = with(viewModel) {
                when {
                    shortcutValue.isEmpty() -> {
                        messages.value = MessageEvent(R.string.message_shortcut_required)
                        false
                    }
                    shortcutValue.length < 3 -> {
                        messages.value = MessageEvent(R.string.messsage_shortcut_lenght_invalid)
                        false
                    }
                    shortcutValue.contains(" ") -> {
                        messages.value = MessageEvent(R.string.message_shortcut_contains_invalid_charactor)
                        false
                    }
                    contentValue.isEmpty() -> {
                        messages.value = MessageEvent(R.string.message_content_required)
                        false
                    }
                    else -> true
                }
            }
            // Saving starts only when every check passed. A valid form posts no message here.
            if (isFormValid) viewModel.launch { viewModel.savePhrase(shortcutValue, contentValue, noteValue) }
        }
    }

    lateinit var adManager: AdViewManager

    override fun inflateViewBinding(inflater: LayoutInflater): AddPhraseBinding =
        AddPhraseBinding.inflate(inflater)

    override fun setUpViews() {
        adManager = AdViewManager(this)
        adManager.attach(viewBinding.adViewContainer)
        btnSave.setOnClickListener { submitPhrase(this) }
        btnUpdate.setOnClickListener { submitPhrase(this) }
        btnDelete.setOnClickListener(DeleteClickListener(this))

        // -1 means no phrase id was passed, i.e. a new phrase is being added
        val phraseId = intent?.getIntExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_ID_ARG", -1)?.let {
            if (it == -1) null else it
        }
        with(viewModel) {
            // With no id, the phrase data is cleared. Otherwise the phrase is loaded
            // asynchronously into it.
            if (phraseId == null) {
                phraseData.value = null
            } else {
                launchInto(phraseData) { loadPhrase(phraseId) }
            }
        }
        // The update row and the save button are shown exclusively, depending on whether an id was
        // passed.
        viewBinding.lnUpdate.visibility = if (phraseId != null) {
            View.VISIBLE
        } else View.GONE

        viewBinding.btnSave.visibility = if (phraseId != null) {
            View.GONE
        } else View.VISIBLE
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            // A null phrase leaves the fields as they are.
            phrase.observe(this@AddPhraseActivity) { phrase ->
                phrase?.let {
                    findViewById<AppCompatEditText>(R.id.edtShortcut).setText(it.shortCut)
                    findViewById<AppCompatEditText>(R.id.edtContent).setText(it.content)
                    findViewById<AppCompatEditText>(R.id.edtNote).setText(it.note)
                }
            }
            message.observe(this@AddPhraseActivity, EventObserver {
                Toast.makeText(this@AddPhraseActivity, it, Toast.LENGTH_LONG).show()
            })
            saveFailed.observe(this@AddPhraseActivity, EventObserver {
                Toast.makeText(this@AddPhraseActivity, "Phrase existed", Toast.LENGTH_LONG).show()
            })
            saved.observe(this@AddPhraseActivity, EventObserver {
                // RESULT_OK is set only after a saved event, before finishing.
                setResult(RESULT_OK)
                finish()
            })
        }
    }

    override fun onBackPressed() {
        // This must be set before super, which finishes the activity, so the caller sees a cancel.
        setResult(DEFAULT_RESULT)
        super.onBackPressed()
    }
}
