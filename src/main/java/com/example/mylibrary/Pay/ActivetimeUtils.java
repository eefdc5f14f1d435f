/*
 * Holds a single static active_time value shared across the process.
 */
package com.example.mylibrary.Pay;

public class ActivetimeUtils
{
    public static long active_time;
}
