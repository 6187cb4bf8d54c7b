/*
 * Shows a phrase's list of content items and lets the user edit or remove them. The items live in
 * a MultipleContentsHandler taken from a view model shared with the host activity. The adapter's
 * callbacks write new lists back into the handler's phrasesLiveData. The fragment observes that
 * LiveData with a UiObserver wrapping the adapter. The add button is wired to an
 * ActionClickListener built on the same handler.
 */
package multiplecontents

import android.os.Bundle
import android.text.Spannable
import android.view.View
import androidx.fragment.app.Fragment
import app.marker.PhraseDetailViewModel
import app.phrase.MultipleContentItem
import app.ui.filter.UiObserver
import com.prirolio.new_base.R
import com.prirolio.new_base.base.viewbinding.viewBinding
import com.prirolio.new_base.databinding.FragmentPhraseMultipleContentsBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named
import app.model.PhraseType
import suggestion.ActionClickListener

internal class MultipleContentsFragment : Fragment(R.layout.fragment_phrase_multiple_contents) {
    private val viewBinding by viewBinding(FragmentPhraseMultipleContentsBinding::bind)

    // Shared with the host activity, qualified by the phrase type name
    private val viewModel by sharedViewModel<PhraseDetailViewModel>(
        named(PhraseType.MULTIPLE_CONTENT.typeName)
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unchecked cast: throws ClassCastException when the shared view model holds a different
        // handler type.
        val contentHandler = viewModel.contentHandler as MultipleContentsHandler

        val adapter =
            MultipleContentsAdapter(
                onRemoveClicked = { contentId: String ->
                    contentHandler.phrasesLiveData.value?.let {
                        // Rebuilds the list without any item whose id matches, so [a, b, c] minus
                        // b gives [a, c]. Nothing is written when the LiveData holds null, but
                        // focus is cleared either way.
                        val updatedPhrases: MutableList<MultipleContentItem> = mutableListOf()

                        for (phrase in it) {
                            if (phrase.id != contentId) {
                                updatedPhrases.add(phrase)
                            }
                        }

                        contentHandler.phrasesLiveData.value = updatedPhrases
                        contentHandler.setEnabled(true)
                    }

                    activity?.currentFocus?.clearFocus()
                },
                onEditTextAfter = { contentId: String, markedDescription: Spannable, textCursorPos: Int ->
                    contentHandler.phrasesLiveData.value?.let { copyCleaned ->
                        contentHandler.itemsById[contentId]?.let { item ->
                            val itemTemplateStripped =
                                contentHandler.trimMarkersAt(textCursorPos, markedDescription)
                            // trimMarkersAt returns the stripped text as first and a cursor
                            // position as second. The list is republished only when that text
                            // differs from the stored content.
                            val hasContentChanged =
                                !itemTemplateStripped.first.contentEquals(item.content)

                            if (hasContentChanged) {
                                contentHandler.setEnabled(true)
                                // Replaces only the edited item, copied from itemsById rather than
                                // from the list, and keeps the other items and their order.
                                contentHandler.phrasesLiveData.value = copyCleaned.map { item1 ->
                                    if (item1.id == item.id) {
                                        item.copy(
                                            content = itemTemplateStripped.first,
                                            cursorIndex = itemTemplateStripped.second
                                        )
                                    } else {
                                        item1
                                    }
                                }
                            }
                        }
                    }
                }
            )
        viewBinding.rvContents.adapter = adapter
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        contentHandler.phrasesLiveData.observe(viewLifecycleOwner, UiObserver(adapter))
        viewBinding.ivAdd.setOnClickListener(ActionClickListener(contentHandler))
    }
}
