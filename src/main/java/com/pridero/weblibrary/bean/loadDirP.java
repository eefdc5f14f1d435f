/*
 * Parses a chapter directory plist stream in the constructor and fills DirArray with one Dinfo per
 * array element. Strings inside an array are assigned to fields by their position, and text is
 * gathered into XmlStr across characters callbacks. When the closing plist element is seen, a
 * message with what 24 goes to the given Handler; a parse error is only logged, and that message
 * is then not sent. GetInfoFromID later looks entries up by chapter number.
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
 * 读取书籍目录plist
 */

public class loadDirP implements Serializable {
    Handler handlerToMain;

    public List<Dinfo> DirArray;//目录信息

    int StrXuhao=0;//读到第几个string（因为string只按顺序），（kid:0,ktitle:1,kmtime:2,kstime:3,kfree:4）

    public loadDirP(InputStream inputStream, Handler mHanler_toMain) {
        this.handlerToMain = mHanler_toMain;
        DirArray=new ArrayList<Dinfo>();

        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            XMLContentHandler handler = new XMLContentHandler();
            parser.parse(inputStream, handler);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("url","load dir.p false!");
        }
    }




    //输入章节数，返回目录信息
    public Dinfo GetInfoFromID(int cid){
        // Scans every entry without stopping, so when several kid values equal cid the last one
        // wins; returns null when none match. Each kid must parse as an integer.
        int whichone=-1;
        for(int i=0;i<DirArray.size();i++){
            if(Integer.parseInt(DirArray.get(i).kid)==cid){
                whichone=i;
            }
        }
        if(whichone==-1){
            return null;
        }
        else{
            return DirArray.get(whichone);
        }
    }



















    public class Dinfo implements Serializable {
        public String kid;
        public String ktitle;
        public String kmtime;
        public String kstime;
        public String kfree;

        /**
         * which follows the StrXuhao order; any index above 4 is ignored, so extra strings in an
         * array are dropped.
         */
        public void addINFO(String info,int which){
            if(which==0){
                kid=info;
            }
            else if(which==4){
                kfree=info;
            }
            else if(which==2){
                kmtime=info;
            }
            else if(which==3){
                kstime=info;
            }
            else if(which==1){
                ktitle=info;
            }
        }

        /**
         * Returns the fields in the same index order addINFO uses, so toArray().get(i) is the
         * value stored with which i.
         */
        public List<String> toArray(){
            List<String> ans=new ArrayList<String>();
            ans.add(kid);
            ans.add(ktitle);
            ans.add(kmtime);
            ans.add(kstime);
            ans.add(kfree);
            return ans;
        }
    }






    /**
     * The entry being filled by the handler; it is null between arrays.
     */
    Dinfo tmpINFO;
    public class XMLContentHandler extends DefaultHandler {

        private String XmlStr;

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            String e = new String(ch, start, length);
            // characters may be called several times for one text node, so the pieces are
            // appended.
            XmlStr += e;
        }

        @Override
        public void startDocument() throws SAXException {
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
          if (localName.equals("array")) {
              tmpINFO=new Dinfo();//新建一个目录实例
              StrXuhao=0;//每个目录的参数都会重新来过的
            }
            // Cleared at every element start, so at a closing string XmlStr holds only that
            // string's text.
            XmlStr = "";
        }

        @Override
        public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
            //收集string
            if(localName.equals("string")){
                tmpINFO.addINFO(XmlStr,StrXuhao);
                StrXuhao++;
            }
            else if(localName.equals("array")){
                // Adding and then nulling puts each Dinfo into DirArray once.
                if(tmpINFO!=null){
                    DirArray.add(tmpINFO);
                    tmpINFO=null;
                }
            }
            else if(localName.equals("plist")){
                Message msg=new Message();//发送到主LooperHandler去
                msg.what=24;
                handlerToMain.sendMessage(msg);
            }
        }

    }

}
