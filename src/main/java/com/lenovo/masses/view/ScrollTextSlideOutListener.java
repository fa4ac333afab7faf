/*
 * Listens to the slide-out animation. On start, it schedules the next slide-in after animDuration,
 * the length of the slide-out itself. On end, it hides the text view.
 */
package com.lenovo.masses.view;

import android.view.View;
import android.view.animation.Animation;

final class ScrollTextSlideOutListener implements Animation.AnimationListener
{
    final ScrollTextSlideOutRunnable owner;

    ScrollTextSlideOutListener(ScrollTextSlideOutRunnable slideOutRunnable)
    {
        owner = slideOutRunnable;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        owner.view.textView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        owner.view.handler.postDelayed(owner.view.slideInRunnable, owner.view.animDuration);
    }
}
