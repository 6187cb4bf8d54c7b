package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  // Selects which of the merged layouts this binding describes.
  public final int variant;

  public final @NonNull TextView rootView;

  public final @NonNull TextView secondaryText;

  public TextPairBinding(@NonNull final TextView rootView, @NonNull final TextView secondaryText,
      final int variant) {
    this.variant = variant;
    // Both branches store the same two views, so any variant value is accepted and only changes
    // what variant reports.
    if (variant != 1) {
      this.rootView = rootView;
      this.secondaryText = secondaryText;
      return;
    }
    this.rootView = rootView;
    this.secondaryText = secondaryText;
  }

  /**
   * Returns rootView whatever the variant, so getRoot gives the same text view for every layout.
   */
  public TextView getRootTextView() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return getRootTextView();
      default:
        return getRootTextView();
    }
  }

  // The group header is one TextView: the root, read as primary text or as tv_name.
  public TextView getPrimaryText() {
    return getRootTextView();
  }

  public TextView getTvName() {
    return getRootTextView();
  }
}
