/*
 * Serializable pair of a position and a boolean flag, held in public fields.
 */
package com.pridero.orallanguagelibrary.base;

import java.io.Serializable;

public class PlayEven implements Serializable {
    public int postion;
    public boolean flag;
}
