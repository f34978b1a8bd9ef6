package com.commonlib;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amounts given as strings; a null or empty amount counts as 0.
 */
public class BigDecimalUtils {

    /** v rounded half up to scale decimals. */
    public static double format(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double add(String v1, String v2) {
        return of(v1).add(of(v2)).doubleValue();
    }

    public static double subtract(String v1, String v2) {
        return of(v1).subtract(of(v2)).doubleValue();
    }

    public static double multiply(String v1, String v2) {
        return of(v1).multiply(of(v2)).doubleValue();
    }

    /** Negative, zero or positive as v1 is less than, equal to or greater than v2. */
    public static int compare(String v1, String v2) {
        return of(v1).compareTo(of(v2));
    }

    private static BigDecimal of(String v) {
        return StringUtil.isEmpty(v) ? BigDecimal.ZERO : new BigDecimal(v);
    }
}
