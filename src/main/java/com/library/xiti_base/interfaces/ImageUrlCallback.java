/*
 * Callback that receives an image URL string together with an int value.
 */
package com.library.xiti_base.interfaces;

public interface ImageUrlCallback {
    void imageurl(String imageurl, int m);
}
