package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prirolio.new_base.ui.widget.MarkerEditText;

/**
 * Binds an editor screen with two text inputs, three buttons, an image button, a switch, a status
 * text, a toolbar, two frames and two sections.
 */
public final class EditorScreenBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull FrameLayout frame;

  public final @NonNull AppCompatButton button1;

  public final @NonNull AppCompatButton button2;

  public final @NonNull AppCompatButton button3;

  public final @NonNull MarkerEditText markerInput;

  public final @NonNull AppCompatEditText editInput;

  public final @NonNull FrameLayout frame2;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references at once. Visibility
   * set on one member alone can be overridden by the group.
   */
  public final @NonNull Group group;

  public final @NonNull AppCompatImageButton imageButton;

  public final @NonNull LinearLayout sectionOne;

  public final @NonNull LinearLayout sectionTwo;

  public final @NonNull SwitchMaterial switchControl;

  public final @NonNull MaterialToolbar toolbar;

  public final @NonNull AppCompatTextView statusText;

  public EditorScreenBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout frame, @NonNull final AppCompatButton button1,
      @NonNull final AppCompatButton button2, @NonNull final AppCompatButton button3,
      @NonNull final MarkerEditText markerInput, @NonNull final AppCompatEditText editInput,
      @NonNull final FrameLayout frame2, @NonNull final Group group,
      @NonNull final AppCompatImageButton imageButton, @NonNull final LinearLayout container,
      @NonNull final LinearLayout sectionOne,
      @NonNull final LinearLayout sectionTwo, @NonNull final AppCompatTextView textView,
      @NonNull final AppCompatTextView textView2, @NonNull final SwitchMaterial switchControl,
      @NonNull final MaterialToolbar toolbar, @NonNull final AppCompatTextView textView5,
      @NonNull final AppCompatTextView textView6, @NonNull final AppCompatTextView statusText,
      @NonNull final AppCompatTextView textView8) {
    this.rootView = rootView;
    this.frame = frame;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.markerInput = markerInput;
    this.editInput = editInput;
    this.frame2 = frame2;
    this.group = group;
    this.imageButton = imageButton;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    // switchControl is a SwitchMaterial, so its checked state is read and set through the usual
    // CompoundButton methods.
    this.switchControl = switchControl;
    this.toolbar = toolbar;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
