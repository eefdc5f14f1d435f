package com.example.yyfunction.bean;

import java.io.Serializable;

/**
 * Catalogue of the spoken-English and writing lessons; ChildrenBean is one lesson row of it.
 */
public class MuLuItemBean implements Serializable {

    /**
     * Has no fields, so a row of this type carries nothing but its type.
     */
    public static class ChildrenBean implements Serializable {
    }
}
