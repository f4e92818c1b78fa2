/*
 * Mutable float point, (0, 0) until set; every holder shares the same instance, so set moves it
 * for all of them.
 */
package toolset.java.math.geometry.shape;

/**
 * 点（浮点坐标）
 */
public class UPPoint {
	private float x;
	private float y;

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
