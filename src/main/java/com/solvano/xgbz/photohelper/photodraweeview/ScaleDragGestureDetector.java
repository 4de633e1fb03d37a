/*
 * Turns a view's raw touch events into drag, fling and pinch-scale callbacks on a single
 * OnGestureListener. onTouchEvent hands every event first to a platform ScaleGestureDetector,
 * which calls this class back for scaling. It then updates which pointer is tracked and then runs
 * the drag logic. A move only becomes a drag once the tracked pointer has gone at least the touch
 * slop from where it started; after that every move reports its delta. A VelocityTracker lives
 * from down until up or cancel, and on release it decides whether a fling is reported.
 */
package com.solvano.xgbz.photohelper.photodraweeview;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class ScaleDragGestureDetector implements  ScaleGestureDetector.OnScaleGestureListener{

	private int activePointerId = INVALID_POINTER_ID;
	/**
	 * Index of the tracked pointer within the current event; recomputed on every event because
	 * indices shift as fingers go down and up.
	 */
	private int activePointerIndex = 0;
	private final float touchSlop;
	private final float minimumFlingVelocity;
	private final OnGestureListener listener;
	private final ScaleGestureDetector scaleDetector;
	/**
	 * Last reported position of the tracked pointer; until a drag starts it stays at the down
	 * point, so the slop is measured from there.
	 */
	float lastX, lastY;
	private static final int INVALID_POINTER_ID = -1;
	/**
	 * Set true once movement passes the slop and reset only on the next ACTION_DOWN.
	 */
	private boolean dragging;
	private VelocityTracker velocityTracker;

	public ScaleDragGestureDetector(Context context,
			OnGestureListener listener) {
		scaleDetector = new ScaleGestureDetector(context, this);
		this.listener = listener;

		final ViewConfiguration configuration = ViewConfiguration.get(context);
		minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
	}
	public boolean isScaling() {
		return scaleDetector.isInProgress();
	}

	public boolean onTouchEvent(MotionEvent event) {
		// The scale detector sees every event before drag handling, so one pinch event can produce
		// both onScale and onDrag.
		scaleDetector.onTouchEvent(event);
		final int action = MotionEventCompat.getActionMasked(event);
		updateActivePointer(action, event);
		handleDragEvent(action, event);
		return true;
	}

	private void updateActivePointer(int action, MotionEvent event) {
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = event.getPointerId(0);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			activePointerId = INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			final int pointerIndex = MotionEventCompat.getActionIndex(event);
			final int pointerId = MotionEventCompat.getPointerId(event,
					pointerIndex);
			if (pointerId == activePointerId) {
				// This was our active pointer going up. Choose a new
				// active pointer and adjust accordingly.
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				activePointerId = MotionEventCompat.getPointerId(event,
						newPointerIndex);
				// Moving the last position to the remaining finger keeps the next drag delta from
				// jumping by the distance between the two fingers.
				lastX = MotionEventCompat.getX(event, newPointerIndex);
				lastY = MotionEventCompat.getY(event, newPointerIndex);
			}
			break;
		}
		// With no tracked pointer, pointer id 0 is looked up instead; an index the event can't
		// read is caught in getActiveX and getActiveY.
		activePointerIndex = MotionEventCompat.findPointerIndex(event,
				(activePointerId != INVALID_POINTER_ID) ? activePointerId : 0);
	}

	private float getActiveX(MotionEvent ev) {
		float value = 0;
		try {
			value = MotionEventCompat.getX(ev, activePointerIndex);
		} catch (Exception e) {
			value = ev.getX();
		}
		return value;
	}

	private float getActiveY(MotionEvent ev) {
		float value = 0;
		try {
			value = MotionEventCompat.getY(ev, activePointerIndex);
		} catch (Exception e) { // 防止不必要的崩溃
			value = ev.getY();
		}
		return value;
	}

	private void handleDragEvent(int action, MotionEvent event) {
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			velocityTracker = VelocityTracker.obtain();
			if (null != velocityTracker) {
				velocityTracker.addMovement(event);
			}
			lastX = getActiveX(event);
			lastY = getActiveY(event);
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			final float x = getActiveX(event);
			final float y = getActiveY(event);
			// Example with a slop of 16: dx 10 and dy 12 give about 15.6, so there is no drag yet
			// and the last position is not moved.
			final float dx = x - lastX, dy = y - lastY;

			if (!dragging) {
				// Use Pythagoras to see if drag length is larger than
				// touch slop
				dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
			}

			// The move that crosses the slop is itself reported, with its whole offset from the
			// down point.
			if (dragging) {
				listener.onDrag(dx, dy);
				lastX = x;
				lastY = y;

				if (null != velocityTracker) {
					velocityTracker.addMovement(event);
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// Recycle Velocity Tracker
			if (null != velocityTracker) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				if (null != velocityTracker) {
					lastX = getActiveX(event);
					lastY = getActiveY(event);

					// Compute velocity in pixels per second
					velocityTracker.addMovement(event);
					velocityTracker.computeCurrentVelocity(1000);

					final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
							.getYVelocity();

					// Example with a minimum of 50: vX -30 and vY 80 give 80, so a fling is
					// reported with velocities 30 and -80.
					if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity) {
						listener.onFling(lastX, lastY, -vX, -vY);
					}
				}
			}

			// Recycle Velocity Tracker
			if (null != velocityTracker) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}
	}

	public boolean isDragging() {
		return dragging;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();

		// Such factors are dropped and false is returned, so the listener never receives them.
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
			return false;

		listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
			
		listener.onScaleEnd();
	}

}
