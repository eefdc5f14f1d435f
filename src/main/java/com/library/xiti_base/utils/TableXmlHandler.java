/*
 * Collects the cells of a table document as a SAX parser walks it, one ZwInfoBean of table type
 * per td element. startElement opens a bean and clears the text buffers at each td, characters
 * appends text to them according to the current element, and endElement stores the bean and, at
 * each tr end, records the row's cell count. The parser's startDocument call creates the list, so
 * getInfoBeans returns null before any parse.
 */
package com.library.xiti_base.utils;

import android.text.TextUtils;

import com.library.xiti_base.bean.ZwInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TableXmlHandler extends DefaultHandler {

    private List<ZwInfoBean> infoBeans;
    private ZwInfoBean infoBean;
    private String tagName;
    /**
     * Cells opened in the current row; num keeps this count from the last row closed.
     */
    private int number = 0;
    private int num = 0;

    /**
     * content gathers a cell's plain text and other its t element text, each characters chunk
     * wrapped back in <t> tags.
     */
    String content = "";
    String other = "";

    @Override
    public void startDocument() throws SAXException {
        infoBeans = new ArrayList<>();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if (localName.contains("td")){
            number = number + 1;
            content = "";
            other = "";
            infoBean = new ZwInfoBean();
            infoBean.setType(ZwInfoBean.ZwType.table);
        }

        if (localName.equals("s27")){
            content = content + "²";
        }
        if (localName.equals("s49")){
            content = content + "³";
        }

        tagName = localName;
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (localName.contains("td")){
            // Without t text the cell text becomes the key; with it, the t text is the key and the
            // plain text the data.
            if (TextUtils.isEmpty(other)){
                infoBean.setKey(content);
            }else {
                infoBean.setKey(other);
                infoBean.setData(content);
            }

            infoBeans.add(infoBean);
            infoBean = null;
        }
        if (localName.contains("tr")){
            if (num != number){
                num = number;
            }
            number = 0;
        }
        // After a nested element closes inside a td, the text that follows belongs to the cell
        // again. Outside a cell no text is collected.
        tagName = infoBean != null ? "td" : null;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (tagName != null){
            String s = new String(ch, start, length);
            if (tagName.equals("td")){
                content = content + s;
            }
            if (tagName.equals("t")){
                other = other + "<t>" + s + "</t>";
            }
            if (tagName.equals("s57")){
                content = content + s;
            }
        }
    }

    @Override
    public void endDocument() throws SAXException {

    }

    public List<ZwInfoBean> getInfoBeans() {
        return infoBeans;
    }

    public int getNum() {
        return num;
    }
}
