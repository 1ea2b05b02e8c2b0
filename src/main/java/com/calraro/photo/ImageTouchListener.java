/*
 * Pans, pinch-zooms and rotates an ImageView by rebuilding a Matrix on each touch event and
 * setting it as the image matrix. Moves transform a snapshot taken at DOWN or at the second
 * finger's POINTER_DOWN. Lifting any finger ends the gesture. The matrices and points are static
 * and shared by every instance, while mode belongs to each instance.
 */
package com.calraro.photo;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ImageTouchListener implements View.OnTouchListener {
    /**
     * matrix is the live transform and savedMatrix the copy each gesture starts from. Rebuilding
     * from the copy keeps successive moves from compounding.
     */
    public static Matrix matrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();
    static int modeNone = 0;
    static int modeDrag = 1;
    static int modeZoom = 2;
    int mode;
    static PointF startPoint = new PointF();
    static PointF midPoint = new PointF();
    static float oldDistance = 1.0F;
    /**
     * Non-null only between a second finger going down and the next finger lifting. MOVE checks
     * only whether it is null before rotating.
     */
    static float lastEvent[] = null;
    static float oldRotation = 0.0F;
    static float newRotation = 0.0F;

    public ImageTouchListener() {
        mode = modeNone;
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, in the range -180 to 180. For
     * example, pointer 0 at (100,100) and pointer 1 at (0,0) give 45; two pointers are required.
     */
    private static float angleOf(MotionEvent motionevent) {
        double dx = motionevent.getX(0) - motionevent.getX(1);
        double dy = motionevent.getY(0) - motionevent.getY(1);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    /**
     * Pixel distance between the first two pointers. For example, (0,0) and (30,40) give 50.
     */
    private static float spacing(MotionEvent motionevent) {
        float dx = motionevent.getX(0) - motionevent.getX(1);
        float dy = motionevent.getY(0) - motionevent.getY(1);
        return FloatMath.sqrt(dx * dx + dy * dy);
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        ImageView imageview = (ImageView)view;
        String actionNames[] = {
            "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"
        };
        StringBuilder stringbuilder = new StringBuilder();
        int action = MotionEvent.ACTION_MASK & motionevent.getAction();
        stringbuilder.append("event ACTION_" + actionNames[action]);
        if ((action == MotionEvent.ACTION_POINTER_DOWN) || (action == MotionEvent.ACTION_POINTER_UP))
            stringbuilder.append("(pid " + (motionevent.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT) + ")");
        stringbuilder.append("[");
        for (int j = 0; j < motionevent.getPointerCount(); j++) {
            stringbuilder.append("#" + j);
            stringbuilder.append("(pid " + motionevent.getPointerId(j));
            stringbuilder.append(")=" + (int) motionevent.getX(j));
            stringbuilder.append("," + (int) motionevent.getY(j));
            if (j + 1 < motionevent.getPointerCount())
                stringbuilder.append(";");
        }

        stringbuilder.append("]");
        switch (motionevent.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            savedMatrix.set(matrix);
            startPoint.set(motionevent.getX(), motionevent.getY());
            mode = modeDrag;
            break;

        case MotionEvent.ACTION_UP:
        // Once any finger lifts, mode is none, so moves by the remaining finger change nothing
        // until a new DOWN.
        case MotionEvent.ACTION_POINTER_UP:
            lastEvent = null;
            mode = modeNone;
            break;

        case MotionEvent.ACTION_POINTER_DOWN:
            oldDistance = spacing(motionevent);
            // Zoom starts only when the fingers are more than 10 px apart. If they are closer,
            // mode keeps its value, normally drag from the earlier DOWN.
            if (oldDistance > 10F) {
                savedMatrix.set(matrix);
                midPoint.set((motionevent.getX(0) + motionevent.getX(1)) / 2.0F, (motionevent.getY(0) + motionevent.getY(1)) / 2.0F);
                mode = modeZoom;
            }
            lastEvent = new float[4];
            lastEvent[0] = motionevent.getX(0);
            lastEvent[1] = motionevent.getX(1);
            lastEvent[2] = motionevent.getY(0);
            lastEvent[3] = motionevent.getY(1);
            oldRotation = angleOf(motionevent);
            break;

        case MotionEvent.ACTION_MOVE:
            if (mode == modeDrag)
            {
                matrix.set(savedMatrix);
                // The offset is measured from the DOWN point. For example, a start of (100,200)
                // and a current point of (130,180) shift the snapshot by (30,-20).
                matrix.postTranslate(motionevent.getX() - startPoint.x, motionevent.getY() - startPoint.y);
            } else
            if (mode == modeZoom)
            {
                float newDistance = spacing(motionevent);
                // Below 5 px the scale step is skipped. Otherwise a spacing of 150 over an
                // oldDistance of 100 scales by 1.5 about the midpoint.
                if (newDistance > 5F) {
                    matrix.set(savedMatrix);
                    float scale = newDistance / oldDistance;
                    matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                }
                if (lastEvent != null) {
                    newRotation = angleOf(motionevent);
                    float rotation = newRotation - oldRotation;
                    // Adds the angle change since POINTER_DOWN, for example 30 to 50 degrees
                    // rotates by 20, about the view centre computed from the integer-halved
                    // measured size.
                    matrix.postRotate(rotation, imageview.getMeasuredWidth() / 2, imageview.getMeasuredHeight() / 2);
                }
            }
            break;

        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
        default:
        	break;

        }
        // The matrix is applied after every event. Returning true consumes the stream so later
        // MOVE and UP events keep arriving.
        imageview.setImageMatrix(matrix);
        return true;
    }

}
