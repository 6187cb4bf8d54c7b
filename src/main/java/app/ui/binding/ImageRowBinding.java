/*
 * Holds a LinearLayout row with a title TextView, a ShapeableImageView and an ImageButton; the
 * three getters expose the same views under alternate names, so both naming styles reach one
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageRowBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull ImageButton button;

  public final @NonNull ShapeableImageView image;

  public final @NonNull TextView title;

  public ImageRowBinding(@NonNull final LinearLayout rootView, @NonNull final ImageButton button,
      @NonNull final ShapeableImageView image, @NonNull final TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The names the blacklist adapter reads: tv_app_name, iv_app_icon and ib_remove.
  @NonNull
  public TextView getTvAppName() {
    return title;
  }

  @NonNull
  public ShapeableImageView getIvAppIcon() {
    // Each getter returns the stored field itself, so a change made through getIvAppIcon shows on
    // image, and the reverse.
    return image;
  }

  @NonNull
  public ImageButton getIbRemove() {
    return button;
  }
}
