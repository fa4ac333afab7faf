/*
 * Pans a HotClickView by offsets sent in messages.
 */
package com.lenovo.masses.view;

import android.os.Handler;
import android.os.Message;

final class HotClickHandler extends Handler {

    HotClickHandler(HotClickView hotClickView) {
        view = hotClickView;
    }

    final HotClickView view;

    @Override
    public final void handleMessage(Message message) {
        // message.obj must be a Float array holding at least the x and y offsets, or the cast or
        // index fails.
        Float offsets[] = (Float[]) message.obj;
        view.matrix.postTranslate(offsets[0].floatValue(), offsets[1].floatValue());
        // Invalidating schedules a redraw so the moved matrix shows.
        view.invalidate();
    }
}
