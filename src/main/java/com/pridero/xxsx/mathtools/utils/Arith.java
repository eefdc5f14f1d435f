/*
 * Does decimal arithmetic on numeric strings with BigDecimal, so operands are never rounded to
 * binary floats. The exact result becomes a double only at the end. For example, add("0.1", "0.2")
 * returns 0.3 rather than 0.30000000000000004.
 */
package com.pridero.xxsx.mathtools.utils;

import java.math.BigDecimal;

public class Arith {

    /**
     * 提供精确的加法
     */
    public static double add(String d1, String d2) {
        // A string that is not a valid decimal makes the BigDecimal constructor throw
        // NumberFormatException, which propagates to the caller.
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法
     */
    public static double sub(String d1, String d2) {
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法
     */
    public static double mul(String d1, String d2) {
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        return b1.multiply(b2).doubleValue();
    }


    /**
     * 提供（相对）精确的除法，保留10位小数。除不尽时向远离零的方向进位。
     * scale 只用于校验，不能小于0。
     */
    public static double div(String d1, String d2, int scale) throws IllegalAccessException {
        // scale is only validated; the quotient always has 10 decimal places, whatever value is
        // passed.
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        double value = 0.0;
        try {
            // ROUND_UNNECESSARY throws ArithmeticException when the quotient does not fit exactly
            // in 10 places. The catch then rounds away from zero, so 1/3 gives 0.3333333334 while
            // 1/4 gives 0.25 directly. A zero divisor throws again in the retry and propagates.
            value = b1.divide(b2, 10, BigDecimal.ROUND_UNNECESSARY).doubleValue();

        } catch (Exception e) {
            value = b1.divide(b2, 10, BigDecimal.ROUND_UP).doubleValue();

        }
        return value;
    }
}
