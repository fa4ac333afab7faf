package com.lenovo.masses.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.lenovo.masses.domain.HotArea;
import com.lenovo.masses.utils.HotAreaParser;

import java.io.InputStream;

/**
 * A picture (body or floor map) with tap areas read from an XML file. The picture is fitted and
 * centred in the view and can be dragged; a tap inside an area sends what=1 with that HotArea to
 * the click handler.
 */
public class HotClickView extends View {

    /**
     * Size of the last laid-out view, written by HotClickLayoutListener.
     */
    static int viewWidth, viewHeight;

    /**
     * Picture to view transform.
     */
    final Matrix matrix = new Matrix();

    /**
     * The view point the picture is centred on.
     */
    final PointF pivot = new PointF();

    /**
     * Drag steps go through this handler as what=0 with Float[] {dx, dy} in view pixels.
     */
    private final HotClickHandler moveHandler = new HotClickHandler(this);
    /**
     * The device's scaled touch slop. A move must go farther than this from the down point before
     * it counts as a drag.
     */
    private final int touchSlop;
    private Bitmap bitmap;
    private HotArea root;
    private Handler clickHandler;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public HotClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        getViewTreeObserver().addOnGlobalLayoutListener(new HotClickLayoutListener(this));
    }

    /**
     * Reads the picture and its areas; both streams are read to the end here, because the callers
     * close them. A later call replaces both.
     */
    public void loadHotAreas(InputStream xml, InputStream img, String imgName) {
        // If decoding fails, bitmap is null: nothing is drawn and fitToView leaves the matrix as
        // identity.
        bitmap = BitmapFactory.decodeStream(img);
        root = HotAreaParser.getInstance(getContext()).parseHotArea(xml);
        if (getWidth() > 0) {
            // Already laid out (flip, gender change): fit the new picture now.
            new HotClickLayoutListener(this).onGlobalLayout();
        }
        invalidate();
    }

    public void setClickHandler(Handler handler) {
        clickHandler = handler;
    }

    /**
     * Scales the picture to fit the view and takes the view centre as the pivot.
     */
    void fitToView(PointF pivot) {
        // Reads the static sizes, so every instance fits to the view that was laid out last.
        pivot.set(viewWidth / 2f, viewHeight / 2f);
        // Resets first, so this must run before centerInView, which adds its shift on top of the
        // scale.
        matrix.reset();
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            // Fits while keeping the aspect ratio. A 1080x1920 view and a 540x1200 picture give
            // min(2.0, 1.6) = 1.6.
            float scale = Math.min((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
            matrix.postScale(scale, scale);
        }
    }

    /**
     * Moves the picture so that its centre is on the pivot.
     */
    void centerInView(PointF pivot) {
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        // Continuing the example: the picture becomes 864x1920, so the shift is (540 - 432, 960 -
        // 960) = (108, 0).
        matrix.postTranslate(pivot.x - rect.centerX(), pivot.y - rect.centerY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the slop is passed, the gesture stays a drag until the next ACTION_DOWN.
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Sends the step since the last move, not the total, so every delta is applied
                    // once.
                    moveHandler.obtainMessage(0, new Float[] { x - lastX, y - lastY }).sendToTarget();
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger without a drag counts as a tap at the lift point.
                if (!dragging) {
                    onTap(x, y);
                }
                break;
        }
        // Always true, so the view receives the rest of each gesture after ACTION_DOWN.
        return true;
    }

    /**
     * Maps the view point to picture pixels and sends the area that holds it, if any.
     */
    private void onTap(float x, float y) {
        Matrix inverse = new Matrix();
        // invert fails on a non-invertible matrix, for example a scale of 0 from a view size of 0.
        // Such taps are ignored.
        if (root == null || clickHandler == null || !matrix.invert(inverse)) {
            return;
        }
        float[] pt = { x, y };
        inverse.mapPoints(pt);
        HotArea area = findArea(root, pt[0], pt[1]);
        if (area != null) {
            clickHandler.obtainMessage(1, area).sendToTarget();
        }
    }

    /**
     * The innermost area under the point, searching the children in document order.
     */
    private HotArea findArea(HotArea parent, float x, float y) {
        // Depth first: a child's own areas are checked before the child, and the first match in
        // document order wins.
        for (HotArea child : parent.getAreas()) {
            HotArea inner = findArea(child, x, y);
            if (inner != null) {
                return inner;
            }
            if (child.contains(x, y)) {
                return child;
            }
        }
        return null;
    }
}
