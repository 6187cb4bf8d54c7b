package category

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChoiceRowBinding

/** A phrase row under its category. */
class PhraseViewHolder(val binding: ChoiceRowBinding) : RecyclerView.ViewHolder(binding.root)
