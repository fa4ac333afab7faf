/*
 * Carries one animation frame's bounds from ZoomAnimTask's worker thread to the UI thread, where
 * run hands them to applyFrame.
 */
package com.lenovo.masses.view;

final class FrameUpdateRunnable implements Runnable {

    /**
     * Holds left, top, right and bottom, in that order.
     */
    private final Integer[] bounds;

    FrameUpdateRunnable(ZoomImageView.ZoomAnimTask zoomAnimTask, Integer[] bounds) {
        this.task = zoomAnimTask;
        this.bounds = bounds;
    }

    final ZoomImageView.ZoomAnimTask task;

    @Override
    public final void run() {
        task.applyFrame(bounds);
    }
}
