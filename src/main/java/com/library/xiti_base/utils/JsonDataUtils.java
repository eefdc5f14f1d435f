/*
 * Turns the tagged paragraph text of choice and fill-in question items into lists of display
 * entries, looking up pictures, options and number axes by key in the item's JSON info string.
 * jsonData picks choiceData or blankData by the item's class. Each paragraph is split by
 * getTabData, or by a SAX pass with TableXmlHandler when it holds a table marker, and becomes one
 * content-data object. reqTabData turns inline tags into symbols, and isFractionTab cuts plain
 * text into fraction and loop pieces. Working state sits in static fields shared by all calls, and
 * image ids gathered while parsing are later passed to BitmapUtil.getImageUrl by downLoadImg.
 */
package com.library.xiti_base.utils;

import android.text.TextUtils;
import android.util.Log;

import com.pridero.library2019.utils.GsonUtils;
import com.library.xiti_base.bean.TabType;
import com.library.xiti_base.bean.ZwInfoBean;
import com.library.xiti_base.interfaces.ImageUrlCallback;
import com.library.xiti_base.model.BaseContentData;
import com.library.xiti_base.model.ItemDataBase;
import com.library.xiti_base.model.ItemDataBlanks;
import com.library.xiti_base.model.ItemDataChoiceOne;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonDataUtils {

    /**
     * Image ids met while parsing, with no duplicates. They pile up across every item parsed since
     * the last downLoadImg, which requests each one and empties the list once its callback count
     * reaches the list size.
     */
    private static List<String> imgIds = new ArrayList<>();

    /**
     * Closing marker, such as </pic>, chosen by getStatrIndex. getTabData and getInfoBean read it
     * right after that call, so it only has meaning within one pass of the getTabData loop.
     */
    private static String tag = "";

    /**
     * Text still left to split. getTabData sets it, and getInfoBean cuts consumed text off its
     * front on each pass; getTableData also overwrites it. Because it is static, parsing of one
     * paragraph must end before another starts.
     */
    private static String content = "";

    /**
     * Value from TableXmlHandler.getNum after a table paragraph is parsed. Each paragraph loop
     * copies it into its content data and then sets it back to 0, so a paragraph without a table
     * gets 0.
     */
    private static int tableNum = 0;

    /**
     * Number of text entries of paragraph type 6 or 7 met in the current fill-in item. It is reset
     * to 0 at the start of blankData. Once it is above 1, blank items get the line tab status
     * added.
     */
    private static int type6_num = 0;

    /**
     * Extra items that isFractionTab produces when it splits plain text at <s20> fraction tags.
     * getTabTextData appends them after the item they came from and then clears the list.
     */
    private static List<ItemDataBlanks.BlanksItem> fractions = new ArrayList<>();

    /**
     * Extra items that isFractionTab produces when it splits plain text at <s26> loop tags.
     * getTabTextData drains and clears them the same way as fractions.
     */
    private static List<ItemDataBlanks.BlanksItem> loops = new ArrayList<>();

    /**
     * Last operator symbol (＋, －, × or ÷) found by reqTabData with isBlank true. It is only
     * assigned there, so blankData copies whatever operator the most recent such call saw, which
     * may come from an earlier paragraph or item.
     */
    private static String formula = "";

    /**
     * 接口数据解析
     *
     * @param itemData
     * @return
     */
    public static ItemDataBase jsonData(ItemDataBase itemData) {
        // Items with no zw or no paragraph list come back as they are, as do items of any class
        // other than the two handled below.
        if (itemData == null || itemData.getZw() == null || itemData.getZw().getP() == null) {
            return itemData;
        }

        // The helpers fill the same object's content data and return it, so the caller gets back
        // the instance it passed in.
        if(itemData instanceof ItemDataChoiceOne){
            itemData = choiceData(itemData);
        }else if (itemData instanceof ItemDataBlanks){
            itemData = blankData(itemData);
        }

        return itemData;
    }


    /**
     * 选择题数据解析
     * @param itemData
     * @return
     */
    private static ItemDataBase choiceData(ItemDataBase itemData){
        List<BaseContentData> baseContentDataList = new ArrayList<>();

        // One ItemChoiceContentData is built per paragraph, in paragraph order.
        for (ItemDataBase.ItemZwContent.ItemPContent itemPContent : itemData.getZw().getP()) {
            List<BaseContentData.PicOneItem> picOneItemList = new ArrayList<>();
            List<ItemDataChoiceOne.ChoiceOneItem> choiceOneItemList = new ArrayList<>();
            // getTabData always runs, even for table paragraphs, whose result is then replaced by
            // the SAX-based split. Both calls overwrite the static content.
            List<ZwInfoBean> zwInfoBeanList = getTabData(itemPContent.getInfo());
            if (itemPContent.getInfo().contains("<" + ZwInfoBean.ZwType.table + ">"))
                zwInfoBeanList = getTableData(itemPContent.getInfo());
            BaseContentData.NumberAxis numberAxis = null;
            for (ZwInfoBean zwInfoBean : zwInfoBeanList) {
                // Types are compared by their type string. A picture key is looked up in the
                // item's own info JSON, not in the paragraph text.
                if (TextUtils.equals(zwInfoBean.getType().getType(), ZwInfoBean.ZwType.pic.getType())) {
                    BaseContentData.PicOneItem picOneItem = getPiceOnItem(itemData.getInfo(),zwInfoBean.getKey(),itemPContent.getType());
                    if (picOneItem!=null)
                        picOneItemList.add(picOneItem);
                }
                if(TextUtils.equals(zwInfoBean.getType().getType(),ZwInfoBean.ZwType.sz.getType())){
                    // Only the last sz entry of a paragraph is kept.
                    numberAxis = getNumberAxis(itemData.getInfo(),zwInfoBean.getKey(),itemPContent.getType());
                }
                
                // xt and xp entries both become choice items. getChoiceItem reads the type string
                // to decide whether the option resolves to a picture (xp) or to text.
                if (TextUtils.equals(zwInfoBean.getType().getType(), ZwInfoBean.ZwType.xp.getType())
                        || TextUtils.equals(zwInfoBean.getType().getType(), ZwInfoBean.ZwType.xt.getType()))
                {
                    ItemDataChoiceOne.ChoiceOneItem choiceOneItem = getChoiceItem(itemData.getInfo(),zwInfoBean.getKey(),itemPContent.getType(),zwInfoBean.getType().getType());
                            
                    if (choiceOneItem!=null)
                    choiceOneItemList.add( choiceOneItem);
                }
                // Table entries need no lookup: the entry key becomes the option value and its
                // data becomes the company field.
                if (TextUtils.equals(zwInfoBean.getType().getType(), ZwInfoBean.ZwType.table.getType())){
                    ItemDataChoiceOne.ChoiceOneItem choiceOneItem = new ItemDataChoiceOne.ChoiceOneItem();
                    choiceOneItem.setVal(zwInfoBean.getKey());
                    choiceOneItem.setCompany(zwInfoBean.getData());
                    choiceOneItemList.add( choiceOneItem);
                }
            }
            // Computed from the item's info for each paragraph, so every paragraph writes the same
            // flag to the item.
            boolean isdaluan = isdaluan(itemData.getInfo());
            ItemDataChoiceOne.ItemChoiceContentData baseContentData = new ItemDataChoiceOne.ItemChoiceContentData(itemPContent.getType(),itemPContent.getInfo(),picOneItemList,choiceOneItemList);
            if(numberAxis!=null)
                baseContentData.setNumberAxis(numberAxis);
            itemData.setDuan(isdaluan);
           baseContentDataList.add(baseContentData);
            // tableNum was set by getTableData for this paragraph. It is reset right after, so the
            // next paragraph does not inherit it.
            baseContentData.setTable(tableNum);
           tableNum = 0;
        }
        itemData.setContentData(baseContentDataList);
        return itemData;
    }

    /**
     * 获取图片类型
     * @param content
     * @param key
     * @return
     */
    private static BaseContentData.PicOneItem getPiceOnItem(String content, String key,int type){
        // Returns null for empty info, for a key missing from the info JSON, or when the info is
        // not valid JSON.
        if(TextUtils.isEmpty(content))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(content);
            // optString gives an empty string for a missing key, which the next check turns into
            // null. The value found is itself JSON, which GsonUtils parses into a PicOneItem.
            String onItemStr = jsonObject.optString(key);
            if(TextUtils.isEmpty(onItemStr))
                return null;
            BaseContentData.PicOneItem picOneItem = GsonUtils.parseJsonToBean(onItemStr,BaseContentData.PicOneItem.class);
            if(picOneItem!=null)
                picOneItem.setType(type);
            // Each picture found is queued once in imgIds for downLoadImg.
            if(picOneItem!=null && !imgIds.contains(picOneItem.getImg()))
                imgIds.add(picOneItem.getImg());
            return picOneItem;
        } catch (JSONException e) {
            Log.d("test","图片取值错误 getPiceOnItem");
        }
        return null;
    }

    /**
     * 获取文字类型
     * @param content
     * @param key
     * @return
     */
    private static ItemDataChoiceOne.ChoiceOneItem getChoiceItem(String content, String key,int type,String typeStr){
        // Same lookup as getPiceOnItem: the key names a field of the item's info JSON that holds
        // the option's own JSON. Empty info, a missing key or invalid JSON give null.
        if(TextUtils.isEmpty(content))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(content);
            String onItemStr = jsonObject.optString(key);
            if(TextUtils.isEmpty(onItemStr))
                return null;

            ItemDataChoiceOne.ChoiceOneItem choiceOneItem = GsonUtils.parseJsonToBean(onItemStr,ItemDataChoiceOne.ChoiceOneItem.class);
            choiceOneItem.setType(type);
            if(TextUtils.equals(typeStr,ZwInfoBean.ZwType.xp.getType())) { //答案类型 图片
                // For xp the option value is itself tagged text, and the key of its first entry
                // names the picture in the same info JSON; for example, a value of <pic>k1</pic>
                // looks up field k1. getTabData overwrites the static content here, which does not
                // disturb choiceData because its entry list is already built.
                List<ZwInfoBean> zwInfoBeanList = getTabData(choiceOneItem.getVal());
                if(zwInfoBeanList != null && zwInfoBeanList.size() > 0){
                    BaseContentData.PicOneItem picOneItem = getPiceOnItem(content,zwInfoBeanList.get(0).getKey(),type);
                    if(picOneItem != null){
                        // itemType is 1 for a picture option, or 2 when the paragraph type is 2.
                        // The value then holds the image id, and the picture size is copied over.
                        choiceOneItem.setItemType(1);
                        if (type == 2)
                            choiceOneItem.setItemType(2);
                        choiceOneItem.setVal(picOneItem.getImg());
                        choiceOneItem.setWidth(picOneItem.getWidth());
                        choiceOneItem.setHeight(picOneItem.getHeight());
                        if(!imgIds.contains(picOneItem.getImg()))
                            imgIds.add(picOneItem.getImg());
                    }
                }
            } else { // 文字
                // Text options have their inline tags replaced by symbols. This also sets formula
                // if an operator tag is present.
                choiceOneItem.setVal(reqTabData(choiceOneItem.getVal()));
            }

            return choiceOneItem;
        } catch (JSONException e) {
            Log.d("test","文字取值 getChoiceItem");
        }
        return null;
    }


    /**
     * True unless the info's isdaluan field is exactly "0". A missing field reads as an empty
     * string and gives true, while empty or invalid info gives false.
     */
    private static boolean isdaluan(String content){
        if(TextUtils.isEmpty(content))
            return false;
        try {
            JSONObject jsonObject = new JSONObject(content);
            String onItemStr = jsonObject.optString("isdaluan");
            return !TextUtils.equals("0",onItemStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 数轴
     * @param content
     * @param key
     * @return
     */
    private static BaseContentData.NumberAxis getNumberAxis(String content, String key,int type){
        // Same key lookup as getPiceOnItem, parsing the field into a NumberAxis and stamping it
        // with the paragraph type as txtype. Returns null on empty info, a missing key or invalid
        // JSON.
        if(TextUtils.isEmpty(content))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(content);
            String onItemStr = jsonObject.optString(key);
            if(TextUtils.isEmpty(onItemStr))
                return null;
            BaseContentData.NumberAxis numberAxis = GsonUtils.parseJsonToBean(onItemStr,BaseContentData.NumberAxis.class);
            if(numberAxis!=null)
                numberAxis.setTxtype(type);
            return numberAxis;
        } catch (JSONException e) {
            Log.d("test","图片取值错误 getPiceOnItem");
        }
        return null;
    }


    /**
     * 解析段落题信息内容
     *
     * @param dataContent
     * @return
     */
    private static List<ZwInfoBean> getTabData(String dataContent) {
        // Kept in the static field because getInfoBean reads it and cuts consumed text from its
        // front.
        content = dataContent;
        List<ZwInfoBean> zwInfoBeanList = new ArrayList<>();
        // Each pass takes off one marker and the text before it, until no complete marker is
        // left. The rest of the text then becomes one content entry.
        while (isFor(content,"<xt>","<xp>","pic","<sz>")) {
            // The marker that opens first in the text is taken, so the order of entries follows
            // the order of the text.
            int startIndex = getStatrIndex(content);
            // First place the chosen closing tag appears anywhere in the remaining text.
            int index = content.indexOf(tag);
            // isFor also matches bare pic and opening markers with no closing tag, so the loop can
            // be entered with nothing splittable. getStatrIndex then returns -1, and this break
            // ends the loop.
            if (startIndex < 0 || index < 0)
                break;
            // Adds the text before the marker, if there is any, then the marker entry, and leaves
            // content holding what follows the closing tag.
            zwInfoBeanList.addAll(getInfoBean(startIndex, index));
        }
        // Text after the last marker, or the whole input when it has no marker, becomes a single
        // content entry. Example: ab<pic>k1</pic>cd gives content ab, pic k1, content cd.
        if (!TextUtils.isEmpty(content)) {
            ZwInfoBean zwInfoBean = new ZwInfoBean();
            zwInfoBean.setType(ZwInfoBean.ZwType.content);
            zwInfoBean.setKey(content);
            zwInfoBeanList.add(zwInfoBean);
        }
        return zwInfoBeanList;
    }

    /**
     * 生成段落题ZwInfoBean对象
     * @param startIndex
     * @param index
     * @return
     */
    private static List<ZwInfoBean> getInfoBean(int startIndex,int index){
        // Returns an empty list if either index is negative, leaving content unchanged.
        ZwInfoBean zwInfoBean = null;
        List<ZwInfoBean> zwInfoBeans = new ArrayList<>();
        if (index > -1 && startIndex > -1){
            zwInfoBean = new ZwInfoBean();
            // The entry type follows the closing tag set by getStatrIndex, and pic is tested
            // first.
            if (tag.contains("pic"))
                zwInfoBean.setType(ZwInfoBean.ZwType.pic);
            else if (tag.contains("xt"))
                zwInfoBean.setType(ZwInfoBean.ZwType.xt);
            else if (tag.contains("xp"))
                zwInfoBean.setType(ZwInfoBean.ZwType.xp);
            else if (tag.contains("sz"))
                zwInfoBean.setType(ZwInfoBean.ZwType.sz);
            else
                zwInfoBean.setType(ZwInfoBean.ZwType.choise);

            // The closing tag is one character longer than its opening tag, so startIndex - 1 +
            // tag.length() is the first character after the opening tag. For ab<pic>k1</pic>cd:
            // startIndex is 2, tag </pic> has length 6 and index is 9, so the key is substring(7,
            // 9) = k1.
            zwInfoBean.setKey(content.substring(startIndex - 1 + tag.length(), index));
            // Text before the marker becomes a separate content entry, placed ahead of the marker
            // entry.
            if (startIndex > 0){
                ZwInfoBean otherBean = new ZwInfoBean();
                otherBean.setType(ZwInfoBean.ZwType.content);
                otherBean.setKey(content.substring(0, startIndex));
                zwInfoBeans.add(otherBean);
            }
            // Drops everything up to and including the closing tag. In the example, content
            // becomes cd, taken from offset 15.
            if (index+tag.length() < content.length())
                content = content.substring(index+tag.length());
            else
                content = "";
        }
        if (zwInfoBean!=null)
            zwInfoBeans.add(zwInfoBean);

        return zwInfoBeans;
    }

    /**
     * True as soon as any value occurs in content; false for an empty values list.
     */
    private static boolean isFor(String content,String...values){
        boolean isContain = false;
        for (String item:values){
            if (content.contains(item)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * 获取开始标记位
     * @param dataContent
     * @return
     */
    private static int getStatrIndex(String dataContent){
        // Returns the offset of the earliest opening marker among pic, xt, sz and xp that has its
        // own closing tag after it, and sets tag to that closing tag. When none qualifies, it
        // returns -1 and leaves tag as it was.
        int best = -1;
        for (String name : new String[]{"pic", "xt", "sz", "xp"}) {
            int i = dataContent.indexOf("<" + name + ">");
            // An opening marker with no later closing tag is passed over here and stays in the
            // text of a content entry.
            if (i > -1 && (best < 0 || i < best) && dataContent.indexOf("</" + name + ">", i) > -1) {
                best = i;
                tag = "</" + name + ">";
            }
        }
        return best;
    }

    /**
     * 解析XML标签
     * @param dataContent
     * @return
     */
    private static List<ZwInfoBean> getTableData(String dataContent){
        content = dataContent;
        // The <s11></s11> tag is turned into a colon before parsing, so it reaches the handler as
        // plain text rather than as an element.
        if(dataContent.contains("<s11></s11>"))
            dataContent = dataContent.replace("<s11></s11>",":");
        ArrayList<ZwInfoBean> zwInfoBeans = new ArrayList<>();
        try {
            // The whole paragraph text is fed to the SAX parser as UTF-8 bytes, so it has to be
            // well-formed XML as a whole.
            InputStream inputStream = new ByteArrayInputStream(dataContent.getBytes("UTF-8"));

            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser saxParser = factory.newSAXParser();

            TableXmlHandler tableXmlHandler = new TableXmlHandler();

            saxParser.parse(inputStream,tableXmlHandler);
            inputStream.close();
            // tableNum is read only after a successful parse. The caller stores it in the
            // paragraph and then resets it.
            tableNum = tableXmlHandler.getNum();
            return tableXmlHandler.getInfoBeans();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return zwInfoBeans;
    }

    /**
     * 填空类型数解析
     * @param itemData
     * @return
     */
    private static ItemDataBase blankData(ItemDataBase itemData){
        // Reset once per item, so the count of type 6 and 7 text entries spans all of the item's
        // paragraphs.
        type6_num = 0;
        List<BaseContentData> baseContentDataList = new ArrayList<>();
        for (ItemDataBase.ItemZwContent.ItemPContent itemPContent : itemData.getZw().getP()) {
            List<BaseContentData.PicOneItem> picOneItemList = new ArrayList<>();
            // Split the same way as in choiceData: the marker split runs first and is replaced by
            // the SAX split for table paragraphs.
            List<ZwInfoBean> zwInfoBeanList = getTabData(itemPContent.getInfo());
            if (itemPContent.getInfo().contains("<" + ZwInfoBean.ZwType.table + ">"))
                zwInfoBeanList = getTableData(itemPContent.getInfo());
            List<ItemDataBlanks.BlanksItem> blanksItemList = new ArrayList<>();
            BaseContentData.NumberAxis numberAxis = null;
            for (ZwInfoBean zwInfoBean : zwInfoBeanList) {
                if (TextUtils.equals(zwInfoBean.getType().getType(), ZwInfoBean.ZwType.pic.getType())) {
                    // In paragraphs of type 0, pictures go to the picture list. In any other type,
                    // a picture becomes a blank item that holds the image id as its words, with
                    // item type 1.
                    if (itemPContent.getType() == 0) {
                        if (TextUtils.equals(zwInfoBean.getType().getType(), ZwInfoBean.ZwType.pic.getType())) {
                            BaseContentData.PicOneItem picOneItem = getPiceOnItem(itemData.getInfo(), zwInfoBean.getKey(), itemPContent.getType());
                            if (picOneItem != null)
                                picOneItemList.add(picOneItem);
                        }
                    } else {
                        ItemDataBlanks.BlanksItem blanksItem = new ItemDataBlanks.BlanksItem();
                        BaseContentData.PicOneItem picOneItem = getPiceOnItem(itemData.getInfo(), zwInfoBean.getKey(), itemPContent.getType());
                        if (picOneItem != null) {
                            blanksItem.setWords(picOneItem.getImg());
                            blanksItem.setWidth(picOneItem.getWidth());
                            blanksItem.setHeight(picOneItem.getHeight());
                            blanksItem.setTabType(TabType.status_picortxt.getTabStatus());
                            blanksItem.setItemType(1);
                            blanksItem.setType(itemPContent.getType());
                            blanksItemList.add(blanksItem);
                        }

                    }
                } else if (TextUtils.equals(zwInfoBean.getType().getType(), ZwInfoBean.ZwType.sz.getType())) {
                    // As in choiceData, a later sz entry replaces an earlier one.
                    numberAxis = getNumberAxis(itemData.getInfo(), zwInfoBean.getKey(), itemPContent.getType());
                }else {
                    // All other entries, whether content, xt, xp, table or choise, go through
                    // getTabTextData, with the entry's data passed as the company value.
                    blanksItemList.addAll(getTabTextData(zwInfoBean.getKey(), itemPContent.getType(),zwInfoBean.getData()));
                }
            }
            ItemDataBlanks.ItemBlankContentData baseContentData = new ItemDataBlanks.ItemBlankContentData(itemPContent.getType(), itemPContent.getInfo(), picOneItemList, blanksItemList);
            // formula holds the last operator tag reqTabData met before this point, which includes
            // the text split just above.
            baseContentData.setFormula(formula);
            if (numberAxis != null)
                baseContentData.setNumberAxis(numberAxis);
            baseContentData.setTable(tableNum);
            baseContentDataList.add(baseContentData);
            tableNum = 0;
        }
        itemData.setContentData(baseContentDataList);
        return itemData;
    }

    /**
     * 解析文字内容
     * @param centent
     * @return
     */
    private static List<ItemDataBlanks.BlanksItem> getTabTextData(String centent,int type,String companyResult){
        // Counted before any split, once per call for types 6 and 7. isFractionTab reads this
        // count when marking blanks.
        if (type == 6 || type == 7)
            type6_num++;
        // For types 11 and 12 the degree tag is dropped here, instead of being turned into ° by
        // reqTabData.
        if (type == 11 || type == 12)
            centent = centent.replace("<s21></s21>", "");
        List<ItemDataBlanks.BlanksItem> blanksItemList = new ArrayList<>();
        ItemDataBlanks.BlanksItem blanksItem = null;
        ItemDataBlanks.BlanksItem blanksItem2 = null;
        // <t> opens a blank and </t> closes it. Example: a<t>b</t>c splits at </t> into a<t>b and
        // c. The first piece gives plain a and b created with isBlank true, and the second gives
        // plain c, so the result is a, b, c.
        if (centent.contains("<t>")) {
            String centents[] = centent.split("</t>");
            for (String linecontent : centents) {
                // isFractionTab appends to these shared lists, so they are cleared before each
                // piece and hold only that piece's extras.
                fractions.clear();
                loops.clear();
                blanksItem2 = null;
                if (linecontent.contains("<t>")) {
                    // Text before <t> is plain and text after it is blank. When the piece starts
                    // with <t>, the whole piece is blank.
                    if (linecontent.indexOf("<t>") > 0) {
                        String array[] = linecontent.split("<t>");
                        blanksItem = isFractionTab(array[0], false);
                        if (array.length > 1){
                            blanksItem2 = isFractionTab(array[1], true);
                        }
                    } else {
                        blanksItem = isFractionTab(linecontent.replace("<t>", ""), true);
                    }
                } else {
                    blanksItem = isFractionTab(linecontent.replace("<t>", ""), false);
                }
                // Only the first item of each piece gets the company value.
                blanksItem.setCompany(companyResult);
                blanksItem.setType(type);
                blanksItemList.add(blanksItem);
                // Output order is the piece's plain item, then the fraction extras, then the loop
                // extras, then its blank. Blank text never adds extras, because isFractionTab only
                // splits plain text.
                if (fractions.size() > 0) {
                    for (ItemDataBlanks.BlanksItem item : fractions) {
                        item.setType(type);
                        blanksItemList.add(item);
                    }
                    fractions.clear();
                }
                if (loops.size() > 0) {
                    for (ItemDataBlanks.BlanksItem item : loops) {
                        item.setType(type);
                        blanksItemList.add(item);
                    }
                    loops.clear();
                }
                if (blanksItem2 != null){
                    blanksItem2.setType(type);
                    blanksItemList.add(blanksItem2);
                }
            }
        } else {
            // Without <t> there is a single plain item. Fraction or loop tags still send it
            // through isFractionTab to be split, and reqTabData leaves those tags in place.
            if (centent.contains("<s20>") || centent.contains("<s26>")) {
                blanksItem = isFractionTab(reqTabData(centent), false);
            } else {
                // Single-argument constructor, used for text with no fraction or loop tags.
                blanksItem = new ItemDataBlanks.BlanksItem(reqTabData(centent));
            }
            blanksItem.setType(type);
            blanksItemList.add(blanksItem);
            if (fractions.size() > 0) {
                for (ItemDataBlanks.BlanksItem item : fractions) {
                    item.setType(type);
                    blanksItemList.add(item);
                }
                fractions.clear();
            }
            if (loops.size() > 0) {
                for (ItemDataBlanks.BlanksItem item : loops) {
                    item.setType(type);
                    blanksItemList.add(item);
                }
                loops.clear();
            }
        }

        return blanksItemList;
    }

    /**
     * 判断是否存在分式
     * @param centent
     * @return
     */
    private static ItemDataBlanks.BlanksItem isFractionTab(String centent,boolean isBlank) {
        // Builds the item for one piece of text. Blank text (isBlank true) yields one item with
        // item type 2, or 3 when it is a fraction. Plain text yields item type 0, and any <s20> or
        // <s26> parts are cut out into the static fractions and loops lists, which the caller
        // appends after the returned item.
        String tabType = "0";
        // Either fraction tag sets the fraction status. Blank text also loses the tags here, while
        // plain text keeps them for the split below.
        if (centent.contains("<s20>") || centent.contains("</s20>")) {
            tabType = TabType.status_fraction.getTabStatus();
            if (isBlank)
                centent = centent.replace("<s20>", "").replace("</s20>", "");
        }
        // A loop tag sets the loop status, replacing the fraction status when both appear.
        if (centent.contains("<s26>")) {
            tabType = TabType.status_loop.getTabStatus();
        }
        // Symbol tags are replaced before the item is built, which may also set formula.
        // reqTabData leaves <s20> and <s26> tags in place.
        centent = reqTabData(centent);
        ItemDataBlanks.BlanksItem blanksItem = new ItemDataBlanks.BlanksItem(centent, isBlank);
        blanksItem.setTabType(tabType);

        if (isBlank) {
            // From the second type 6 or 7 entry of the item onward, blanks get the line status
            // joined to their tab type with a comma.
            if (type6_num>1)
                blanksItem.setTabType(blanksItem.getTabType()+","+TabType.status_line.getTabStatus());

            // Item type 3 for a blank whose tab type includes the fraction status, 2 otherwise.
            if (blanksItem.getTabType().contains(TabType.status_fraction.getTabStatus())) {
                blanksItem.setItemType(3);
            } else {
                blanksItem.setItemType(2);
            }
        } else {
            blanksItem.setItemType(0);
            // Example: a<s20>1/2</s20>b splits at </s20> into a<s20>1/2 and b. Piece 0 has <s20>
            // and a slash, so its split gives a and 1/2: the returned item becomes plain text a,
            // and 1/2 goes into fractions with the fraction status. Piece 1 has no <s20>, so b is
            // added to fractions as plain text.
            if (centent.contains("</s20>")) {
                String centents[] = centent.split("</s20>");
                for (int i = 0; i < centents.length; i++) {
                    // A piece counts as a fraction only if it has both the opening tag and a
                    // slash. Otherwise it is treated as plain text with the opening tag removed.
                    if (centents[i].contains("<s20>") && centents[i].contains("/")) {
                        String fra[] = centents[i].split("<s20>");
                        ItemDataBlanks.BlanksItem item;
                        // When the first piece splits into two or more parts, its first part
                        // replaces the returned item's words, which until then held the whole
                        // text.
                        if (i == 0) {
                            if (fra.length > 1) {
                                blanksItem.setTabType("0");
                                blanksItem.setItemType(0);
                                blanksItem.setWords(fra[0]);
                                blanksItem.setBlank(isBlank);
                                item = new ItemDataBlanks.BlanksItem(fra[fra.length - 1], isBlank);
                                item.setTabType(tabType);
                                item.setItemType(0);
                                fractions.add(item);
                            } else {
                                item = new ItemDataBlanks.BlanksItem(fra[fra.length - 1], isBlank);
                                item.setTabType(tabType);
                                item.setItemType(0);
                                fractions.add(item);
                            }
                        } else {
                            // In later pieces, text before the fraction becomes its own plain
                            // item, placed ahead of the fraction item.
                            if (fra.length > 1) {
                                item = new ItemDataBlanks.BlanksItem(fra[0], isBlank);
                                item.setTabType("0");
                                item.setItemType(0);
                                fractions.add(item);
                            }
                            item = new ItemDataBlanks.BlanksItem(fra[fra.length - 1], isBlank);
                            item.setTabType(tabType);
                            item.setItemType(0);
                            fractions.add(item);
                        }
                    } else {
                        if (i == 0) {
                            blanksItem.setTabType("0");
                            blanksItem.setWords(centents[i].replace("<s20>", ""));
                        } else {
                            ItemDataBlanks.BlanksItem item = new ItemDataBlanks.BlanksItem(centents[i].replace("<s20>", ""), isBlank);
                            item.setTabType("0");
                            item.setItemType(0);
                            fractions.add(item);
                        }
                    }
                }

            }
            // Loop tags are split like fraction tags. Example: x<s26>123</s26> gives one piece,
            // x<s26>123. The returned item becomes plain x, and loops gets the items built from
            // the body 123.
            if (centent.contains("</s26>")) {
                String centents[] = centent.split("</s26>");
                for (int i = 0; i < centents.length; i++) {
                    if (centents[i].contains("<s26>")) {
                        String fra[] = centents[i].split("<s26>");
                        ItemDataBlanks.BlanksItem item;
                        String lp = "";

                        if (i == 0) {
                            if (fra.length > 1) {
                                blanksItem.setTabType("0");
                                blanksItem.setWords(fra[0]);
                                // lp is the loop body. Its first and last characters become loop
                                // items (item type 4). The text between them becomes plain
                                // text. For "123" this gives "1", then "2", then "3".
                                lp = fra[fra.length - 1];
                                item = new ItemDataBlanks.BlanksItem(lp.substring(0, 1), isBlank);

                                item.setTabType(tabType);
                                item.setItemType(4);
                                loops.add(item);
                            } else {
                                blanksItem.setTabType(tabType);
                                blanksItem.setItemType(4);
                                lp = fra[0];
                                blanksItem.setWords(fra[0].substring(0, 1));
                            }
                        } else {
                            if (fra.length > 1) {
                                // In later pieces, the text before <s26> is added with the loop
                                // status and item type 4, followed by the body's first character.
                                item = new ItemDataBlanks.BlanksItem(fra[0], isBlank);
                                item.setTabType(tabType);
                                item.setItemType(4);
                                loops.add(item);
                                lp = fra[fra.length - 1];
                                item = new ItemDataBlanks.BlanksItem(lp.substring(0, 1), isBlank);
                                item.setTabType(tabType);
                                item.setItemType(4);
                                loops.add(item);
                            } else {
                                lp = fra[0];
                                item = new ItemDataBlanks.BlanksItem(lp.substring(0, 1), isBlank);
                                item.setTabType(tabType);
                                item.setItemType(4);
                                loops.add(item);

                            }
                        }
                        // A one-character body yields only its first-character item.
                        if (lp.length() > 1) {
                            if (lp.length() > 2) {
                                item = new ItemDataBlanks.BlanksItem(lp.substring(1, lp.length() - 1), isBlank);
                                item.setTabType("0");
                                item.setItemType(0);
                                loops.add(item);
                            }
                            item = new ItemDataBlanks.BlanksItem(lp.substring(lp.length() - 1), isBlank);
                            item.setTabType(tabType);
                            item.setItemType(4);
                            loops.add(item);
                        }
                    } else {
                        // Pieces without <s26> are plain text: the first replaces the returned
                        // item's words, and later ones go into loops.
                        if (i == 0) {
                            blanksItem.setTabType("0");
                            blanksItem.setItemType(0);
                            blanksItem.setWords(centents[i]);
                        } else {
                            ItemDataBlanks.BlanksItem item = new ItemDataBlanks.BlanksItem(centents[i], isBlank);
                            item.setTabType("0");
                            item.setItemType(0);
                            loops.add(item);
                        }
                    }
                }

            }
        }
        return blanksItem;
    }

    /**
     * Every call inside this class goes through this overload, so each of them can overwrite
     * formula.
     */
    private static String reqTabData(String centent) {
        return reqTabData(centent,true);
    }


    /**
     * 标签内容替换
     *
     * @param centent
     * @return
     */
    public static String reqTabData(String centent,boolean isBlank) {
        // Replaces inline tags with display symbols. Empty-element tags are replaced as a whole,
        // while s13, s28 and s50 have opening and closing tags that become a pair of brackets or
        // quotes. The four operator tags also set formula when isBlank is true, and a later check
        // overwrites an earlier one: 3<s3></s3>4<s5></s5>2 becomes 3＋4×2 with formula ×. centent
        // must not be null, since contains is called on it directly.
        if (centent.contains("<s3></s3>")){
            if (isBlank)
                formula="＋";
            centent = centent.replace("<s3></s3>", "＋");
        }
        if (centent.contains("<s4></s4>")){
            if (isBlank)
                formula="－";
            centent = centent.replace("<s4></s4>", "－");
        }
        if (centent.contains("<s5></s5>")) {
            if (isBlank)
                formula="×";
            centent = centent.replace("<s5></s5>", "×");
        }
        if (centent.contains("<s6></s6>")) {
            if (isBlank)
                formula="÷";
            centent = centent.replace("<s6></s6>", "÷");
        }
        // The remaining tags only change the text, never formula.
        if (centent.contains("<s7></s7>"))
            centent = centent.replace("<s7></s7>", "＝");
        if (centent.contains("<s8></s8>"))
            centent = centent.replace("<s8></s8>", ">");
        if (centent.contains("<s9></s9>"))
            centent = centent.replace("<s9></s9>", "<");
        if (centent.contains("<s11></s11>"))
            centent = centent.replace("<s11></s11>", ":");
        if (centent.contains("<s12></s12>"))
            centent = centent.replace("<s12></s12>", " ");
        if (centent.contains("<s13>"))
            centent = centent.replace("<s13>", "(");
        if (centent.contains("</s13>"))
            centent = centent.replace("</s13>", ")");
        if (centent.contains("<s14></s14>"))
            centent = centent.replace("<s14></s14>", "∥");
        if (centent.contains("<s15></s15>"))
            centent = centent.replace("<s15></s15>", "⊥");
        if (centent.contains("<s17></s17>"))
            centent = centent.replace("<s17></s17>", "(");
        if (centent.contains("<s18></s18>"))
            centent = centent.replace("<s18></s18>", ")");
        if (centent.contains("<s19></s19>"))
            centent = centent.replace("<s19></s19>", "≈");
        if (centent.contains("<s21></s21>"))
            centent = centent.replace("<s21></s21>", "°");
        if (centent.contains("<s22></s22>"))
            centent = centent.replace("<s22></s22>", "∠");
        if (centent.contains("<s23></s23>"))
            centent = centent.replace("<s23></s23>", ".");
        if (centent.contains("<s24></s24>"))
            centent = centent.replace("<s24></s24>", "%");
        if (centent.contains("<s25></s25>"))
            centent = centent.replace("<s25></s25>", "......");
        if (centent.contains("<s27></s27>"))
            centent = centent.replace("<s27></s27>", "²");
        if (centent.contains("<s28>"))
            centent = centent.replace("<s28>", "“");
        if (centent.contains("</s28>"))
            centent = centent.replace("</s28>", "”");
        if (centent.contains("<s49></s49>"))
            centent = centent.replace("<s49></s49>", "³");
        if (centent.contains("<s50>"))
            centent = centent.replace("<s50>", "[");
        if (centent.contains("</s50>"))
            centent = centent.replace("</s50>", "]");
        if (centent.contains("<s60></s60>"))
            centent = centent.replace("<s60></s60>", "℃");
        return centent;
    }

    /**
     * Number of image callbacks received during the current downLoadImg run. It is reset at the
     * start of each run.
     */
    static int posIndex = 0;

    //解析网络图片
    public static void downLoadImg(ImageUrlCallback imgCallack){
        // Requests every queued image id through BitmapUtil.getImageUrl, passing its list
        // position. When the count of returned callbacks reaches the list size, the list is
        // cleared and imgCallack is called with an empty path and position 0. With nothing queued,
        // that call happens at once. Call it after parsing, since the parse methods are what fill
        // imgIds.
        int i = 0;
         posIndex = 0;
        if (imgIds != null && imgIds.size()>0) {

            while (i < imgIds.size()) {
                final int index = i;
                // The position passed back to this inner callback is not used; only the number of
                // callbacks counts.
                BitmapUtil.getImageUrl(imgIds.get(i), null, index, new ImageUrlCallback() {
                    @Override
                    public void imageurl(String imgPath, int pos) {
                        posIndex++;
                        if (posIndex >= imgIds.size()) {
                            imgIds.clear();
                            if (imgCallack != null)
                                imgCallack.imageurl("", 0);
                        }
                    }
                });
                i++;
            }
        }else {
            if (imgCallack != null)
                imgCallack.imageurl("", 0);
        }
    }
}
