/*
 * Lets one binding type stand for three layouts: each public constructor fixes variant and
 * forwards to the private one, passing null for every view its layout lacks. Callers must check
 * variant before using loadingIndicator, content or the three row text views, and must cast
 * content to that variant's view type. root is typed as View so both ConstraintLayout and
 * LinearLayout roots fit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prirolio.new_base.ui.widget.LoadingIndicatorView;

/**
 * Binds one of three layouts, told apart by variant: 0 activity_splash (loadingIndicator),
 * 1 item_suggestion (content is a text view) and 2 item_suggestion_multiple_contents (content is
 * the LinearLayout of content lines). Fields a layout lacks stay null.
 */
public final class ActivitySplashBinding implements ViewBinding {
  // Selects which of the merged layouts this binding describes.
  public final int variant;

  public final @NonNull View root;

  public final LoadingIndicatorView loadingIndicator;

  /**
   * An AppCompatTextView in variant 1, a LinearLayout in variant 2 and null in variant 0, so a
   * cast made without checking variant can fail.
   */
  public final Object content;

  public final AppCompatTextView tvNote;

  public final AppCompatTextView tvShortcut;

  public final AppCompatTextView tvTime;

  public ActivitySplashBinding(@NonNull final ConstraintLayout root,
      @NonNull final Guideline guideline2, @NonNull final Guideline guideline3,
      @NonNull final AppCompatImageView imageView,
      @NonNull final LoadingIndicatorView loadingIndicator) {
    // The guidelines and image view are required by the signature but not stored.
    this(0, root, loadingIndicator, null, null, null, null);
  }

  public ActivitySplashBinding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatTextView tvContent, @NonNull final AppCompatTextView tvNote,
      @NonNull final AppCompatTextView tvShortcut, @NonNull final AppCompatTextView tvTime) {
    this(1, root, null, tvContent, tvNote, tvShortcut, tvTime);
  }

  public ActivitySplashBinding(@NonNull final LinearLayout root,
      @NonNull final LinearLayout contentsList, @NonNull final AppCompatTextView tvNote,
      @NonNull final AppCompatTextView tvShortcut, @NonNull final AppCompatTextView tvTime) {
    this(2, root, null, contentsList, tvNote, tvShortcut, tvTime);
  }

  /**
   * The parameters are unannotated, so nulls enter only here, and only for the fields the calling
   * constructor leaves out.
   */
  private ActivitySplashBinding(final int variant, final View root,
      final LoadingIndicatorView loadingIndicator, final Object content,
      final AppCompatTextView tvNote, final AppCompatTextView tvShortcut,
      final AppCompatTextView tvTime) {
    this.variant = variant;
    this.root = root;
    this.loadingIndicator = loadingIndicator;
    this.content = content;
    this.tvNote = tvNote;
    this.tvShortcut = tvShortcut;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
