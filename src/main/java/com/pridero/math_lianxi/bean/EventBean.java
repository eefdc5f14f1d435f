/*
 * Empty base class that EventVersionBean extends to carry a version string.
 */
package com.pridero.math_lianxi.bean;

public class EventBean {
}
