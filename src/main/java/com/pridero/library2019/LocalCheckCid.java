/*
 * Reports whether cid appears in the list, treating a null list as no match.
 */
package com.pridero.library2019;

import java.util.List;

public class LocalCheckCid {
    public static boolean isVip (String cid, List<String> list) {
        if (list!=null){
            return list.contains(cid);
        }
        return false;
    }
}
