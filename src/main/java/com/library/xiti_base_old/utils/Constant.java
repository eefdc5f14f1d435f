package com.library.xiti_base_old.utils;

import com.pridero.library2019.constant.Constants;

/**
 * The exercise base's constants: the app-wide ones of the library (file path, subject, scoring
 * engine), read under this module's name as the other modules' Constant classes do.
 */
public class Constant extends Constants {
}
