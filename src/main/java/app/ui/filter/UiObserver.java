/*
 * One observer type shared by several screens. Each constructor fixes a kind and the target it
 * casts to in onChanged. Kinds 0, 1 and 5 copy a text value into an input only when the text
 * differs, so an unchanged value leaves the field and its cursor alone. Kinds 2, 3 and 4 pass a
 * list to a ListAdapter. Kind 6 shows search results and toggles the empty hint.
 */
package app.ui.filter;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import category.CategoryAdapter;

import com.prirolio.new_base.ui.category.CategoryListActivity;
import com.prirolio.new_base.ui.search.SearchActivity;

import multiplecontents.MultipleContentsAdapter;

import phrase.content.single.PhraseSingleContentFragment;

import java.util.List;

public final class UiObserver implements Observer {
  public final int kind;
  public final Object target;

  /**
   * Kind numbers do not follow constructor order, so match the kind against the cases in onChanged
   * rather than against this order.
   */
  public UiObserver(SearchView searchView) {
    this.kind = 0;
    this.target = searchView;
  }

  public UiObserver(CategoryListActivity categoryListActivity) {
    this.kind = 1;
    this.target = categoryListActivity;
  }

  public UiObserver(SearchActivity searchActivity) {
    this.kind = 6;
    this.target = searchActivity;
  }

  public UiObserver(BlacklistAdapter blacklistAdapter) {
    this.kind = 3;
    this.target = blacklistAdapter;
  }

  public UiObserver(CategoryAdapter categoryAdapter) {
    this.kind = 2;
    this.target = categoryAdapter;
  }

  public UiObserver(MultipleContentsAdapter multipleContentsAdapter) {
    this.kind = 4;
    this.target = multipleContentsAdapter;
  }

  public UiObserver(PhraseSingleContentFragment phraseSingleContentFragment) {
    this.kind = 5;
    this.target = phraseSingleContentFragment;
  }

  @Override
  public final void onChanged(Object object) {
    switch (this.kind) {
      case 0: {
        SearchView searchView = (SearchView) this.target;
        String query = (String) object;
        if (!Intrinsics.areEqual(searchView.getQuery(), query)) {
          // The false argument sets the text without submitting the query.
          searchView.setQuery(query, false);
        }
        return;
      }
      case 1: {
        CategoryListActivity activity = (CategoryListActivity) this.target;
        String query = (String) object;
        // contentEquals compares the characters, so the Editable and the String match when they
        // hold the same text.
        if (!StringsKt.contentEquals(activity.getViewBinding().editSearch.getText(), query)) {
          activity.getViewBinding().editSearch.setText(query);
        }
        return;
      }
      case 2: {
        ListAdapter adapter = (CategoryAdapter) this.target;
        adapter.submitList((List) object);
        return;
      }
      case 3: {
        ListAdapter adapter = (BlacklistAdapter) this.target;
        adapter.submitList((List) object);
        return;
      }
      case 4: {
        ListAdapter adapter = (MultipleContentsAdapter) this.target;
        adapter.submitList((List) object);
        return;
      }
      case 5: {
        PhraseSingleContentFragment fragment = (PhraseSingleContentFragment) this.target;
        // The pair holds the text first and the cursor position second.
        Pair pair = (Pair) object;
        CharSequence text = (CharSequence) pair.getFirst();
        int selection = ((Number) pair.getSecond()).intValue();
        if (!StringsKt.contentEquals(fragment.getViewBinding().editText.getText(), text)) {
          fragment.getViewBinding().editText.setText(text);
          // The cursor moves only when the text is replaced, and keeps its place otherwise.
          fragment.getViewBinding().editText.setSelection(selection);
        }
        return;
      }
      default: {
        SearchActivity activity = (SearchActivity) this.target;
        List list = (List) object;
        View textEmpty = activity.getViewBinding().textEmpty;
        // The empty hint shows only when nothing matched a non-blank query.
        boolean showEmpty = false;
        if (list.isEmpty()) {
          CharSequence query = activity.getViewBinding().searchView.getQuery();
          // For example, an empty result with the query "abc" shows the hint, while an empty
          // result with "  " keeps it hidden.
          showEmpty = !StringsKt.isBlank(query);
        }
        textEmpty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        ListAdapter adapter = activity.phrasesAdapter;
        // The phrases adapter must be set before results arrive, otherwise this throws.
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("phrasesAdapter");
          throw null;
        }
        adapter.submitList(list);
        return;
      }
    }
  }
}
