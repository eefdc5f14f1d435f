package com.pridero.xxsx.mathtools.interfaces;

public interface CalculationInterface {


    /**
     * 计算逻辑
     *
     * @param isline 是否连线
     * @param type   按钮设置的参数
     */
    void Calculation(boolean isline, int type);
}
