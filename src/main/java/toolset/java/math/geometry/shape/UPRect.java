/*
 * Mutable float rectangle, all zero until set. Geometry2D still treats a zero-size rect as holding
 * its corner point.
 */
package toolset.java.math.geometry.shape;

/**
 * 矩形：左上角 (x, y)，宽 width，高 height
 */
public class UPRect {
	private float x;
	private float y;
	private float width;
	private float height;

	public void set(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
