/*
 * Matches dictation entries (SdataBean) against OCR output, marks which ones were found and gives
 * each a screen box. handEnOrcCorrect sorts each block's lines into reading order and flattens
 * them into MiddleOcrBean lines, then equalDataCorrect places whole-line and whole-word matches,
 * and containsIndexCorrect collects substring candidates for the rest. Two passes then pick
 * candidate offsets that rise with entry order, and setContainsDataCorrect turns the chosen
 * offsets into boxes. One shared instance keeps the correts list and the static context that the
 * dp conversions use, and Constants.DictationType selects how entry text is normalized.
 */
package svnt.com.commonexercise.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import svnt.com.commonexercise.bean.MiddleOcrBean;
import svnt.com.commonexercise.bean.NewOCRBean;
import svnt.com.commonexercise.bean.SdataBean;

public class ChOrcJsonUtils {

    private static ChOrcJsonUtils jsonUtils;
    /**
     * Holds the distinct normalized strings matched in the current handEnOrcCorrect call; it is
     * cleared at the start of that call, so entries with the same text count only once.
     */
    private List<String> correts = new ArrayList<>();
    private static Context mContext;

    public static ChOrcJsonUtils newInstance(Context context){
        if(jsonUtils==null){
            jsonUtils = new ChOrcJsonUtils();
        }
        // Each call replaces the shared context, even when the instance already exists.
        mContext = context;
        return  jsonUtils;
    }

    /**
     * Results are written into the SdataBean entries, not into the returned bean. Each entry ends
     * with isCorrect, a correctIndex (an offset into the text of all sorted lines joined) and a
     * location box. A null ocrBean returns a new bean without touching the entries; null data or
     * block returns after correts has been cleared.
     */
    public NewOCRBean handEnOrcCorrect(NewOCRBean ocrBean, List<SdataBean> sdataBeanList) {
        if (ocrBean == null) {
            return new NewOCRBean();
        }
        correts.clear();
        List<MiddleOcrBean> middleOrcList = new ArrayList<>();
        List<NewOCRBean.DataBean.BlockBean> blockBeans = null;
        NewOCRBean.DataBean dataBean = ocrBean.getData();
        if (dataBean == null) return ocrBean;
        blockBeans = dataBean.getBlock();
        if (blockBeans == null) return ocrBean;
        for (int i = 0; i < blockBeans.size(); i++) {
            NewOCRBean.DataBean.BlockBean blockBean = blockBeans.get(i);
            List<NewOCRBean.DataBean.BlockBean.LineBean> line = blockBean.getLine();
            // The comparator groups lines into 50 px bands by bottom edge, orders the bands top
            // to bottom, and orders lines within one band by left x.
            Collections.sort(line, new Comparator<NewOCRBean.DataBean.BlockBean.LineBean>() {
                @Override
                public int compare(NewOCRBean.DataBean.BlockBean.LineBean line, NewOCRBean.DataBean.BlockBean.LineBean t1) {
                    // Integer division: bottoms 120 and 140 share band 2 and sort by left x, while
                    // 160 falls in band 3 after both. The sort works in place on each block's
                    // list, and the blocks keep their own order.
                    int row = line.getLocation().getRight_bottom().getY() / 50;
                    int row1 = t1.getLocation().getRight_bottom().getY() / 50;
                    return row != row1 ? row - row1 : (line.getLocation().getTop_left().getX() - t1.getLocation().getTop_left().getX());
                }
            });
            for (int j = 0; j < line.size(); j++) {
                List<NewOCRBean.DataBean.BlockBean.LineBean.WordBean> word = line.get(j).getWord();
                StringBuilder sb = new StringBuilder();
                List<MiddleOcrBean.OrcnWordBean> orcWordList=new ArrayList<>();
                for (int k = 0; k < word.size(); k++) {
                    String content = word.get(k).getContent();
                    // In english mode each word is lowercased so it can match entries normalized
                    // by isWordValues; punctuation in the OCR words is kept.
                    if (TextUtils.equals("english", Constants.DictationType) && content != null) content = content.toLowerCase();
                    orcWordList.add(new MiddleOcrBean.OrcnWordBean(content,false));
                    sb.append(content);
                }
                String content = sb.toString();
                int wordCount = word.size();
                middleOrcList.add(new MiddleOcrBean(content,line.get(j).getLocation(),i,j,wordCount,orcWordList));
            }
        }
        // 识别字符串和日记字符串一致
        equalDataCorrect(sdataBeanList, middleOrcList);
        //中间对比
        containsIndexCorrect(sdataBeanList, middleOrcList);

        // First pass, over entries still unmatched: correctIndex takes the position of the nearest
        // earlier entry that has one, including positions set earlier in this same loop. j ends
        // above 1 whenever at least one earlier entry was examined. If no candidate meets a
        // condition below, the entry keeps the -1 set by containsIndexCorrect.
        for (int i = 0; i < sdataBeanList.size(); i++) {
            SdataBean sdataBean = sdataBeanList.get(i);
            if (!sdataBean.isCorrect()) {
                isWordValues(sdataBean.getEn(),sdataBean.getKw());
                int correctIndex = -1;
                int j = 1;
                // 上一个已校对的正确位置
                while ((i - j >= 0)) {
                    int upIndex = sdataBeanList.get(i - j).getCorrectIndex();
                    j++;
                    if (upIndex > -1) {
                        correctIndex = upIndex;
                        break;
                    }
                }
                for (Integer integer : sdataBean.getIndex()) {
                    // 第一个,若后面还有,并且当前校对 < 后面没校正的位置
                    if (i == 0 && (i + 1) < sdataBeanList.size()) {
                        getNextData(sdataBean, sdataBeanList, i, integer);
                    }
                    // With no earlier position but at least one earlier entry, the first candidate
                    // is taken; i == integer compares the offset with the entry's list position.
                    if (i == integer || (correctIndex == -1 && j > 1)) {
                        sdataBean.setCorrectIndex(integer);
                        break;
                    } else if (correctIndex < integer && correctIndex > -1) {
                        // 不是第一个,获取上一次的校对位置
                        // 如果最后一个,校对完后,计算下标顺序
                        if ((i + 1) < sdataBeanList.size()) {
                            // On every path getNextData leaves correctIndex set to integer, which
                            // here is the first candidate beyond the earlier position.
                            getNextData(sdataBean, sdataBeanList, i, integer);
                        } else {
                            sdataBean.setCorrectIndex(integer);
                        }
                        break;
                    }
                }
            }
        }
        // Second pass: an unmatched entry whose position is above that of the nearest later entry
        // holding one is reset to -1. For example, positions 5, 12 and 9 with entry 1 unmatched
        // clear entry 1.
        for (int i = 0; i < sdataBeanList.size(); i++) {
            SdataBean sdataBean = sdataBeanList.get(i);
            if (!sdataBean.isCorrect()) {
                isWordValues(sdataBean.getEn(),sdataBean.getKw());
                int correctIndex = -1;
                int j = 1;
                // 下一个已校对的正确位置
                while ((i + j < sdataBeanList.size())) {
                    int upIndex = sdataBeanList.get(i + j).getCorrectIndex();
                    j++;
                    if (upIndex > -1) {
                        correctIndex = upIndex;
                        break;
                    }
                }
                // 后面的位置比当前小时取消当前下标
                if(correctIndex < sdataBean.getCorrectIndex() && correctIndex > -1){
                    sdataBean.setCorrectIndex(-1);
                }
            }
        }
        setContainsDataCorrect(sdataBeanList,middleOrcList);
        return ocrBean;
    }



    /**
     * Scans later entries until it finds one with a position above integer, or one without a
     * position whose first candidate is above integer. On every path, including running past the
     * end, correctIndex becomes integer.
     */
    private void getNextData(SdataBean sdataBean, List<SdataBean> sdataBeanList, int i, int
            integer) {
        boolean isFinish = true;
        int j = 1;
        while ((i + j < sdataBeanList.size())) {
            SdataBean updateSdata = sdataBeanList.get(i + j);
            if (updateSdata.getCorrectIndex() > -1) {
                if (integer < updateSdata.getCorrectIndex()) {
                    sdataBean.setCorrectIndex(integer);
                    isFinish = false;
                    break;
                }
            } else {
                if (updateSdata.getCorrectIndex() == -1 && updateSdata.getIndex() != null &&
                        updateSdata.getIndex().size() > 0) {
                    if (integer < updateSdata.getIndex().get(0)) {
                        sdataBean.setCorrectIndex(integer);
                        isFinish = false;
                        break;
                    }
                }
            }
            j++;
        }
        if (isFinish) sdataBean.setCorrectIndex(integer);
    }
    
    /**
     * 用来比较是否相等
     *
     * @param sdataBeanList
     * @param middleOrcList
     */
    private void equalDataCorrect(List<SdataBean> sdataBeanList, List<MiddleOcrBean> middleOrcList) {
        for (int i = 0; i < sdataBeanList.size(); i++) {
            SdataBean sdataBean = sdataBeanList.get(i);
            String tagStr = sdataBean.getEn();
            String en =  isWordValues(tagStr,sdataBean.getKw());
            StringBuffer beforeValues = new StringBuffer();
            for (int dataindex = 0; dataindex < middleOrcList.size(); dataindex++) {
                MiddleOcrBean orcBean = middleOrcList.get(dataindex);
                //判断单个词语在哪一行
                int lineOne = isLineOne(orcBean.getStrs(), en,orcBean.getContent());
                boolean isCorrect=TextUtils.equals(orcBean.getContent(), en)||(orcBean.getContent().contains(en)&&lineOne>-1);
                if (!orcBean.isUsed() && !sdataBean.isCorrect() && isCorrect) {
                    if(!correts.contains(en)) correts.add(en);
                    // For words [i, like, cat] and en cat, lineOne is 2 and startIndex is 1 + 4 =
                    // 5; a line that is one word equal to en gives lineOne -1 and startIndex 0.
                    int startIndex = lineOne > -1 ? wordOffset(orcBean.getStrs(), lineOne) : orcBean.getContent().indexOf(en);
                    sdataBean.setCorrectIndex(beforeValues.length() + startIndex);
                    SdataBean.LocationBean locationBean = new SdataBean.LocationBean();
                    locationBean.setLeft(orcBean.getLocationBean().getTop_left().getX());
                    locationBean.setTop(orcBean.getLocationBean().getTop_left().getY());
                    locationBean.setHeight(orcBean.getLocationBean().getRight_bottom().getY() - locationBean.getTop());
                    locationBean.setWidth(orcBean.getLocationBean().getRight_bottom().getX() - locationBean.getLeft());
                    // A match on one word of a longer line leaves the line unused, so later
                    // entries can still take its other words, while a whole-line match marks it
                    // used.
                    if(lineOne>-1){//有多个词
                        int totalDValues = 0;
                        if (lineOne > 0) {//前面有信息数据
                            // The left edge moves right by the measured width of the text before
                            // the word, plus lineOne + 1 steps of 10 dp.
                            int beforcount=lineOne+1;
                            String beforcStr=orcBean.getContent().substring(0,startIndex);
                            int beforeDyValues=caleCorrectWidth(beforcStr,beforcount);
                            locationBean.setLeft(locationBean.getLeft() + beforeDyValues);
                            // When the word reaches the end of the line, the width is the rest of
                            // the line box plus 10 dp; otherwise totalDValues stays 0 and the
                            // measured width of en plus 10 dp is used.
                            if(startIndex+en.length()>=orcBean.getContent().length()){//是後一個
                                totalDValues=locationBean.getWidth()-beforeDyValues+UIUtils.dp2px(mContext, 10.0F);
                            }
                        }
                        if(totalDValues==0){
                            totalDValues = caleCorrectWidth(en,1);
                        }
                        Log.d("test", lineOne+"   距离长度："+totalDValues );
                        locationBean.setWidth(totalDValues);
                    }else{
                        orcBean.setUseed(true);
                    }
                    sdataBean.setCorrect(true);
                    sdataBean.setLocation(locationBean);
                    break;
                }
                beforeValues.append(orcBean.getContent());
            }
        }
    }

    /**
     * 识别错误，处理中间下标
     *
     * @param sdataBeanList
     * @param middleOrcList
     */
    private void containsIndexCorrect(List<SdataBean> sdataBeanList, List<MiddleOcrBean> middleOrcList) {
        for (int i = 0; i < sdataBeanList.size(); i++) {
            SdataBean sdataBean = sdataBeanList.get(i);
            if (!sdataBean.isCorrect()) {
                sdataBean.setCorrectIndex(-1);
                String tagStr = sdataBean.getEn();
                String en = isWordValues(tagStr,sdataBean.getKw());
                StringBuffer beforeValues = new StringBuffer();
                List<Integer> integerList = new ArrayList<>();
                for (int dataindex = 0; dataindex < middleOrcList.size(); dataindex++) {
                    MiddleOcrBean orcBean = middleOrcList.get(dataindex);
                    if (!orcBean.isUsed() && orcBean.getContent().contains(en)) {
                        int startIndex = orcBean.getContent().indexOf(en);
                        integerList.add(beforeValues.length() + startIndex);
                    }
                    beforeValues.append(orcBean.getContent());
                }
                sdataBean.setIndex(integerList);
            }
        }
    }

    /**
     * 添加矫正数据
     *
     * @param sdataBeanList
     * @param middleOrcList
     */
    private void setContainsDataCorrect(List<SdataBean> sdataBeanList, List<MiddleOcrBean>
            middleOrcList){
        // lastlineLeftTail holds the top y of the last box placed, and linetmp counts the boxes
        // placed at that same top; the count resets when the top changes.
        int lastlineLeftTail=0;
        int linetmp=0;
        for (int i = 0; i < sdataBeanList.size(); i++) {
            SdataBean sdataBean = sdataBeanList.get(i);
            String tagStr = sdataBean.getEn();
            String en = isWordValues(tagStr,sdataBean.getKw());
            Log.d("test", en + "  数据下标数组:" + sdataBean.getIndex() + "    下标：" + sdataBean.getCorrectIndex());
            if (!sdataBean.isCorrect() && sdataBean.getCorrectIndex() > -1) {
                StringBuffer beforeValues = new StringBuffer();
                for (int dataindex = 0; dataindex < middleOrcList.size(); dataindex++) {
                    MiddleOcrBean orcBean = middleOrcList.get(dataindex);
                    if (!orcBean.isUsed()) {
                        int startIndex = orcBean.getContent().indexOf(en);
                        if ((beforeValues.length() + startIndex) == sdataBean.getCorrectIndex() ) {
                            if(!correts.contains(en)){
                                correts.add(en);
                            }
                            SdataBean.LocationBean locationBean = new SdataBean.LocationBean();
                            int lineLeftHead=orcBean.getLocationBean().getTop_left().getX();
                            locationBean.setLeft(orcBean.getLocationBean().getTop_left().getX());
                            locationBean.setTop(orcBean.getLocationBean().getTop_left().getY());
                            locationBean.setHeight(orcBean.getLocationBean().getRight_bottom().getY() - locationBean.getTop());
                            locationBean.setWidth(orcBean.getLocationBean().getRight_bottom().getX() - locationBean.getLeft());
                            int lineTailXN=orcBean.getLocationBean().getRight_bottom().getX() - locationBean.getLeft();
                            if(lastlineLeftTail!=locationBean.getTop()){
                                linetmp=0;
                            }
                            linetmp++;
                            String beforcStr="";
                            // For line text ilikecat and en like, startIndex is 1: the left edge
                            // moves by the measured width of i plus linetmp steps of 10 dp.
                            // Because 1 + 4 < 8, the width is then replaced by the measured width
                            // of like plus linetmp steps.
                            if(startIndex>0&&startIndex+en.length()<=orcBean.getContent().length()){
                                beforcStr=orcBean.getContent().substring(0,startIndex);
                                int totalDValues=caleCorrectWidth(beforcStr,linetmp);
                                locationBean.setLeft(locationBean.getLeft()+totalDValues);
                                locationBean.setWidth(locationBean.getWidth()-totalDValues+UIUtils.dp2px(mContext, 10.0F));

                            }
                            if(startIndex>=0&&startIndex+en.length()<orcBean.getContent().length()){
                                locationBean.setWidth(caleCorrectWidth(en,linetmp));
                            }
                            Log.d("test", en + "  识别左边位置:" + lineLeftHead + "  处理后左边：" + locationBean.getLeft() + "  识别右边位置：" +
                                    lineTailXN+"    右边："+locationBean.getWidth()+"  lineCunt="+linetmp);
                            sdataBean.setLocation(locationBean);
                            sdataBean.setCorrect(true);
                            lastlineLeftTail=locationBean.getTop();
                            break;
                        }
                    }
                    beforeValues.append(orcBean.getContent());
                }
            }
        }
    }

    /**
     * 判断是否单独一个，下标
     */
    private int isLineOne(List<MiddleOcrBean.OrcnWordBean> values, String en,String srt) {
        int lindex = -1;
        if(values!=null&&values.size()==1&& TextUtils.equals(srt,values.get(0).getWord())){
            return lindex;
        }
        for (int i = 0; i < values.size(); i++) {
            if(TextUtils.equals(values.get(i).getWord(),en)){
                lindex=i;
                return lindex;
            }
        }
        return lindex;
    }
    /**
     * Length of the content of the first count words.
     */
    private int wordOffset(List<MiddleOcrBean.OrcnWordBean> words, int count) {
        int offset = 0;
        for (int i = 0; i < count; i++) {
            offset += words.get(i).getWord().length();
        }
        return offset;
    }

    /**
     * 判断条件转换
     */
    private String isWordValues(String values,String en) {
        if (TextUtils.equals("english", Constants.DictationType)) {
            values = values.replaceAll(" ", "").replaceAll("[.-]", "").toLowerCase();
        } else if (TextUtils.equals("chinese", Constants.DictationType)) {
            values=en;
        } else {
            values = "";
        }
        return values;
    }

    /**
     * 计算出正确的宽度
     */
    private int caleCorrectWidth( String beforcStr,int lineTail) {
        // The result is the text measured at 22 dp plus lineTail steps of 10 dp: with text
        // measuring 100 px, 10 dp equal to 30 px and lineTail 2, it is 160.
        int totalDValues =(int)(setSizeTextPain(beforcStr.length()).measureText(beforcStr)
                + lineTail* UIUtils.dp2px(mContext, 10.0F));
        return totalDValues;
    }

    /**
     * 计算字体大小
     */
    private Paint setSizeTextPain(int contentSize) {
        Paint mPainp2=new Paint();
        mPainp2.setTextSize(UIUtils.dp2px(mContext, 22));
        return mPainp2;
    }

    /**
     * Counts distinct matched strings from the latest handEnOrcCorrect call.
     */
    public int getCorrect(){
        return  correts.size();
    }
}
