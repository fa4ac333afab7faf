/*
 * Starts a slide-out on the ScrollTextView: a vertical move from its own position to one view
 * height above, lasting animDuration. Its listener hides the text and schedules the next slide-in.
 */
package com.lenovo.masses.view;

import android.view.animation.TranslateAnimation;

final class ScrollTextSlideOutRunnable implements Runnable
{
    final ScrollTextView view;

    ScrollTextSlideOutRunnable(ScrollTextView scrollTextView)
    {
        view = scrollTextView;
    }

    @Override
    public final void run()
    {
        int height = view.viewHeight * -1;
        TranslateAnimation translateanimation = new TranslateAnimation(0.0F,
                0.0F, 0, height);
        translateanimation.setDuration(view.animDuration);
        translateanimation
                .setAnimationListener(new ScrollTextSlideOutListener(this));
        view.startAnimation(translateanimation);
    }
}
