package com.lenovo.masses;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part: on a phone a frame's time passes between two steps of a scroll. Robolectric's
 * clock stands still while the looper runs its due messages, so a scroll that posts its next step
 * at once (Gallery's fling, which the main screen's ad carousel starts) would never end; here each
 * step counts one frame (16 ms) of the scroll's time.
 */
@Implements(Scroller.class)
public class ScrollerFrameShadow {

	@RealObject
	private Scroller scroller;

	@Implementation
	protected boolean computeScrollOffset() {
		ScrollerReflector real = reflector(ScrollerReflector.class, scroller);
		// Moving the start 16 ms back makes each call see one more frame. A 250 ms scroll ends
		// after 16 calls (250 / 16 = 15.6) even with the clock standing still.
		real.setStartTime(real.getStartTime() - 16);
		// Direct runs Scroller's own method instead of this shadow again.
		return real.computeScrollOffset();
	}

	@ForType(Scroller.class)
	interface ScrollerReflector {
		@Accessor("mStartTime")
		long getStartTime();

		@Accessor("mStartTime")
		void setStartTime(long time);

		@Direct
		boolean computeScrollOffset();
	}
}
