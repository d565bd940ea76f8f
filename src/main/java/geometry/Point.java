/*
 * Mutable 2D point with float coordinates and setters that can scale them; toString prints both
 * fields.
 */
package geometry;

public class Point {
    public float x;
    public float y;

    public Point() {
    }

    public Point(float x, float y) {
        set(x, y);
    }

    /**
     * Copies the coordinates, so later changes to other leave this point unchanged.
     */
    public Point(Point other) {
        this(other.x, other.y);
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Both coordinates are multiplied: (2, 3) with scale 1.5 becomes (3, 4.5).
     */
    public void setScaled(float x, float y, float scale) {
        set(x * scale, y * scale);
    }

    public void setScaledFrom(Point point, float scale) {
        setScaled(point.x, point.y, scale);
    }

    @Override
    public String toString() {
        return "Point{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
