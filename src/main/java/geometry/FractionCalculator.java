/*
 * Maps a value onto the 0-to-1 scale between start and end without clamping: value 15 with start
 * 10 and end 20 gives 0.5, and value 25 gives 1.5.
 */
package geometry;

public class FractionCalculator {
    public float fractionOf(float value, float start, float end) {
        // An empty range returns 1 instead of dividing by zero.
        if (start == end) {
            return 1f;
        }

        return ((value - start) / (end - start));
    }
}
