// Stand-in for the 2D engine's physics connector: after each step, puts the shape's centre on its body.
package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.physics.box2d.Body;

public class d {
	private final org.anddev.andengine.f.a.d shape;
	private final Body body;
	private final boolean updatePosition;

	/** Shapes here have no rotation, so updateRotation has nothing to turn. */
	public d(org.anddev.andengine.f.a.d shape, Body body, boolean updatePosition, boolean updateRotation) {
		this.shape = shape;
		this.body = body;
		this.updatePosition = updatePosition;
	}

	void update() {
		if (updatePosition) shape.centreAt(body.getPosition().x * c.PIXELS_PER_METRE, body.getPosition().y * c.PIXELS_PER_METRE);
	}
}
