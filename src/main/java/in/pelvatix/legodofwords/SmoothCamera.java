/*
 * Camera that eases toward targets instead of jumping. a(x, y) only records a target: x is clamped
 * to 134..666 and y is kept as given. b(zoom) only records a target zoom. Each update a(dt) moves
 * the centre part of the way toward its target and steps the zoom by at most speedLimit × dt.
 */
package in.pelvatix.legodofwords;

public class SmoothCamera extends org.anddev.andengine.e.b.c implements ScoreThresholds {

	private float targetX;

	private float targetY;

	private float targetZoom;

	private float smoothTime = 1;

	private float minX;

	private float maxX;

	private float speedLimit;

	public SmoothCamera(float pX, float pY, float pWidth, float pHeight,
			float minX, float maxX, float spdLimit) {
		super(pX, pY, pWidth, pHeight);

		this.minX = minX;
		this.maxX = maxX;
		this.speedLimit = spdLimit;
		this.targetX = this.g();
		this.targetY = this.h();
		this.targetZoom = 1;
	}

	/**
	 * Caps a step at speedLimit × dt in either direction; with limit 2 and dt 0.1, 0.5 becomes
	 * 0.2, -0.5 becomes -0.2, and 0 stays 0.
	 */
	private float clampSpeed(float speed, float dt) {
		if (speed > 0) {
			return Math.min(speed, speedLimit * dt);
		}

		else {
			return Math.max(speed, (-speedLimit) * dt);
		}
	}

	@Override
	public void a(float pSecondsElapsed) {

		// The base update runs first; the easing below is added on top of it.
		super.a(pSecondsElapsed);

		float currentX = this.g();
		float currentY = this.h();

		float differenceX = targetX - currentX;
		float differenceY = targetY - currentY;

		if (currentX != targetX || currentY != targetY) {

			// Moves half the remaining distance scaled by pSecondsElapsed / smoothTime, where
			// smoothTime is one second. For example, 100 away with a ratio of 0.2 moves 10.
			super.a(
					(currentX + (((differenceX) / 2) * (pSecondsElapsed / smoothTime))),
					(currentY + (((differenceY) / 2) * (pSecondsElapsed / smoothTime))));
		}

		float currentZoom = this.m();
		float differenceZoom = targetZoom - currentZoom;

		if (currentZoom != targetZoom) {

			// super.b applies the zoom directly; this class's own b would only reset targetZoom.
			super.b(currentZoom + clampSpeed(differenceZoom, pSecondsElapsed));
		}
	}

	@Override
	public void a(float pCenterX, float pCenterY) {

		// For example, 50 becomes 134, 700 becomes 666 and 400 stays 400.
		if (pCenterX < 134) {
			targetX = 134;

		} else if (pCenterX > 666) {

			targetX = 666;

		} else {

			targetX = pCenterX;
		}
		targetY = pCenterY;
	}

	@Override
	public void b(float pZoomFactor) {

		targetZoom = pZoomFactor;
	}
}
