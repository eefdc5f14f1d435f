/*
 * Parses a product list XML stream synchronously inside the constructor and collects one ProINFO
 * per c element into ProductArray. The attributes id, name, jia, info, at and but of each c
 * element become one entry, in document order. When the closing m element is reached, the handler
 * posts a message with what 18 to the Handler given to the constructor. Any parse failure is
 * caught and logged; if it happens before m closes, no message is sent, and ProductArray keeps the
 * entries read up to that point.
 */
package com.pridero.weblibrary.bean;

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
 * 读取商品列表xml
 */

public class getProductXML implements Serializable {
    Handler handlerToMain;

    public List<ProINFO> ProductArray;


    public getProductXML(InputStream inputStream, Handler mHanler_toMain) {

        this.handlerToMain = mHanler_toMain;
        ProductArray=new ArrayList<>();

        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            XMLContentHandler handler = new XMLContentHandler();
            parser.parse(inputStream, handler);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("url","load product xml false!");
        }
    }







    public class XMLContentHandler extends DefaultHandler {

        @Override
        public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
            if (localName.equals("c")) {
                ProductArray.add(new ProINFO(atts.getValue("id"), atts.getValue("name"),atts.getValue("jia"),atts.getValue("info"),atts.getValue("at"),atts.getValue("but")));
            }
        }

        @Override
        public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
            if(localName.equals("m")){
                Message msg=new Message();//发送到主LooperHandler去
                msg.what=18;
                handlerToMain.sendMessage(msg);
                Log.i("开始","发送解析完成的消息msg_proINFO_XML_ok");
            }
        }

    }






    public class ProINFO implements Serializable {
        public String pid;
        public String pname;
        public int pjiage;
        public String pinfo;
        public long pat;
        public String but;

        public ProINFO(String id, String name,String jia,String info,String at,String bt) {
            pid=id;
            pname=name;
            // jia and at must be whole numbers: Integer.valueOf or Long.valueOf throws otherwise,
            // and the exception ends the parse in the constructor's catch.
            pjiage=Integer.valueOf(jia);
            pinfo=info;
            pat=Long.valueOf(at);
            but=bt;
        }
    }
}
