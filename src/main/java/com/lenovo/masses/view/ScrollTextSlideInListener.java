/*
 * Drives each slide-in step of ScrollTextView. When the animation starts, it shows the next text.
 * When it ends, it schedules the slide-out runnable 5000 ms later, so each text stays still for
 * five seconds.
 */
package com.lenovo.masses.view;

import android.view.View;
import android.view.animation.Animation;

final class ScrollTextSlideInListener implements Animation.AnimationListener
{
    final ScrollTextSlideInRunnable owner;

    ScrollTextSlideInListener(ScrollTextSlideInRunnable slideInRunnable)
    {
        owner = slideInRunnable;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        owner.view.handler.postDelayed(owner.view.slideOutRunnable, 5000L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        // Wrapping the index before use makes the texts cycle; with 3 texts, an index of 3 becomes
        // 0, so the first text shows again.
        owner.view.currentIndex = owner.view.currentIndex % owner.view.texts.length;
        owner.view.textView.setText(owner.view.texts[owner.view.currentIndex]);
        owner.view.textView.setVisibility(View.VISIBLE);
        owner.view.currentIndex++;
    }
}
