/*
 * Holds a row's LinearLayout root and its title, marker, subtitle and footer text views for two
 * layouts that differ only in what the marker is. variant records which constructor ran, though
 * getRoot and getContainer return rootView for both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.prirolio.new_base.ui.widget.MarkerTextView;

public final class PhraseRowBinding implements ViewBinding {
  // Selects which of the merged layouts this binding describes.
  public final int variant;

  public final @NonNull LinearLayout rootView;

  /**
   * This is a LinearLayout in variant 1 and a MarkerTextView in variant 0, hence typed as Object;
   * callers cast it according to variant.
   */
  public final @NonNull Object marker;

  public final @NonNull AppCompatTextView titleText;

  public final @NonNull MarkerTextView markerText;

  public final @NonNull AppCompatTextView subtitleText;

  public final @NonNull AppCompatTextView footerText;

  /**
   * Variant 1: the third argument is the marker layout, and titleText follows it.
   */
  public PhraseRowBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout container, @NonNull final LinearLayout marker,
      @NonNull final AppCompatTextView titleText, @NonNull final MarkerTextView markerText,
      @NonNull final AppCompatTextView subtitleText,
      @NonNull final AppCompatTextView footerText) {
    this.variant = 1;
    this.rootView = rootView;
    this.marker = marker;
    this.titleText = titleText;
    this.markerText = markerText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Variant 0: title comes third and the marker view fifth, after markerTextView; the two
   * MarkerTextView arguments share a type, so order alone decides which one is markerText.
   */
  public PhraseRowBinding(final @NonNull LinearLayout root, final @NonNull LinearLayout container,
      final @NonNull AppCompatTextView title, final @NonNull MarkerTextView markerTextView,
      final @NonNull MarkerTextView markerView, final @NonNull AppCompatTextView subtitle,
      final @NonNull AppCompatTextView footer) {
    variant = 0;
    rootView = root;
    titleText = title;
    markerText = markerTextView;
    marker = markerView;
    subtitleText = subtitle;
    footerText = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return getContainer();
      default:
        return getContainer();
    }
  }

  public LinearLayout getContainer() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
