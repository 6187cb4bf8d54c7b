/*
 * Holds the help slider's views as final, non-null fields, each set once by the constructor;
 * getRoot gives the outer LinearLayout that contains them all.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator3;

/** Binds activity_help_slider: the pager, its page indicator, the next button and the toolbar. */
public final class ActivityHelpSliderBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull MaterialButton btnNext;

  public final @NonNull CircleIndicator3 indicatorView;

  public final @NonNull MaterialToolbar toolBar;

  public final @NonNull ViewPager2 vpSlider;

  /**
   * Each of the four child parameters has its own type, so passing them out of order fails to
   * compile instead of binding the wrong view.
   */
  public ActivityHelpSliderBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton btnNext, @NonNull final CircleIndicator3 indicatorView,
      @NonNull final MaterialToolbar toolBar, @NonNull final ViewPager2 vpSlider) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.indicatorView = indicatorView;
    this.toolBar = toolBar;
    this.vpSlider = vpSlider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same rootView is returned on every call.
    return rootView;
  }
}
