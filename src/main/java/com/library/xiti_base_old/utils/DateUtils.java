package com.library.xiti_base_old.utils;

/**
 * Time parsing of the exercise pages ("mm:ss.ff", as the maths exercise base reads it), plus the
 * kind of lesson video the presenter found for the unit last loaded: 1 for a "type2=" video
 * looked up by name, 0 otherwise.
 */
public class DateUtils extends com.library.xiti_base.utils.DateUtils {
    /**
     * Static and shared, so each unit loaded overwrites it for every reader.
     */
    public static int type = 0;
}
