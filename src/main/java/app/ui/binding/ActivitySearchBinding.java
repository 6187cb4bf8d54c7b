/*
 * Stores the search screen's views once after inflation so code can reach them without lookups;
 * getRoot hands back the ConstraintLayout that frames them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/** Binds activity_search: the result list, the search field, the empty hint and the toolbar. */
public final class ActivitySearchBinding implements ViewBinding {
  public final @NonNull ConstraintLayout rootView;

  public final @NonNull RecyclerView recyclerView;

  /**
   * The androidx.appcompat SearchView, whose listener interfaces QueryTextListener and
   * CloseListener implement.
   */
  public final @NonNull SearchView searchView;

  /**
   * The binding itself does not switch visibility between textEmpty and recyclerView.
   */
  public final @NonNull TextView textEmpty;

  public final @NonNull MaterialToolbar toolbar;

  public ActivitySearchBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView, @NonNull final SearchView searchView,
      @NonNull final TextView textEmpty, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
