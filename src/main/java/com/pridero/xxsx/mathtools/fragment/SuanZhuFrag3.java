package com.pridero.xxsx.mathtools.fragment;

/**
 * 算珠3：在计数器上拨出要求的数。A2 题型 compType 3 带的字段与 detailType 6 的计数器题相同
 * （数位 range、答案 compRequire、每列珠数与表头 compParam "珠数|表头/br表头"、题目 require），
 * 所以用同一块计数器拨珠并按数位值求和判对错。
 */
public class SuanZhuFrag3 extends SuanZhuFrag5 {
}
