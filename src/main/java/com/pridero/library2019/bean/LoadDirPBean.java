/*
 * Parses a plist-style XML stream with SAX inside the constructor into a list of Dinfo entries,
 * one per array element. Within each array, string elements are assigned to Dinfo fields by
 * position through addINFO. The end of each array adds the entry to DirArray, and the end of the
 * plist posts message 24 to the given Handler. Parse errors are caught and logged, leaving
 * DirArray with whatever was added before the failure. GetInfoFromID looks up entries by their
 * numeric kid.
 */
package com.pridero.library2019.bean;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 加载课程信息
 */
public class LoadDirPBean implements Serializable {

    Handler handlerToMain;

    public List<Dinfo> DirArray;
    Dinfo tmpINFO;
    /**
     * Position of the next string within the current array, reset to 0 at each array start.
     */
    int StrXuhao = 0;

    public LoadDirPBean(InputStream DirStream, Handler toMainThreadHandler) {
        handlerToMain = toMainThreadHandler;
        DirArray = new ArrayList<LoadDirPBean.Dinfo>();
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            XMLContentHandler myHandler = new XMLContentHandler();
            parser.parse(DirStream, myHandler);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("url", "load dir.p false!");
        }
    }

    public class Dinfo implements Serializable {
        public String kid;
        public String kfree;//是否免费状态
        public String kmtime;
        public String kstime;
        public String ktitle;

        /**
         * Index mapping: 0 is kid, 1 ktitle, 2 kmtime, 3 kstime and 4 kfree. Any other index is
         * ignored, so a sixth string in an array is dropped.
         */
        public void addINFO(String strtmp, int iIndex) {
            if (iIndex == 0) {
                kid = strtmp;
            } else if (iIndex == 4) {
                kfree = strtmp;
            } else if (iIndex == 2) {
                kmtime = strtmp;
            } else if (iIndex == 3) {
                kstime = strtmp;
            } else if (iIndex == 1) {
                ktitle = strtmp;
            }
        }

        /**
         * Returns the fields in index order, so toArray().get(i) is the value addINFO stored for
         * index i.
         */
        public List<String> toArray() {
            List<String> listtmp = new ArrayList<String>();
            listtmp.add(kid);
            listtmp.add(ktitle);
            listtmp.add(kmtime);
            listtmp.add(kstime);
            listtmp.add(kfree);
            return listtmp;
        }
    }

    public class XMLContentHandler extends DefaultHandler {
        private String XmlStr;

        @Override
        public void startDocument() throws SAXException {
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qName, Attributes attr) throws SAXException {
            if (localName.equals("array")) {
                tmpINFO = new Dinfo();
                StrXuhao = 0;
            }
            // The buffer is reset at every opening tag, so it holds only the text seen since the
            // most recent one.
            XmlStr = "";
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // SAX may deliver one text node over several calls, so the pieces are joined.
            XmlStr = XmlStr + new String(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            if (localName.equals("string")) {
                tmpINFO.addINFO(XmlStr, StrXuhao);
                StrXuhao++;
            } else if (localName.equals("array")) {
                if (tmpINFO != null) {
                    DirArray.add(tmpINFO);
                    tmpINFO = null;
                }
            } else if (localName.equals("plist")) {
                Message msg = new Message();
                msg.what = 24;
                // Sent after the closing plist tag, when all arrays have been added. It is not
                // sent if parsing fails before that tag.
                handlerToMain.sendMessage(msg);
            }
        }
    }

    /**
     * Scans every entry without stopping, so if kids repeat the last match wins, and it returns
     * null when none match. Each kid goes through Integer.parseInt, which throws on non-numeric
     * text.
     */
    public Dinfo GetInfoFromID(int kid) {
        int iin = -1;
        for (int i = 0; i < DirArray.size(); i++) {
            if (Integer.parseInt(DirArray.get(i).kid) == kid) {
                iin = i;
            }

        }
        if (iin == -1) {
            return null;
        } else {
            return DirArray.get(iin);
        }
    }
}
