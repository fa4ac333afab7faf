package com.lenovo.masses.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that flips the view 180 degrees around the Y axis.
 * 
 */
public final class FlipAnimation extends Animation
{
    private final float pivotX;
    private final float pivotY;
    private final boolean forward;
    /**
     * Zero depth means the Z translation below always stays at 0.
     */
    private final float depthZ = 0.0f;
    private Camera camera;
    private FlipListener listener;

    /**
     * Creates a new animation that will flip the View it is applied to 180
     * degrees with the specified parameters.
     * 
     * @param x
     *            The X axis coordinate of the center of rotation
     * @param y
     *            The Y axis coordinate of the center of rotation
     */
    public FlipAnimation(float x, float y)
    {
        pivotX = x;
        pivotY = y;
        // Always true here, so the rotation runs from 0 to 180 degrees.
        forward = true;
        // Duration is 800 ms.
        setDuration(800);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    /**
     * Set a listener that is notified of the animation's progress on every
     * frame.
     * 
     * @param flipListener
     *            The listener object to set
     */
    public void setListener(FlipListener flipListener)
    {
        listener = flipListener;
    }

    /**
     * Applies the transformation to the current View. We rotate the View to the
     * appropriate angle and perform a depth translation (Z axis) based on time.
     */
    @Override
    protected void applyTransformation(float interpolatedTime,
            Transformation transformation)
    {
        if ( listener != null )
            listener.onProgress(interpolatedTime);
        float fromDegrees;
        float toDegrees;
        if ( forward )
            fromDegrees = 0;
        else
            fromDegrees = 360;
        toDegrees = 180;

        float degrees = fromDegrees
                + ((toDegrees - fromDegrees) * interpolatedTime);
        float rotation = degrees;
        // After halfway the angle is shifted by -180 so the back half shows the view un-mirrored;
        // e.g. at t=0.75, 135° becomes -45°.
        if ( interpolatedTime > 0.5F )
            rotation = degrees - 180F;
        // The depth peaks at the midpoint: t=0.5 gives depthZ*0.5 and both ends give 0.
        float depth = depthZ * (0.5F - Math.abs(interpolatedTime - 0.5F));
        Matrix matrix = transformation.getMatrix();
        camera.save();
        camera.translate(0.0F, 0.0F, depth);
        camera.rotateY(rotation);
        camera.getMatrix(matrix);
        camera.restore();
        // Moves the pivot to the origin before the rotation and back after, so the rotation is
        // centred on (pivotX, pivotY).
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    public interface FlipListener
    {
        void onProgress(float interpolatedTime);
    }
}
