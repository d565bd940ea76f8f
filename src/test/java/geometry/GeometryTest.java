/*
 * Pins two geometry helpers. The fractionOf cases fit (value - start) / (end - start) with no
 * clamping: 15 in 0..10 gives 1.5, and 15 in 10..30 gives 5 / 20 = 0.25. Point sets both
 * coordinates scaled, either from numbers or from another point.
 */
package geometry;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GeometryTest {

    @Test
    public void fractionIsUnclampedAndOneForEqualBounds() {
        FractionCalculator calculator = new FractionCalculator();
        assertEquals(1.5f, calculator.fractionOf(15, 0, 10), 0f);
        assertEquals(0.25f, calculator.fractionOf(15, 10, 30), 0f);
        // Equal bounds would divide by zero; 1 is expected instead.
        assertEquals(1f, calculator.fractionOf(15, 4, 4), 0f);
    }

    @Test
    public void pointScalesBothCoordinates() {
        Point point = new Point();
        point.setScaled(2, 3, 0.5f);
        assertEquals(1f, point.x, 0f);
        assertEquals(1.5f, point.y, 0f);
        Point copy = new Point();
        copy.setScaledFrom(point, 4);
        assertEquals(4f, copy.x, 0f);
        assertEquals(6f, copy.y, 0f);
    }
}
