/*
 * Groups resource attribute IDs into two arrays, one for bullet layouts and one for text view
 * marker styling.
 */
package attrs;

import com.prirolio.new_base.R;

public final class Attrs {

  public static final int[] BulletLayout = {R.attr.bulletContent, R.attr.bulletLabel};

  public static final int[] TextViewMarker = {R.attr.markerBackground, R.attr.markerBackgroundLeft, R.attr.markerBackgroundMid, R.attr.markerBackgroundRight, R.attr.markerHorizontalPadding, R.attr.markerVerticalPadding};
}
