/*
 * Wraps ViewPager with a switch that, when off, stops the pager from intercepting or handling
 * touch, so drags no longer change pages; paging starts enabled.
 */
package com.user.yamaha.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class DeactivatedViewPager extends ViewPager {

    public boolean pagingEnabled;

    public DeactivatedViewPager(Context context, AttributeSet attr) {
        super(context, attr);
        if (context == null) {
            Intrinsics.throwJavaNpe("context");
            throw null;
        }
        this.pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // With paging off, super is never called and false is returned, so touch events pass
        // through unhandled.
        return pagingEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return pagingEnabled && super.onTouchEvent(motionEvent);
    }

    public final void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
