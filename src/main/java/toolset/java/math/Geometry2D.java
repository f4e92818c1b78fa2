/*
 * Inclusive hit tests for a point against an axis-aligned rect, given by corner and size, and
 * against a circle.
 */
package toolset.java.math;

import toolset.java.math.geometry.shape.UPPoint;

/**
 * 二维几何判断
 */
public final class Geometry2D {

	/**
	 * 点是否在矩形内，矩形的边也算在内
	 */
	public static boolean isPointInRect(float px, float py, float x, float y, float w, float h) {
		// With x 0 and w 10, px 0 and px 10 both pass but px 10.1 fails. A negative width or
		// height lets no point pass.
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	public static boolean isPointInRect(UPPoint point, float x, float y, float w, float h) {
		return isPointInRect(point.getX(), point.getY(), x, y, w, h);
	}

	/**
	 * 点是否在圆内，圆周也算在内
	 */
	public static boolean isPointInCircle(UPPoint point, float cx, float cy, float r) {
		float dx = point.getX() - cx;
		float dy = point.getY() - cy;
		// Squared distances avoid a square root: point (3, 4) against centre (0, 0) with r 5 gives
		// 25 <= 25, so the point is inside.
		return dx * dx + dy * dy <= r * r;
	}
}
