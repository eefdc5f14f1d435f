/*
 * Holds one public static route path string, shared as a constant.
 */
package com.example.xxviedo.router;

public class ViedoARouter {
    public static final String CoachActivity = "/coach/activity";
}
