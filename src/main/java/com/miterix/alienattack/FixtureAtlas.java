/*
 * Loads per-image collision data from a binary stream once, then builds Box2D polygon fixtures
 * from it on request. The constructor reads every entry eagerly into two maps keyed by image name
 * and closes the stream; createFixtures looks up the shared FixtureDef and the unit-box polygons
 * under the same key, scales each polygon to the requested size and creates one fixture per
 * polygon on the given body.
 */
package com.miterix.alienattack;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Reads a fixture file and attaches its shapes to bodies. The file holds, big-endian: the number
 * of entries, then for each entry the image name (modified UTF-8), its density, friction and
 * restitution (floats), the number of convex polygons and, for each polygon, its vertex count
 * (3 to 8) and its x, y pairs (floats) in the entry's unit box, 0 to 1 on each axis.
 */
public class FixtureAtlas {

	/**
	 * Both maps always hold the same keys, because each entry is put into both. A name that
	 * appears twice in the file replaces the earlier entry in both maps.
	 */
	private final HashMap<String, FixtureDef> definitions = new HashMap<String, FixtureDef>();
	private final HashMap<String, float[][]> polygons = new HashMap<String, float[][]>();

	public FixtureAtlas(FileHandle file) {
		DataInputStream in = new DataInputStream(file.read());
		try {
			// A count of zero or less reads no entries. A file that ends early raises an
			// EOFException, which is an IOException and is rethrown below.
			for (int entries = in.readInt(); entries > 0; entries--) {
				String name = in.readUTF();
				FixtureDef definition = new FixtureDef();
				definition.density = in.readFloat();
				definition.friction = in.readFloat();
				definition.restitution = in.readFloat();
				float[][] shapes = new float[in.readInt()][];
				for (int i = 0; i < shapes.length; i++) {
					// Each vertex is an x, y pair, so a triangle stores 6 floats.
					shapes[i] = new float[in.readInt() * 2];
					for (int j = 0; j < shapes[i].length; j++)
						shapes[i][j] = in.readFloat();
				}
				definitions.put(name, definition);
				polygons.put(name, shapes);
			}
		} catch (IOException e) {
			throw new GdxRuntimeException("Cannot read fixtures " + file, e);
		} finally {
			// Runs whether or not reading failed; a quiet close keeps an error on close from
			// hiding the read error.
			StreamUtils.closeQuietly(in);
		}
	}

	/**
	 * Attaches the polygons stored under name to the body, scaled from the unit box to width x
	 * height with the body's origin at the box's lower-left corner, as the sprites are placed.
	 */
	public void createFixtures(Body body, String name, float width, float height) {
		FixtureDef definition = definitions.get(name);
		if (definition == null)
			throw new GdxRuntimeException("No fixtures for " + name);
		// One shape is reused for every polygon. Box2D copies the shape into each fixture it
		// creates, so resetting the shape for the next polygon leaves earlier fixtures as they
		// were.
		PolygonShape shape = new PolygonShape();
		definition.shape = shape;
		for (float[] polygon : polygons.get(name)) {
			float[] vertices = new float[polygon.length];
			// For example, with width 2 and height 4, the unit vertex (0.5, 0) becomes (1, 0) and
			// (1, 1) becomes (2, 4).
			for (int i = 0; i < polygon.length; i += 2) {
				vertices[i] = polygon[i] * width;
				vertices[i + 1] = polygon[i + 1] * height;
			}
			shape.set(vertices);
			body.createFixture(definition);
		}
		shape.dispose();
	}
}
