/*
 * Turns a JSON array of TiBean records into mental-arithmetic exercises. addExercise parses the
 * array, then makes num random draws with replacement, and the global Constant.INT_CATEGORY
 * decides how each record is built. A comparison shows A and C with B as answer; a calculation
 * hides one operand, the result or the remainder at random. A calculation whose hidden answer
 * holds an operator sign is rejected through the static isUnUse flag, and that draw is repeated.
 * An optional source list receives a printable text of each accepted exercise.
 */
package com.pridero.math_lianxi.utils;

import android.text.TextUtils;

import com.pridero.math_lianxi.bean.MentalArithmeticBean;
import com.pridero.math_lianxi.bean.TiBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {
    /**
     * Set by addCalculation for every calculation it builds; addExercise reads it right after each
     * draw and clears it.
     */
    private static boolean isUnUse;//数据不可用，答案中含有运算符

    public static void addExercise(String questionStr, int num, ArrayList<MentalArithmeticBean> mMathBeans) {
        addExercise(questionStr, num, mMathBeans, null);
    }

    /**
     * With num above zero the JSON must hold at least one record, since an empty list makes
     * tiBeans.get throw.
     */
    public static void addExercise(String questionStr, int num, ArrayList<MentalArithmeticBean> mMathBeans, ArrayList<String> source) {
        Gson gson = new Gson();
        ArrayList<TiBean> tiBeans = new ArrayList<>();
        tiBeans.addAll((ArrayList<TiBean>) gson.fromJson(questionStr, new TypeToken<List<TiBean>>() {
        }.getType()));
        for (int i = 0; i < num; i++) {
            // With five records, Math.random() of 0.93 gives 4.65, truncated to index 4; the same
            // record can be drawn more than once.
            addMentalArithmeticBean(mMathBeans, source, tiBeans.get((int) (Math.random() * tiBeans.size())));
            // Undoing the increment repeats this slot with a new random record, so num counts
            // accepted exercises rather than attempts.
            if (isUnUse) {
                isUnUse = false;
                i--;
            }
        }
    }

    private static void addMentalArithmeticBean(ArrayList<MentalArithmeticBean> mMathBeans, ArrayList<String> source, TiBean tiBean) {
        // Any value other than the three constants, including the starting -1, adds nothing and
        // leaves the flag false.
        int rulesId = Constant.INT_CATEGORY;
        switch (rulesId) {
            case Constant.CATEGORY_0:
                // The source text marks the blank between the two sides with ○, so A 7 and C 9
                // give 7○9.
                if (source != null)
                    source.add(tiBean.getA() + "○" + tiBean.getC());
                mMathBeans.add(addCompare(tiBean));
                break;
            case Constant.CATEGORY_1:
                MentalArithmeticBean mentalArithmeticBean1 = addCalculation(tiBean);
                //生成问题失败,不添加
                if(mentalArithmeticBean1 != null){
                    if (source != null)
                        source.add(tiBean.getA() + tiBean.getE() + tiBean.getB() + "=");
                    mMathBeans.add(mentalArithmeticBean1);
                }
                break;
            case Constant.CATEGORY_2:
                // In the mixed category a record with an empty operator E is a comparison, and
                // every other record becomes a calculation.
                if (TextUtils.isEmpty(tiBean.getE())) {
                    if (source != null)
                        source.add(tiBean.getA() + "○" + tiBean.getC());
                    mMathBeans.add(addCompare(tiBean));
                } else {
                    MentalArithmeticBean mentalArithmeticBean2 = addCalculation(tiBean);
                    //生成问题失败,不添加
                    if(mentalArithmeticBean2 != null){
                        if (source != null)
                            source.add(tiBean.getA() + tiBean.getE() + tiBean.getB() + "=");
                        mMathBeans.add(mentalArithmeticBean2);
                    }
                }
                break;
        }

    }


    /**
     * For a comparison, B is the answer and A and C are the two sides.
     */
    private static MentalArithmeticBean addCompare(TiBean tiBean) {
        MentalArithmeticBean mMathBean = new MentalArithmeticBean();
        mMathBean.setAnswer(tiBean.getB());
        mMathBean.setLeft_q(tiBean.getA());
        mMathBean.setRight_q(tiBean.getC());
        return mMathBean;
    }

    private static MentalArithmeticBean addCalculation(TiBean tiBean) {
        MentalArithmeticBean mMathBean = new MentalArithmeticBean();
        // A remainder of "0" gives three layouts. With A 7, E +, B 5 and C 12, case 0 asks for 7
        // before +5=12, case 1 asks for the number between 7+ and =12, and case 2 asks for 12
        // after 7+5=.
        if (TextUtils.equals("0", tiBean.getD())) {
            switch ((int) (Math.random() * 3)) {
                case 0:
                    mMathBean.setAnswer(tiBean.getA());
                    mMathBean.setRight_q(tiBean.getE() + tiBean.getB() + "=" + tiBean.getC());

                    break;
                case 1:
                    mMathBean.setAnswer(tiBean.getB());
                    mMathBean.setLeft_q(tiBean.getA() + tiBean.getE());
                    mMathBean.setRight_q("=" + tiBean.getC());

                    break;
                case 2:
                    mMathBean.setAnswer(tiBean.getC());
                    mMathBean.setLeft_q(tiBean.getA() + tiBean.getE() + tiBean.getB() + "=");

                    break;

            }
        } else {
            // With a remainder there are four layouts: the blank is A, B, C or the remainder D.
            switch ((int) (Math.random() * 4)) {
                case 0:
                    mMathBean.setAnswer(tiBean.getA());
                    mMathBean.setRight_q(tiBean.getE() + tiBean.getB() + "=" + tiBean.getC() + "……" + tiBean.getD());

                    break;
                case 1:
                    mMathBean.setAnswer(tiBean.getB());
                    mMathBean.setLeft_q(tiBean.getA() + tiBean.getE());
                    mMathBean.setRight_q("=" + tiBean.getC() + "……" + tiBean.getD());
                    break;
                case 2:
                    mMathBean.setAnswer(tiBean.getC());
                    mMathBean.setLeft_q(tiBean.getA() + tiBean.getE() + tiBean.getB() + "=");
                    mMathBean.setRight_q("……" + tiBean.getD());
                    break;
                case 3:
                    // With A 17, E ÷, B 5, C 3 and D 2, this layout shows 17÷5=3…… and asks for 2.
                    mMathBean.setAnswer(tiBean.getD());
                    mMathBean.setLeft_q(tiBean.getA() + tiBean.getE() + tiBean.getB() + "=" + tiBean.getC() + "……");

                    break;
            }
        }
        //数据异常,不添加
        if(mMathBean.getAnswer().contains("+") || mMathBean.getAnswer().contains("-") || mMathBean.getAnswer().contains("×") || mMathBean.getAnswer().contains("÷")){
            // An answer containing +, -, × or ÷ is rejected: the flag makes addExercise repeat the
            // draw, and the null keeps the caller from adding it.
            isUnUse = true;
            return null;
        }else {
            isUnUse = false;
            return mMathBean;
        }
    }
}
