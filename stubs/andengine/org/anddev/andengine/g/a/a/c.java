// Stand-in for the 2D engine's physics factory: fixtures, and bodies placed and sized from a shape (32 px to a metre).
package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public class c {
	static final float PIXELS_PER_METRE = 32;

	public static FixtureDef a(float density, float elasticity, float friction) {
		FixtureDef fixture = new FixtureDef();
		fixture.density = density;
		fixture.restitution = elasticity;
		fixture.friction = friction;
		return fixture;
	}

	/** A box body the shape's scaled size, at its centre. */
	public static Body a(b world, org.anddev.andengine.f.a.d shape, BodyType type, FixtureDef fixture) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(shape.o() / 2 / PIXELS_PER_METRE, shape.scaledHeight() / 2 / PIXELS_PER_METRE);
		return body(world, shape, type, fixture, box);
	}

	/** A circle body as wide as the shape's scaled width, at its centre. */
	public static Body b(b world, org.anddev.andengine.f.a.d shape, BodyType type, FixtureDef fixture) {
		CircleShape circle = new CircleShape();
		circle.setRadius(shape.o() / 2 / PIXELS_PER_METRE);
		return body(world, shape, type, fixture, circle);
	}

	private static Body body(b world, org.anddev.andengine.f.a.d shape, BodyType type, FixtureDef fixture, Shape form) {
		BodyDef def = new BodyDef();
		def.type = type;
		def.position.set(shape.centreX() / PIXELS_PER_METRE, shape.centreY() / PIXELS_PER_METRE);
		Body body = world.world.createBody(def);
		fixture.shape = form;
		body.createFixture(fixture);
		form.dispose();
		return body;
	}
}
