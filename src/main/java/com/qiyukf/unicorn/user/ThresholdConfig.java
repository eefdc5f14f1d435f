/*
 * Immutable, serializable pair of an enabled flag and a float value; DEFAULT is enabled with the
 * value 1.5.
 */
package com.qiyukf.unicorn.user;

import java.io.Serializable;

public class ThresholdConfig implements Serializable {

    public static final ThresholdConfig DEFAULT = new ThresholdConfig(true, 1.5f);

    private boolean enabled;

    private float value;

    public ThresholdConfig(boolean enabled, float value) {
        this.enabled = enabled;
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getValue() {
        return value;
    }
}
