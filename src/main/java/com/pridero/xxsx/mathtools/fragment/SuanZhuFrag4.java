package com.pridero.xxsx.mathtools.fragment;

/**
 * 算珠4：计数器自由拨珠。A2 题型 compType 4（无 detailType）给出数位 range 与 compParam
 * "珠数|表头/br表头"，没有答案，拨珠时读出各列的数，提交即为完成（不判对错）。
 */
public class SuanZhuFrag4 extends SuanZhuFrag5 {

    @Override
    public void sendData(String range, String compType, String compParam, String require, String toolType, String toolParam,
                         String detailType, String detailParams, String subAreaId, String subAreaTypeId, String judgeStaffId, String judgeStaffName) {
        // The second field is the compType ("4"), not an answer: there is none to check.
        super.sendData(range, null, compParam, require, toolType, toolParam, detailType, detailParams, subAreaId, subAreaTypeId, judgeStaffId, judgeStaffName);
    }

    @Override
    public void makeCalculate() {
        // Does not call super, so no answer is compared; it only ends answering and reports done.
        isSubmit = false;
        mCalculationInterface.Calculation(true, 2);
    }
}
