/*
 * Math exercise screen reached through the ARouter path "/exercises/activity". It fills three
 * hooks of XitiBaseActivity. Raw beans are parsed into typed items that keep the bean's id. Each
 * item's "lx" value selects a choice or fill-blank fragment. The supplied JSON parser maps "lx" to
 * the same two item classes. A helper builds a comma-terminated string of random indices.
 */
package com.library.xiti_base.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.library.xiti_base.fragment.BaseXitiPageFragment;
import com.library.xiti_base.fragment.BlanksFragment;
import com.library.xiti_base.fragment.ChoiceOneFragment;
import com.library.xiti_base.model.EnumType;
import com.library.xiti_base.model.ItemDataBase;
import com.library.xiti_base.model.ItemDataBlanks;
import com.library.xiti_base.model.ItemDataChoiceOne;
import com.library.xiti_base.model.XitiBean;
import com.library.xiti_base.utils.Constant;
import com.library.xiti_base.utils.DataUtil;
import com.library.xiti_base.utils.JsonDataUtils;
import com.library.xiti_base.utils.MultiTypeJsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:  数学Activity 继承 xiti activity
 */
@Route(path = "/exercises/activity")
public class XiTiMathActivity extends XitiBaseActivity {

    /**
     * The same list instance is cleared and refilled on each call, so a caller still holding an
     * earlier result sees it change.
     */
    private List<ItemDataBase> itemDataBases = new ArrayList<>();
    private String randomArray;


    /**
     *  通过base(有XiTiBaseActivity中比较公共的属性)  转化为更详细的属性
     */
    @Override
    protected List<ItemDataBase> getItemDatas(List<XitiBean> xitiBeanList) {
        // An item that fails to parse is skipped quietly; the items before and after it are still
        // returned.
        itemDataBases.clear();
        for (int i = 0; i < xitiBeanList.size(); i++) {
            try {
                ItemDataBase itemDataBase = JsonDataUtils.jsonData(xitiBeanList.get(i).getItemDatas());
                // Each parsed item takes the id from its bean, since it comes only from the bean's
                // item JSON.
                itemDataBase.setId(xitiBeanList.get(i).getId());
                itemDataBases.add(itemDataBase);
            } catch (Exception e) {

            }
        }
        return itemDataBases;
    }

    /**
     * 根据模块转化为不同的 Frament
     */
    @Override
    protected BaseXitiPageFragment getFrament(ItemDataBase xitiBean) {
        // The parsing-display flag is a shared static and is switched on every time a fragment is
        // chosen.
        Constant.IS_SHOW_PARSING = true;
        BaseXitiPageFragment baseXitiPageFragment = null;
        // The two checks are independent; a type matching both would get BlanksFragment. A null
        // item or an unmatched type yields null.
        if (xitiBean !=null && DataUtil.isChoice(xitiBean.getLx())) {
            baseXitiPageFragment = new ChoiceOneFragment();
        }
        if (xitiBean !=null && TextUtils.equals(xitiBean.getLx(), EnumType.fill_blank.getType())) {
            baseXitiPageFragment = new BlanksFragment();
        }
        return baseXitiPageFragment;
    }

    @Override
    protected MultiTypeJsonParser<ItemDataBase> getJsonParser() {
        // 机制--> 通过模块lx 不同匹配 不同的ItemDataBase子类
        return new MultiTypeJsonParser.Builder<ItemDataBase>()
                .registerTypeElementName("lx")//告诉解析器关键字段的名字，这里为lx
                .registerTargetClass(ItemDataBase.class)
                .registerTargetUpperLevelClass(ItemDataBase.class) //最外层类的class，也可以是基类
                .registerTypeElementValueWithClassType(EnumType.choiceOne.getType(), ItemDataChoiceOne.class)  //定义lx对应的子类解析实体
                .registerTypeElementValueWithClassType(EnumType.choiceMore.getType(), ItemDataChoiceOne.class)
                .registerTypeElementValueWithClassType(EnumType.choiceImgOne.getType(), ItemDataChoiceOne.class)
                .registerTypeElementValueWithClassType(EnumType.choiceImgMore.getType(), ItemDataChoiceOne.class)
                .registerTypeElementValueWithClassType(EnumType.fill_blank.getType(), ItemDataBlanks.class)
                .build();

    }



    /**
     * 生成 randomCount 个 [0, sums) 内的随机数
     * @param createCount  下限，仅用于参数校验
     * @param sums   上限(不含)
     * @param randomCount 随机个数
     * @return 以逗号结尾拼接的字符串，如 "0,4,6,"；参数不合法时为 null
     */
    public String  randomArray(int createCount,int sums,int randomCount){
        // Validates bounds: with createCount=0, sums=10 and randomCount=3, 3 ≤ 11 passes; with
        // sums=2 and createCount=5 it returns null.
        if (sums < createCount || randomCount > sums-createCount+1){
            return null;
        }
        String ArrayRandom= "";
        for(int i = 0; i < randomCount;i++ ){
            // Math.random() is in [0, 1), so the draw lies in [0, sums); for sums=10 it is 0 to 9.
            int randomCard = (int)(Math.random() * sums);
            // The first draw goes through the empty-string branch and every later draw is appended
            // directly, so the result always has exactly randomCount entries. For example, draws
            // 0, 4 and 6 give "0,4,6,".
            if (!TextUtils.isEmpty(ArrayRandom)) {
                ArrayRandom = ArrayRandom + randomCard + ",";
            } else {
                if (ArrayRandom.contains(String.valueOf(randomCard))) {
                    --i;
                } else {
                    ArrayRandom = ArrayRandom + randomCard + ",";
                }
            }
        }
        return ArrayRandom;
    }


}
