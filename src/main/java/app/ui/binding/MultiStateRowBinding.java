/*
 * Wraps four row layouts behind one binding type: the constructor overload that is called sets
 * variant and fills three Object fields with that layout's root and two children. getRoot maps
 * variant to the right root type, while the typed getters cast the shared fields back, so they
 * hold only for variants whose stored types match. inflate builds the variant-1 category row after
 * checking that both of its children exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.widget.MarkerEditText;

public final class MultiStateRowBinding implements ViewBinding {
  // Selects which of the merged layouts this binding describes.
  public final int variant;

  /**
   * This is a ConstraintLayout for variants 0 and 4, a LinearLayout for 1, and a FrameLayout for
   * 2.
   */
  public final @NonNull Object rootView;

  /**
   * This holds an image view in variants 0 and 4, an image button in 1, and a MarkerEditText in 2.
   */
  public final @NonNull Object markerInput;

  /**
   * This holds a RecyclerView in variant 0, a text view in 1 and 4, and an image button in 2.
   */
  public final @NonNull Object button;

  public MultiStateRowBinding(@NonNull final FrameLayout rootView,
      @NonNull final MarkerEditText markerInput, @NonNull final AppCompatImageButton button) {
    this.variant = 2;
    this.rootView = rootView;
    this.markerInput = markerInput;
    this.button = button;
  }

  public MultiStateRowBinding(final @NonNull LinearLayout root,
      final @NonNull AppCompatImageButton imageButton, final @NonNull AppCompatTextView textView) {
    variant = 1;
    rootView = root;
    markerInput = imageButton;
    button = textView;
  }

  public MultiStateRowBinding(final @NonNull ConstraintLayout root,
      final @NonNull AppCompatImageView imageView, final @NonNull TextView textView) {
    variant = 4;
    rootView = root;
    markerInput = imageView;
    button = textView;
  }

  /**
   * This differs from the variant-4 overload only in its third parameter, so passing a
   * RecyclerView picks variant 0.
   */
  public MultiStateRowBinding(final @NonNull ConstraintLayout root,
      final @NonNull AppCompatImageView imageView, final @NonNull RecyclerView list) {
    variant = 0;
    rootView = root;
    markerInput = imageView;
    button = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return getConstraintContainer();
      case 1:
        return getLinearContainer();
      case 2:
        return (FrameLayout) rootView;
      case 3:
        return getLinearContainer();
      default:
        return getConstraintContainer();
    }
  }

  /**
   * The cast runs regardless of variant, so it succeeds only when rootView is a LinearLayout,
   * which is variant 1.
   */
  public LinearLayout getLinearContainer() {
    switch (variant) {
      case 1:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Likewise, this needs a ConstraintLayout root, which variants 0 and 4 supply.
   */
  public ConstraintLayout getConstraintContainer() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  // The root under the name the suggestion bubble reads.
  @NonNull
  public View getContainerView() {
    return getRoot();
  }

  // The category group row (variant 1): its name and its remove button.
  @NonNull
  public AppCompatTextView getTvCategoryName() {
    return (AppCompatTextView) button;
  }

  @NonNull
  public AppCompatImageButton getIvRemove() {
    return (AppCompatImageButton) markerInput;
  }

  @NonNull
  public static MultiStateRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_group, parent, attachToParent);
    AppCompatImageButton ivRemove = ViewBindings.findChildViewById(root, R.id.ivRemove);
    AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(root, R.id.tvCategoryName);
    // If both lookups fail, ivRemove is reported because it is tested first; a layout lacking only
    // tvCategoryName reports tvCategoryName.
    if (ivRemove == null || tvCategoryName == null) {
      int id = ivRemove == null ? R.id.ivRemove : R.id.tvCategoryName;
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The root is cast to LinearLayout, and the two found views fill the variant-1 fields.
    return new MultiStateRowBinding((LinearLayout) root, ivRemove, tvCategoryName);
  }
}
