/*
 * Starts a slide-in on the ScrollTextView: a vertical move from one view height below up to its
 * own position, lasting animDuration. Its listener sets the text and schedules the slide-out.
 */
package com.lenovo.masses.view;

import android.view.animation.TranslateAnimation;

final class ScrollTextSlideInRunnable implements Runnable
{
    final ScrollTextView view;

    ScrollTextSlideInRunnable(ScrollTextView scrollTextView)
    {
        view = scrollTextView;
    }

    @Override
    public final void run()
    {
        int height = view.viewHeight;
        TranslateAnimation translateanimation = new TranslateAnimation(0.0F,
                0.0F, height, 0);
        translateanimation.setDuration(view.animDuration);
        translateanimation
                .setAnimationListener(new ScrollTextSlideInListener(this));
        view.startAnimation(translateanimation);
    }
}
