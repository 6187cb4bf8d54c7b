/*
 * Wraps several row layouts behind one binding type: the constructor overload that is called fixes
 * variant, and two Object fields keep that layout's root and its single child. getRoot and the
 * typed getters switch on variant or cast those fields back, so each getter yields a view only for
 * the variants whose stored types fit its cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.widget.MarkerTextView;

public final class ChoiceRowBinding implements ViewBinding {
  // Selects which of the merged layouts this binding describes.
  public final int variant;

  public final @NonNull Object headingView;

  public final @NonNull Object tailingView;

  // tailingView under the name most callers read.
  public final @NonNull Object secondaryView;

  public ChoiceRowBinding(final @NonNull FrameLayout root, final @NonNull AppCompatEditText input) {
    variant = 1;
    headingView = root;
    tailingView = input;
    secondaryView = input;
  }

  public ChoiceRowBinding(final @NonNull LinearLayout root, final @NonNull RadioButton radioButton) {
    variant = 3;
    headingView = root;
    tailingView = radioButton;
    secondaryView = radioButton;
  }

  public ChoiceRowBinding(final @NonNull LinearLayout root, final @NonNull TextView textView) {
    variant = 4;
    headingView = root;
    tailingView = textView;
    secondaryView = textView;
  }

  /**
   * Java picks the most specific overload, so a LinearLayout with an AppCompatTextView lands here
   * as variant 0, while a LinearLayout with a plain TextView goes to variant 4.
   */
  public ChoiceRowBinding(final @NonNull LinearLayout root,
      final @NonNull AppCompatTextView textView) {
    variant = 0;
    headingView = root;
    tailingView = textView;
    secondaryView = textView;
  }

  /**
   * Argument order is reversed against the field names: the first view becomes tailingView and
   * secondaryView, and the second becomes headingView.
   */
  public ChoiceRowBinding(final @NonNull AppCompatTextView root,
      final @NonNull AppCompatTextView textView) {
    variant = 2;
    tailingView = root;
    secondaryView = root;
    headingView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0, 3 and 4 return their LinearLayout root through getPrimaryLayout, variant 1
    // returns its FrameLayout, and variant 2 returns the text view kept in tailingView.
    switch (variant) {
      case 0:
        return getPrimaryLayout();
      case 1:
        return (FrameLayout) headingView;
      case 2:
        return (AppCompatTextView) tailingView;
      case 3:
        return getPrimaryLayout();
      case 4:
        return getPrimaryLayout();
      default:
        return (MarkerTextView) headingView;
    }
  }

  public LinearLayout getPrimaryLayout() {
    switch (variant) {
      case 0:
        return (LinearLayout) headingView;
      case 3:
        return (LinearLayout) headingView;
      default:
        return (LinearLayout) headingView;
    }
  }

  // tv_name of item_maker (variant 4).
  public TextView getTvName() {
    // Each constructor stores a TextView subclass in tailingView (an edit field, a radio button or
    // a text view), so this cast holds for every variant.
    return (TextView) tailingView;
  }

  // The phrase row of the category list (variant 2): item_category_phrase is one text view.
  public TextView getPrimaryView() {
    return (TextView) headingView;
  }

  @NonNull
  public static ChoiceRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The cast below needs the inflated row itself, which LayoutInflater returns only when
    // attachToParent is false; when it is true, inflate returns parent.
    View root = inflater.inflate(R.layout.item_category_phrase, parent, attachToParent);
    // Passing the one view twice makes headingView, tailingView and secondaryView all point at the
    // same text view.
    return new ChoiceRowBinding((AppCompatTextView) root, (AppCompatTextView) root);
  }
}
