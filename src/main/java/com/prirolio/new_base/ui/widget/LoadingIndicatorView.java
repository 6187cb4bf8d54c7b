/*
 * Draws a spinner of twelve rounded bars fanned in a circle and animates it by changing their
 * alpha. The constructor builds, sizes, adds and rotates the bars in separate passes over bars.
 * animateStep then runs as a self-rescheduling task on handler every 60 ms while running is true,
 * lighting the bar for the current frame and fading the three before it. frame and bars are the
 * state these steps share.
 */
package com.prirolio.new_base.ui.widget;

import app.ui.span.RoundedBackgroundView;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public final class LoadingIndicatorView extends RelativeLayout {
    public static final int INITIAL_FRAME = 0;
    /**
     * Index of the brightest bar, cycling 0 to 11; animateStep advances it once per tick.
     */
    public int frame;
    /**
     * Built with the no-argument Handler constructor, so ticks run on the looper of the thread
     * that created the view.
     */
    public Handler handler = new Handler();
    /**
     * animateStep posts this task again itself, which keeps the loop going while running stays
     * true.
     */
    public Runnable tickTask = this::animateStep;
    public ArrayList<RoundedBackgroundView> bars = new ArrayList();
    public int barCount = 12;
    public float radius = 60.0F;
    /**
     * Gate for animateStep: when it is false, the tick returns without touching alpha or posting
     * again.
     */
    public boolean running;

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int createCount = this.barCount;
        for (int i = 0; i < createCount; i++) {
            Context barContext = getContext();
            // With the default radius of 60, the corner radius is 6.
            float barRadius = this.radius / 10.0F;
            RoundedBackgroundView bar = new RoundedBackgroundView(barContext, barRadius);
            this.bars.add(bar);
        }

        int layoutCount = this.barCount;
        for (int i = 0; i < layoutCount; i++) {
            View bar = this.bars.get(i);
            bar.setId(RelativeLayout.generateViewId());
            float barRadius = this.radius;
            // Bar size derives from radius: 60 / 7 truncates to 8 pixels wide, and 60 / 2 gives 30
            // tall. These sizes are fixed here, so a later setRadius does not resize existing
            // bars.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (barRadius / 7.0F), (int) (barRadius / 2.0F));
            params.addRule(10);
            params.addRule(14);
            bar.setLayoutParams(params);
        }

        int addCount = this.barCount;
        for (int i = 0; i < addCount; i++) {
            addView(this.bars.get(i));
        }

        // Fans the bars out in 30-degree steps around the pivot.
        int size = this.bars.size();
        int angle = 0;
        for (int i = 0; i < size; i++) {
            View bar = this.bars.get(i);
            float barRadius = this.radius;
            // For radius 60 the pivot (radius / 10, radius) lies at 6, 60 in the bar's own
            // coordinates, below the 30-pixel bar. The bars therefore spread around a common
            // center instead of spinning in place. Zero duration with fill-after holds each bar at
            // its final angle, and twelve bars at 30-degree steps cover 0 to 330.
            RotateAnimation animation = new RotateAnimation(0.0F, angle, barRadius / 10.0F, barRadius);
            animation.setDuration(0L);
            animation.setFillAfter(true);
            bar.setAnimation(animation);
            animation.start();
            angle += 30;
        }
    }

    public final void animateStep() {
        if (this.running) {
            ArrayList<RoundedBackgroundView> bars = this.bars;
            int size = bars.size();

            // Every bar is first reset to the base alpha of 0.5, so only the four chosen below
            // stand out.
            for (int i = 0; i < size; i++) {
                View bar = this.bars.get(i);
                bar.setAlpha(0.5F);
            }

            if (this.running) {
                // The current bar is fully lit, the three before it fade out.
                int[] order;
                // Example: frame 3 gives order 3, 2, 1, 0, lit at alpha 1.0, 0.875, 0.75 and
                // 0.625. Frames 0 to 2 wrap around to bars 11, 10 and 9, and the default branch
                // serves frame 11.
                switch (this.frame) {
                    case 0:
                        order = this.buildBarOrder(0, 11, 10, 9);
                        break;
                    case 1:
                        order = this.buildBarOrder(1, 0, 11, 10);
                        break;
                    case 2:
                        order = this.buildBarOrder(2, 1, 0, 11);
                        break;
                    case 3:
                        order = this.buildBarOrder(3, 2, 1, 0);
                        break;
                    case 4:
                        order = this.buildBarOrder(4, 3, 2, 1);
                        break;
                    case 5:
                        order = this.buildBarOrder(5, 4, 3, 2);
                        break;
                    case 6:
                        order = this.buildBarOrder(6, 5, 4, 3);
                        break;
                    case 7:
                        order = this.buildBarOrder(7, 6, 5, 4);
                        break;
                    case 8:
                        order = this.buildBarOrder(8, 7, 6, 5);
                        break;
                    case 9:
                        order = this.buildBarOrder(9, 8, 7, 6);
                        break;
                    case 10:
                        order = this.buildBarOrder(10, 9, 8, 7);
                        break;
                    default:
                        order = this.buildBarOrder(11, 10, 9, 8);
                }

                int length = order.length;
                float alpha = 1.0F;

                for (int i = 0; i < length; i++) {
                    int barIndex = order[i];
                    // bars must hold at least twelve entries, since indices up to 11 are used
                    // here; a shorter list given to setArrBars throws at this line.
                    View bar = this.bars.get(barIndex);
                    bar.setAlpha(alpha);
                    alpha -= 0.125F;
                }

                this.invalidate();
                ++this.frame;
                // Wraps after 11, so the cycle repeats every twelve ticks: 720 ms at 60 ms each.
                if (this.frame > 11) {
                    this.frame = 0;
                }
            }

            Handler handler = this.handler;
            Runnable tickTask = this.tickTask;
            // Rescheduled only inside the running check, so clearing running stops the loop after
            // the current tick.
            handler.postDelayed(tickTask, 60L);
        }

    }

    /**
     * Packs the lit bars newest first; the caller fades them by their position in the array.
     */
    public final int[] buildBarOrder(int first, int second, int third, int fourth) {
        int[] order = new int[]{first, second, third, fourth};
        return order;
    }

    public final ArrayList<RoundedBackgroundView> getArrBars() {
        return this.bars;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setArrBars(ArrayList<RoundedBackgroundView> bars) {
        // Replaces the list only. The views already added to this layout stay in place, and
        // animateStep then sets alpha on the new list's entries.
        this.bars = bars;
    }

    public final void setRadius(float radius) {
        // Only stores the value. The constructor has already used radius for every bar's size and
        // pivot.
        this.radius = radius;
    }
}
