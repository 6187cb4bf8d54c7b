/*
 * Holds the settings screen's views as final, non-null fields, assigned once by the constructor,
 * with getRoot returning the outer LinearLayout; seven of the fields are LinearLayout rows, told
 * apart only by name.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** Binds activity_setting: one row per setting, the share button and the toolbar. */
public final class ActivitySettingBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  /**
   * shareButton is the only MaterialButton here, so only it gives the MaterialButton API.
   */
  public final @NonNull MaterialButton shareButton;

  public final @NonNull LinearLayout appearanceLayout;

  public final @NonNull LinearLayout backupAndRestoreLayout;

  public final @NonNull LinearLayout contactLayout;

  public final @NonNull LinearLayout expansionLayout;

  public final @NonNull LinearLayout helpLayout;

  public final @NonNull LinearLayout hintPopUpLayout;

  public final @NonNull LinearLayout languageLayout;

  public final @NonNull MaterialToolbar toolbar;

  public final @NonNull TextView languageNameView;

  /**
   * The seven row parameters are all LinearLayout and the last two are both TextView, so a
   * reordered call still compiles; languageNameView takes the final argument.
   */
  public ActivitySettingBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton shareButton, @NonNull final LinearLayout appearanceLayout,
      @NonNull final LinearLayout backupAndRestoreLayout, @NonNull final LinearLayout contactLayout,
      @NonNull final LinearLayout expansionLayout, @NonNull final LinearLayout helpLayout,
      @NonNull final LinearLayout hintPopUpLayout, @NonNull final LinearLayout languageLayout,
      @NonNull final MaterialToolbar toolbar, @NonNull final TextView languageLabelView,
      @NonNull final TextView languageNameView) {
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.appearanceLayout = appearanceLayout;
    this.backupAndRestoreLayout = backupAndRestoreLayout;
    this.contactLayout = contactLayout;
    this.expansionLayout = expansionLayout;
    this.helpLayout = helpLayout;
    this.hintPopUpLayout = hintPopUpLayout;
    this.languageLayout = languageLayout;
    // This field is toolbar, not toolBar as in the other bindings here.
    this.toolbar = toolbar;
    this.languageNameView = languageNameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot returns rootView, the container of every row, not any of the rows themselves.
    return rootView;
  }
}
