/*
 * Image view that is panned with one finger and resized with a two-finger pinch by moving its own
 * frame on screen. onTouchEvent switches between NONE, DRAG and ZOOM modes. Drags move the view
 * only along an axis where it covers the whole screen, and pinches grow or shrink the frame in
 * small steps while keeping fitted edges pinned to the screen. A shrink that leaves neither axis
 * covered starts ZoomAnimTask when a finger lifts; it grows the frame on a worker thread and posts
 * each frame to the UI thread. A one-finger tap that does not move is reported to the callback.
 */
package com.lenovo.masses.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lenovo.masses.domain.CallBack;

@SuppressLint("FloatMath")
public final class ZoomImageView extends ImageView {

    /**
     * Used only to post animation frames to the UI thread, so it must be set before a shrinking
     * pinch ends.
     */
    private Activity activity;
    /**
     * Receives complete("") after a still tap; it may stay null.
     */
    private CallBack callBack;
    private ZoomAnimTask animTask;
    /**
     * Bounds from the first onLayout; -1 in boundTop marks them as not yet recorded. ZoomAnimTask
     * clamps its growing frame to these four values.
     */
    private int boundTop = -1;
    private int boundRight = -1;
    private int boundBottom = -1;
    private int boundLeft = -1;
    /**
     * Finger spacing at the last applied zoom step, so each step scales relative to the one before
     * rather than to the gesture's start.
     */
    private float startDistance;
    private float currentDistance;
    /**
     * Finger position inside the view at touch-down, subtracted from raw points so the same spot
     * stays under the finger.
     */
    private int touchOffsetX;
    private int touchOffsetY;
    /**
     * Raw point of the previous event; a drag move positions the view from it before storing the
     * current point.
     */
    private int lastRawX;
    private int lastRawY;
    /**
     * Raw point at touch-down, compared at ACTION_UP to tell a tap from a drag.
     */
    private int downRawX;
    private int downRawY;
    private float scale;
    /**
     * Spacing changes of this many pixels or fewer apply no step and leave startDistance as it is.
     */
    private float zoomThreshold = 5;
    private TouchMode touchMode = TouchMode.NONE;

    /**
     * Set from the bitmap in setImageBitmap; while zero, growing is blocked.
     */
    private int maxWidth;
    private int minWidth;
    private int bitmapWidth;

    private int frameLeft;
    private int frameTop;
    private int frameRight;
    private int frameBottom;

    /**
     * Supplied by the caller; the fit flags and the drag clamps compare edges against it.
     */
    private int screenHeight;
    private int screenWidth;

    /**
     * True while the frame spans the whole screen height or width; drags move the view only along
     * a fitted axis.
     */
    private boolean verticalFit = false;
    private boolean horizontalFit = false;
    private boolean needsAnimation = false;

    /**
     * NONE between gestures, DRAG after the first finger goes down, ZOOM once a second finger
     * joins.
     */
    private enum TouchMode {
        NONE, DRAG, ZOOM
    }

    public ZoomImageView(Context context) {
        super(context);
    }

    public final void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public final void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    @Override
    public final void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A null bitmap fails here. Example: a 400 px wide bitmap allows widths from 200 to 1200
        // px.
        this.bitmapWidth = bitmap.getWidth();
        this.maxWidth = (bitmapWidth * 3);
        this.minWidth = (bitmapWidth / 2);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Drag calls layout(), which can run onLayout again; the sentinel keeps only the first
        // bounds.
        if (boundTop == -1) {
            boundTop = top;
            boundLeft = left;
            boundBottom = bottom;
            boundRight = right;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index, so multi-touch down and up events match their case
        // labels.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                touchMode = TouchMode.DRAG;
                lastRawX = (int) event.getRawX();
                downRawX = lastRawX;
                lastRawY = (int) event.getRawY();
                downRawY = lastRawY;
                touchOffsetX = (int) event.getX();
                touchOffsetY = lastRawY - getTop();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Only reaching exactly two pointers starts a zoom; a third finger leaves the mode
                // and startDistance as they are.
                if (event.getPointerCount() == 2) {
                    touchMode = TouchMode.ZOOM;
                    startDistance = calculateDistance(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == TouchMode.DRAG) {
                    // Candidate frame from the previous raw point minus the finger offset, keeping
                    // the current size.
                    int currentX = lastRawX - touchOffsetX;
                    int currentX2 = (lastRawX + getWidth()) - touchOffsetX;
                    int currentY = lastRawY - touchOffsetY;
                    int currentY2 = (lastRawY - touchOffsetY) + getHeight();

                    // A fitted axis may not show a gap: a left edge at or past 0 is pinned to 0,
                    // and a right edge at or inside screenWidth is pinned there. Example: width
                    // 1500, screen 1080, candidate left -600 gives right 900, so the frame becomes
                    // -420 to 1080.
                    if (horizontalFit) {
                        if (currentX >= 0) {
                            currentX = 0;
                            currentX2 = getWidth();
                        }

                        if (currentX2 <= screenWidth) {
                            currentX = screenWidth - getWidth();
                            currentX2 = screenWidth;
                        }
                    } else {
                        // An unfitted axis keeps its current position.
                        currentX = getLeft();
                        currentX2 = getRight();
                    }

                    if (verticalFit) {
                        if (currentY >= 0) {
                            currentY = 0;
                            currentY2 = getHeight();
                        }

                        if (currentY2 <= screenHeight) {
                            currentY = screenHeight - getHeight();
                            currentY2 = screenHeight;
                        }
                    } else {
                        currentY = getTop();
                        currentY2 = getBottom();
                    }

                    // With neither axis fitted the view stays put.
                    if (horizontalFit || verticalFit) {
                        layout(currentX, currentY, currentX2, currentY2);
                    }

                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                } else if (touchMode == TouchMode.ZOOM) {

                    currentDistance = calculateDistance(event);
                    if (Math.abs(currentDistance - startDistance) > zoomThreshold) {
                        scale = currentDistance / startDistance;
                        float currentWidth = Math.abs(1.0f - scale);
                        // Example: spacing from 200 to 220 gives scale 1.1 and a fraction of 0.1;
                        // at width 800, deltaX is 80 / 4 = 20, so each side moves 20 px and the
                        // width becomes 840.
                        int deltaX = ((int) (getWidth() * currentWidth)) / 4;
                        int deltaY = ((int) (getHeight() * currentWidth)) / 4;

                        // The limit is checked before growing, so the last step can pass maxWidth
                        // by up to two deltas.
                        if (scale > 1.0f && getWidth() <= maxWidth) { // Scale up

                            frameLeft = getLeft() - deltaX;
                            frameTop = getTop() - deltaY;
                            frameRight = getRight() + deltaX;
                            frameBottom = getBottom() + deltaY;

                            setFrame(frameLeft, frameTop, frameRight, frameBottom);

                            // An axis counts as fitted once the frame covers the whole screen
                            // along it.
                            if ((frameTop <= 0) && (frameBottom >= screenHeight)) {
                                verticalFit = true;
                            } else {
                                verticalFit = false;
                            }

                            if ((frameLeft <= 0) && (frameRight >= screenWidth)) {
                                horizontalFit = true;
                            } else {
                                horizontalFit = false;
                            }

                        } else if (scale < 1.0f && getWidth() >= minWidth) { // scale
                            // down

                            frameLeft = getLeft() + deltaX;
                            frameTop = getTop() + deltaY;
                            frameRight = getRight() - deltaX;
                            frameBottom = getBottom() - deltaY;

                            // While fitted, a shrink that would open a gap at the top moves to the
                            // bottom, which takes the full 2 * deltaY. If the bottom then ends
                            // above screenHeight, it is pinned there and the axis stops being
                            // fitted.
                            if (verticalFit) {
                                if (frameTop > 0) {
                                    frameTop = 0;
                                    frameBottom = getBottom() - (2 * deltaY);

                                    if (frameBottom < screenHeight) {
                                        frameBottom = screenHeight;
                                        verticalFit = false;
                                    }
                                }
                            }

                            // The mirror case for a gap at the bottom; an axis unfitted just above
                            // skips it.
                            if (verticalFit) {
                                if (frameBottom < screenHeight) {
                                    frameBottom = screenHeight;
                                    frameTop = getTop() + (2 * deltaY);
                                    if (frameTop > 0) {
                                        frameTop = 0;
                                        verticalFit = false;
                                    }
                                }
                            }

                            // The same rules across, but with >= and <=, so an edge lying exactly
                            // on the screen border also counts as a gap.
                            if (horizontalFit) {
                                if (frameLeft >= 0) {
                                    frameLeft = 0;
                                    frameRight = getRight() - (2 * deltaX);
                                    if (frameRight <= screenWidth) {
                                        frameRight = screenWidth;
                                        horizontalFit = false;
                                    }
                                }
                            }

                            if (horizontalFit) {
                                if (frameRight <= screenWidth) {
                                    frameRight = screenWidth;
                                    frameLeft = getLeft() + (2 * deltaX);
                                    if (frameLeft >= 0) {
                                        frameLeft = 0;
                                        horizontalFit = false;
                                    }
                                }
                            }

                            // Both branches apply the frame; only losing both fits marks the
                            // grow-back animation for when a finger lifts.
                            if (horizontalFit || verticalFit) {
                                setFrame(frameLeft, frameTop, frameRight, frameBottom);
                            } else {
                                setFrame(frameLeft, frameTop, frameRight, frameBottom);
                                needsAnimation = true;
                            }
                        }
                        // The next step is measured from here, so a pinch is applied as a chain of
                        // small steps.
                        startDistance = currentDistance;
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one pinch finger ends the gesture, and the finger left down does not
                // drag.
                touchMode = TouchMode.NONE;
                if (needsAnimation) {
                    // Starts from the current size and position and grows until the width passes
                    // screenWidth.
                    animTask = new ZoomAnimTask(screenWidth, getWidth(), getHeight());
                    animTask.setBounds(getLeft(), getTop(), getRight(), getBottom());
                    animTask.execute();
                    needsAnimation = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (touchMode == TouchMode.DRAG) {
                    // Counts as a tap only when the screen shift since touch-down is under 1 px
                    // in either direction, across and down.
                    if (Math.abs((int) event.getRawX() - downRawX) < 1 && Math.abs((int) event.getRawY() - downRawY) < 1
                            && this.callBack != null) {
                        this.callBack.complete("");
                    }
                }
                touchMode = TouchMode.NONE;
                break;

            default:
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    @SuppressLint("FloatMath")
    private static float calculateDistance(final MotionEvent event) {
        final float currentX = event.getX(0) - event.getX(1);
        final float currentY = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(currentX * currentX + currentY * currentY);
    }

    // Grows the view back step by step until it reaches the screen width
    final class ZoomAnimTask extends AsyncTask {

        private int left;
        private int top;
        private int right;
        private int bottom;
        private int screenWidth;
        private int currentWidth;
        /**
         * Pixels added to each side per frame across; the vertical step is scaled by the aspect
         * ratio so the frame keeps its shape.
         */
        private float initialStep = 8;
        private float aspectRatio;
        private float stepX, stepY;

        @Override
        protected final Object doInBackground(final Object... params) {
            return animate();
        }

        @Override
        protected final void onProgressUpdate(Object... values) {
            publishBounds((Integer[]) values);
        }

        public final void setBounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public ZoomAnimTask(int screenWidth, int currentWidth, int currentHeight) {
            this.screenWidth = screenWidth;
            this.currentWidth = currentWidth;
            // Example: a 540 x 720 view gives a ratio of 1.333, so stepX is 8 and stepY is about
            // 10.67.
            this.aspectRatio = currentHeight / (float) currentWidth;
            this.stepX = this.initialStep;
            this.stepY = this.aspectRatio * this.initialStep;
        }

        private Void animate() {

            // currentWidth grows by 16 per frame whatever the clamping does; from 540 toward a
            // 1080 screen that is 34 frames, each followed by a 10 ms sleep.
            while (currentWidth <= screenWidth) {

                left = (int) (left - stepX);
                top = (int) (top - stepY);
                right = (int) (right + stepX);
                bottom = (int) (bottom + stepY);
                currentWidth = (int) (currentWidth + 2 * stepX);
                // Clamping keeps the animation from pushing any edge past the first layout bounds.
                left = Math.max(left, boundLeft);
                top = Math.max(top, boundTop);
                right = Math.min(right, boundRight);
                bottom = Math.min(bottom, boundBottom);

                publishBounds(left, top, right, bottom);

                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            return null;
        }

        /**
         * setFrame must run on the UI thread, so each frame is wrapped in a FrameUpdateRunnable
         * and posted through the activity.
         */
        private void publishBounds(Integer... value) {
            super.onProgressUpdate(value);
            activity.runOnUiThread(new FrameUpdateRunnable(this, value));
        }

        // Applies the given bounds to the enclosing view
        final void applyFrame(Integer[] bounds) {
            // Indices 0 to 3 hold left, top, right and bottom, in the order animate publishes
            // them.
            setFrame(bounds[0], bounds[1], bounds[2], bounds[3]);
        }
    }
}
