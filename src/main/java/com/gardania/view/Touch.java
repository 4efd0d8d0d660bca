/*
 * Every gesture starts from savedMatrix, and each move recomputes from it, so drag offsets and
 * zoom factors are measured from the gesture's start rather than summed event by event.
 */
package com.gardania.view;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Drag with one finger and pinch-zoom with two, applied to the touched ImageView's matrix.
 */
public class Touch implements View.OnTouchListener {

	private static final int NONE = 0, DRAG = 1, ZOOM = 2;
	private int mode = NONE;
	/**
	 * One matrix per listener instance; attaching the same Touch to several views would share it
	 * between them.
	 */
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private PointF start = new PointF();
	private PointF mid = new PointF();
	private float oldDist;

	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// On the first touch the view's current image matrix is copied before the switch to
			// MATRIX scale type, so the image does not jump.
			if (view.getScaleType() != ScaleType.MATRIX) {
				matrix.set(view.getImageMatrix());
				view.setScaleType(ScaleType.MATRIX);
			}
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// Zoom starts only when the two fingers are more than 10 pixels apart, which also
			// keeps the later division by oldDist away from zero.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// Example: down at (100,100) and a move to (130,90) translate the saved matrix by
				// (30,-10).
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM && spacing(event) > 10f) {
				// Example: oldDist 100 and a current spacing of 150 give a scale of 1.5 about the
				// midpoint recorded at pointer-down.
				float scale = spacing(event) / oldDist;
				matrix.set(savedMatrix);
				matrix.postScale(scale, scale, mid.x, mid.y);
			}
			break;
		}
		// The matrix is written back on every event; returning true keeps the move and up events
		// coming to this listener.
		view.setImageMatrix(matrix);
		return true;
	}

	private float spacing(MotionEvent event) {
		// Distance between pointers 0 and 1; it is only called while a second pointer is down.
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
