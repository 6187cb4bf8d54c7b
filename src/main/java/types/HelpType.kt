package types

import com.prirolio.new_base.R

/** The help topics: a title, a description and the slides the help slider pages through. */
enum class HelpType(val titleRes: Int, val descriptionRes: Int, val slideDrawableImages: List<Int>) {
    PHRASE(R.string.help_phrase_title, R.string.help_phrase_description,
        listOf(R.drawable.help_slide_1, R.drawable.help_slide_2, R.drawable.help_slide_3))
}
