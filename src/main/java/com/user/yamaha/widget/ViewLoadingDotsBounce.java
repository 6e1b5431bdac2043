/*
 * Draws three circular dots in equal-width cells and bounces them in a staggered loop as a loading
 * indicator. The dot colour is taken from a colour background set on the view, or gray otherwise,
 * and the view's own background is then cleared. On the first layout pass the dots are sized from
 * the view's width, and one looping animator per dot is started. The animators are stopped when
 * the view leaves the window.
 */
package com.user.yamaha.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ViewLoadingDotsBounce extends LinearLayout {
    /**
     * A single drawable is the background of all three dots, so its colour and shape apply to
     * every dot.
     */
    public final GradientDrawable dotShape = new GradientDrawable();
    public ObjectAnimator[] bounceAnimators = new ObjectAnimator[3];
    public ImageView[] dotViews;
    /**
     * Guards the one-time sizing and animator setup in onLayout. Resetting it through
     * setOnLayoutReach makes the next layout pass size the dots again and create new animators.
     */
    public boolean layoutReached;

    public ViewLoadingDotsBounce(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The super constructor has already applied the XML attributes, so a colour background
        // declared in layout becomes the dot colour.
        Drawable background = this.getBackground();
        int dotDefaultColor = Color.GRAY;
        if (background instanceof ColorDrawable) {
            dotDefaultColor = ((ColorDrawable) background).getColor();
        }

        this.setBackgroundColor(Color.TRANSPARENT);
        this.removeAllViews();
        this.dotViews = new ImageView[3];
        this.dotShape.setShape(GradientDrawable.OVAL);
        this.dotShape.setColor(dotDefaultColor);
        // The 200 by 200 intrinsic size applies only until onLayout gives the dots explicit layout
        // params.
        this.dotShape.setSize(200, 200);
        // Zero width with weight 1 splits the row's width equally among the three cells.
        LayoutParams containerParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        containerParams.weight = 1.0F;
        LinearLayout[] containers = new LinearLayout[3];

        for (int i = 0; i < 3; ++i) {
            containers[i] = new LinearLayout(this.getContext());
            containers[i].setGravity(Gravity.CENTER);
            containers[i].setLayoutParams(containerParams);
            this.dotViews[i] = new ImageView(this.getContext());
            this.dotViews[i].setBackgroundDrawable(this.dotShape);
            containers[i].addView(this.dotViews[i]);
            this.addView(containers[i]);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!this.layoutReached) {
            this.layoutReached = true;
            // Each dot is a square one fifth of the width, so a width of 600 gives 120 by 120. One
            // params object is shared by all three dots.
            LayoutParams dotsParams = new LayoutParams(this.getWidth() / 5, this.getWidth() / 5);

            int i;
            for (i = 0; i < 3; ++i) {
                this.dotViews[i].setLayoutParams(dotsParams);
            }

            for (i = 0; i < 3; ++i) {
                if (dotViews[i] != null) {
                    // Each dot starts at +height/6, and the animator moves it to -height/6. With a
                    // height of 300, that is from 50 to -50 and back.
                    dotViews[i].setTranslationY((float) this.getHeight() / 6);
                }
                PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, (float) (-this.getHeight()) / (float) 6);
                PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0F);
                this.bounceAnimators[i] = ObjectAnimator.ofPropertyValuesHolder(this.dotViews[i], translationX, translationY);
                this.bounceAnimators[i].setRepeatCount(ValueAnimator.INFINITE);
                // REVERSE with INFINITE repeats makes each 500 ms leg alternate up and down
                // without end.
                this.bounceAnimators[i].setRepeatMode(ValueAnimator.REVERSE);
                this.bounceAnimators[i].setDuration(500L);
                // The start delays are 0, 166 and 332 ms, which makes the dots rise one after
                // another.
                this.bounceAnimators[i].setStartDelay((long) (166 * i));
                this.bounceAnimators[i].start();
            }

        }
    }

    public final boolean getOnLayoutReach() {
        return this.layoutReached;
    }

    public final void setOnLayoutReach(boolean onLayoutReach) {
        this.layoutReached = onLayoutReach;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        for (int i = 0; i < 3; ++i) {
            // animators only exist after the first layout pass
            if (this.bounceAnimators[i] != null && this.bounceAnimators[i].isStarted()) {
                // Listeners are removed first so that ending the animation fires no callbacks. The
                // animator then jumps to its end value and is cancelled.
                this.bounceAnimators[i].removeAllListeners();
                this.bounceAnimators[i].end();
                this.bounceAnimators[i].cancel();
            }
        }

    }
}
