package phrase.content.single

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.prirolio.new_base.base.viewbinding.viewBinding
import com.prirolio.new_base.R
import com.prirolio.new_base.databinding.FragmentPhraseSingleContentBinding
import app.marker.PhraseDetailViewModel
import app.model.PhraseType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.qualifier.named

/**
 * PhraseSingleContentFragment
 *
 * Fragment xử lý hiển thị và cập nhật nội dung phrase đơn
 * Sử dụng TextWatcher để lắng nghe thay đổi và xử lí logic trong afterTextChanged.
 */
class PhraseSingleContentFragment :
    Fragment(R.layout.fragment_phrase_single_content) {

    // ViewBinding giúp truy cập MarkerEditText
    val viewBinding by viewBinding(FragmentPhraseSingleContentBinding::bind)

    // ViewModel chia sẻ trạng thái và logic xử lý nội dung
    private val viewModel: PhraseDetailViewModel by activityViewModel(named(PhraseType.SINGLE_CONTENT.typeName))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the shared ViewModel holds a different ContentHandler type.
        val handler = viewModel.contentHandler as PhraseContentHandler

        // 1. Lắng nghe sự thay đổi trực tiếp của EditText qua TextWatcher
        viewBinding.edtContent.addTextChangedListener(
            object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    /* Not used */
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    /* Not used */
                }

                // The observer below calls setText, which fires this callback again. The
                // contentEquals check ends that loop, because text equal to the stored value is
                // not written back.
                override fun afterTextChanged(s: Editable?) {
                    // Xử lý sau khi text thay đổi:
                    // 1. Lấy cursor position từ EditText
                    val cursorPosition = viewBinding.edtContent.selectionStart

                    // 2. Clean markers
                    val cleanContent =
                        handler.trimMarkersAt(cursorPosition, s)

                    // 3. Chỉ update nếu nội dung đã thay đổi
                    if (!cleanContent.first.contentEquals(handler.textWithCursor.value?.first)) {
                        // Marked as edited only on a real content change, so rebinding the same
                        // text does not count as an edit.
                        handler.edited = true
                        handler.textWithCursor.value = cleanContent
                    }
                }
            },
        )

        // 2. Observe UI update state từ ViewModel để bind content và cursor vào EditText
        handler.textWithCursor.observe(viewLifecycleOwner) { value ->
            viewBinding.edtContent.setText(value.first)
            // Clamps the stored cursor to the new text length, so setSelection does not go out of
            // bounds. For example, text "abc" with a stored position of 5 puts the cursor at 3.
            viewBinding.edtContent.setSelection(value.second.coerceAtMost(value.first.length))
        } // Observe lớp UI
    }
}
