/*
 * Pinch-zoom image view: each touch goes to a scale detector whose callback clamps the running
 * zoom to 1..maxZoom. It scales the image matrix by the step ratio around the pinch focus, and
 * falls back to FIT_CENTER at 1.
 */
package com.norbetia.zoomin;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView with pinch-zoom between the fitted picture (1) and maxZoom times it.
 */
public class TouchImageView extends ImageView {

	private float maxZoom = 3f;
	private float zoom = 1f;
	private ScaleGestureDetector detector;

	public TouchImageView(Context context) {
		super(context);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				float old = zoom;
				zoom = Math.max(1f, Math.min(maxZoom, zoom * d.getScaleFactor()));
				if (zoom == 1f) {
					setScaleType(ScaleType.FIT_CENTER);
				} else {
					Matrix matrix = new Matrix(getImageMatrix());
					// The ratio zoom/old follows the clamped value, not the raw factor: at zoom
					// 2.8 a factor of 1.5 clamps to 3, so the matrix grows by only 3/2.8.
					matrix.postScale(zoom / old, zoom / old, d.getFocusX(), d.getFocusY());
					setScaleType(ScaleType.MATRIX);
					setImageMatrix(matrix);
				}
				return true;
			}
		});
	}

	public void setMaxZoom(float maxZoom) {
		this.maxZoom = maxZoom;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		return true;
	}
}
