package com.example.mylibrary.Tool;

/**
 * The older library's screen helpers (dip2px, setText, handleMSG, ...): the same as the library's
 * UIUtils.
 */
public class UIUtils extends com.pridero.library2019.utils.UIUtils {
}
