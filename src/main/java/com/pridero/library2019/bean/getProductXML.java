/*
 * Parses a product-list XML stream with SAX inside the constructor, so the call blocks until the
 * stream has been read. Each c element becomes a ProINFO appended to ProductArray in document
 * order. When an m element closes, a message with what 18 is sent to the given handler so its
 * thread learns the list is ready. Parse failures are logged, and the products collected up to
 * that point are kept.
 */
package com.pridero.library2019.bean;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class getProductXML implements Serializable {
    /**
     * 所有商品的集合
     */
    public List<ProINFO> ProductArray;

    /**
     * Assigned before parsing starts, because endElement posts to it during the parse.
     */
    Handler handlerToMain;


    public getProductXML(InputStream is, Handler handler) {
        handlerToMain = handler;
        ProductArray = new ArrayList<ProINFO>();
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // keep external entities out where the parser supports it
            try {
                spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            spf.newSAXParser().parse(is, new XMLContentHandler());// 开始解析
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("url", "load product xml false!");
        }
    }

    public class XMLContentHandler extends DefaultHandler {

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            // Reads the attributes id, name, jia, info and at from each c element.
            if (localName.equals("c")) {
                ProductArray.add(new ProINFO(attributes.getValue("id"), attributes.getValue("name"),
                        attributes.getValue("jia"), attributes.getValue("info"), attributes.getValue("at")));
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            // A message is sent on every closing m element. If parsing stops before one closes, no
            // message is sent at all.
            if (localName.equals("m")) {
                // The message carries only what. The parsed products stay in ProductArray.
                final Message msg = new Message();
                // product list parsed
                msg.what = 18;
                handlerToMain.sendMessage(msg);
                Log.i("开始", "发送解析完成的消息msg_proINFO_XML_ok");
            }
        }
    }

    /**
     * 商品信息
     */
    public class ProINFO  implements Serializable {

        public String pid;
        public String pname;
        public int pjiage;
        public String pinfo;
        public String active_time;
        public long pat;

        /**
         * jia must be a decimal int and at a decimal long. Otherwise NumberFormatException leaves
         * startElement, ends the whole parse in the constructor's catch, and prevents the m
         * message.
         */
        public ProINFO(String _pid, String _pname, String jiage, String info,
                       String at) {
            pid = _pid;
            pname = _pname;
            pjiage = Integer.valueOf(jiage);
            pinfo = info;
            pat = Long.valueOf(at);
            // The raw at string is kept as well as its parsed value in pat.
            active_time = at;
        }
    }
}
