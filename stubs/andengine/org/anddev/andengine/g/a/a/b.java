// Stand-in for the 2D engine's physics world: an update handler stepping a libGDX Box2D World, then its connectors.
package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

/**
 * Each frame steps the Box2D world by the elapsed seconds, then has every added connector place
 * its shape on its body.
 */
public class b implements org.anddev.andengine.e.c.a_2 {
	static {
		Box2D.init();
	}

	final World world;
	private final int velocityIterations, positionIterations;
	private final ArrayList<d> connectors = new ArrayList<>();

	public b(Vector2 gravity, boolean allowSleep, int velocityIterations, int positionIterations) {
		world = new World(gravity, allowSleep);
		this.velocityIterations = velocityIterations;
		this.positionIterations = positionIterations;
	}

	public void a(d connector) {
		connectors.add(connector);
	}

	public void a(float seconds) {
		world.step(seconds, velocityIterations, positionIterations);
		for (d connector : connectors) connector.update();
	}

	public void k() {
	}
}
