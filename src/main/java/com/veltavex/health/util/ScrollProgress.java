/*
 * Returns value divided by range as a float, or 0 instead of NaN or infinity when range is 0; for
 * example, 150 and 300 give 0.5.
 */
package com.veltavex.health.util;

public class ScrollProgress {
    public static float fraction(int value, int range) {
        return range == 0 ? 0F : (float) value / range;
    }
}
