package com.example.mylibrary.Bean;

import com.pridero.library2019.bean.VipBean;

/**
 * The decoded VIP reply of Pay_ret/payend_file, as the older library names it: the same fields as
 * the library's VipBean (uid, pdata[cid, is_valid, ...], cids).
 */
public class ResultVipBean extends VipBean {
}
