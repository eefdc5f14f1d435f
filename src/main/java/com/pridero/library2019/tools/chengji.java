/*
 * Keeps per-cid score records in memory, each holding a list of per-uid results, and mirrors them
 * to an XML file on external storage. The constructor parses that file through the nested SAX
 * handler into mainCJ. Each add or delete call changes mainCJ first and then rewrites the whole
 * file. Incoming results arrive as a "@8@"-separated string of value, info and optional start. A
 * user's stored result is replaced only by one that is at least as high.
 */
package com.pridero.library2019.tools;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.pridero.library2019.utils.DialogUtil;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.LogUtils;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlSerializer;

public class chengji implements Serializable {
    /**
     * Joined to the storage root chosen by FileUtils both when reading and when writing the record
     * file.
     */
    public final static String FILE_CJ="/chengji";
    public final static String FILE_CJ_TEMP="/chengjitemp";
    public final static String FILE_CJ_TEMP_FILE="chengjitemp";
    public  final static String file_Code="/code";
    public  final static String file_Loging="/wxloging";
    /**
     * Storage locations given to the constructor; FileUtils picks the card to read from and write
     * to among them.
     */
    List<String> my_SDlist;
    /**
     * One entry per cid in the order first added; every query and mutation below works on this
     * list directly.
     */
    List<cjINFO> mainCJ=new ArrayList<>();
    private final static int MSG_LOAD_CJ_OK=101;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread building
     * this object, and that thread must have one or construction throws. The load-done message it
     * receives triggers no action.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case MSG_LOAD_CJ_OK: {
                        break;
                    }
                }
            }
        }
    };
    /**
     * Parse state written by XMLContentHandler: the cid entry and the user currently open, and the
     * user list being filled for that entry.
     */
    cjINFO tmpC;
    cj_u_INFO tmpU;
    List<cj_u_INFO> tmpU_list;

    /**
     * Loads the stored records synchronously, so mainCJ is already filled, or left empty if the
     * file is absent or unreadable, when the constructor returns.
     */
    public chengji(List<String> my_SD) {
        this.my_SDlist =my_SD;
        LoadCJfile();
    }
    /**
     * d_source is value@8@info@8@start; e.g. "87.5@8@done@8@1200" stores value 87.5, info "done"
     * and start "1200", while "87.5@8@done" leaves start at "-1". A missing info part or a
     * non-numeric value throws before anything changes.
     */
    public void addCJ(String cid, int uid, String d_source){
        String[] tmp= d_source.split("@8@");
        float val=Float.parseFloat(tmp[0]);
        String inf=tmp[1];
        String start="-1";
        // The start part is optional; the index failure when it is absent is swallowed.
        try {
            start=tmp[2];
        }catch (Exception e){
        }

        List<cj_u_INFO> tempULIST=new ArrayList<>();
        if(mainCJ.size()>0) {
            // -1 means no entry had this cid, 2 means a cid entry was found but not yet the uid,
            // and 3 means the uid was found and handled.
            int isDoneFlag=-1;
            for (int i = 0; i < mainCJ.size(); i++) {
                if(mainCJ.get(i).cid.equals(cid)){
                    List<cj_u_INFO> tmp_ulist=mainCJ.get(i).ulist;
                    isDoneFlag=2;
                    for(int j=0;j<tmp_ulist.size();j++){
                        if(tmp_ulist.get(j).uid==uid) {
                            // A lower result is ignored but still counts as found, so no duplicate
                            // user is added; an equal value overwrites info and start.
                            if(val>=tmp_ulist.get(j).value) {
                                mainCJ.get(i).ulist.get(j).value = val;//update val
                                mainCJ.get(i).ulist.get(j).info = inf;
                                mainCJ.get(i).ulist.get(j).start = start;
                            }
                            isDoneFlag=3;
                        }
                    }
                    if(isDoneFlag==2){
                        mainCJ.get(i).ulist.add(new cj_u_INFO(uid, val, inf,start));
                    }
                }
            }
            if(isDoneFlag==-1){
                //CID not exist
                tempULIST.add(new cj_u_INFO(uid, val, inf ,start));
                // The cid entry's own value comes from its first result, and later adds do not
                // change it.
                mainCJ.add(new cjINFO(cid, val, tempULIST));
            }
        }else{//first cj
            tempULIST.add(new cj_u_INFO(uid, val,inf,start));
            mainCJ.add(new cjINFO(cid, val, tempULIST));
        }
        // Persists the whole list; if the write fails, a RuntimeException escapes after mainCJ was
        // already changed.
        WriteCJfile();
    }
    /**
     * Uses the same matching and replacement rule as the three-argument overload, but also records
     * progress, maximum progress and a comma-separated score list.
     */
    public void addCJ(String cid, int uid, String d_source,
                      int subcurrindex, int submaxindex, String scores){
        String[] tmp= d_source.split("@8@");
        float val=Float.parseFloat(tmp[0]);
        String inf=tmp[1];
        String start="-1";
        try {
            start=tmp[2];
        }catch (Exception e){
        }

        List<cj_u_INFO> tempULIST=new ArrayList<>();
        if(mainCJ.size()>0) {
            int isDoneFlag=-1;
            for (int i = 0; i < mainCJ.size(); i++) {
                if(mainCJ.get(i).cid.equals(cid)){
                    List<cj_u_INFO> tmp_ulist=mainCJ.get(i).ulist;
                    isDoneFlag=2;
                    for(int j=0;j<tmp_ulist.size();j++){
                        if(tmp_ulist.get(j).uid==uid) {
                            if(val>=tmp_ulist.get(j).value) {
                                mainCJ.get(i).ulist.get(j).value = val;//update val
                                mainCJ.get(i).ulist.get(j).info = inf;
                                mainCJ.get(i).ulist.get(j).start = start;
                                mainCJ.get(i).ulist.get(j).progress = subcurrindex;
                                mainCJ.get(i).ulist.get(j).maxProgress = submaxindex;
                                String oldscore=mainCJ.get(i).ulist.get(j).scores;
                                // Empty scores leave the old list untouched.
                                if(!TextUtils.isEmpty(scores)){
                                    String[] a=oldscore.split(",");
                                    String[] b=scores.split(",");
                                    // Differing counts replace the list wholesale, while equal
                                    // counts merge slot by slot; e.g. old "5,0,7" and new "0,9,0"
                                    // give "5,9,7". The default empty old list splits into one
                                    // slot, so a single-slot new list merges with it. A
                                    // non-integer slot in the new list throws
                                    // NumberFormatException.
                                    if(a.length!=b.length){
                                        mainCJ.get(i).ulist.get(j).scores = scores;
                                    }else{
                                        // merge: non-zero new scores replace the old ones
                                        for(int k=0;k<b.length;k++){
                                            if(Integer.parseInt(b[k])!=0){
                                                a[k]=b[k];
                                            }
                                        }
                                        StringBuilder sb=new StringBuilder();
                                        for(int k=0;k<a.length;k++){
                                            sb.append(a[k]);
                                            sb.append(",");
                                        }
                                        // Drops the trailing comma added after the last slot.
                                        if(sb.length()!=0){
                                            sb=new StringBuilder(sb.substring(0, sb.length() - 1));
                                        }
                                        mainCJ.get(i).ulist.get(j).scores = sb.toString();
                                    }

                                }
                            }
                            isDoneFlag=3;
                        }
                    }
                    if(isDoneFlag==2){
                        // New user records made here carry value, info, start, progress and scores.
                        mainCJ.get(i).ulist.add(newUser(uid, val, inf, start, subcurrindex, submaxindex, scores));
                    }
                }
            }
            if(isDoneFlag==-1){
                //CID not exist
                tempULIST.add(newUser(uid, val, inf, start, subcurrindex, submaxindex, scores));
                mainCJ.add(new cjINFO(cid, val, tempULIST));
            }
        }else{//first cj
            tempULIST.add(newUser(uid, val, inf, start, subcurrindex, submaxindex, scores));
            mainCJ.add(new cjINFO(cid, val, tempULIST));
        }
        WriteCJfile();
    }

    /**
     * Leaves scores at its empty default when none are given, so later merges can still split it.
     */
    private cj_u_INFO newUser(int uid, float val, String inf, String start, int cur, int max, String scores){
        cj_u_INFO u=new cj_u_INFO(uid, val, inf, start);
        u.progress=cur;
        u.maxProgress=max;
        if(!TextUtils.isEmpty(scores)){
            u.scores=scores;
        }
        return u;
    }

    /**
     * Rewrites the file even when no entry matched.
     */
    public void deleteCJCID(String cid){//delete chengji by cid
        if(mainCJ.size()>0){
            for(int i=0;i<mainCJ.size();i++){
                if(mainCJ.get(i).cid.equals(cid)){
                    mainCJ.remove(i);
                }
            }
        }
        WriteCJfile();
    }
    /**
     * j is stepped back after each removal so the element that slides into slot j is checked too;
     * the cid entry itself stays, even if emptied.
     */
    public void deleteCJCIDandUID(String cid,int uid){//delete chengji by cid & uid
        if(mainCJ.size()>0){
            for(int i=0;i<mainCJ.size();i++){
                if(mainCJ.get(i).cid.equals(cid)){
                    List<cj_u_INFO> t=mainCJ.get(i).ulist;
                    for (int j=0;j<t.size();j++){
                        if(t.get(j).uid==uid){
                            t.remove(j);
                            j--;
                        }
                    }
                }
            }
        }
        WriteCJfile();
    }
    /**
     * Returns null when the cid or uid is absent; with repeated matches, the last one wins.
     */
    public cj_u_INFO getCJ(String cid, int uid){
        cj_u_INFO tmp=null;
        for(int i=0;i<mainCJ.size();i++){
            if(mainCJ.get(i).cid.equals(cid)){
                List<cj_u_INFO> tl=mainCJ.get(i).ulist;
                for(int j=0;j<tl.size();j++){
                    if(tl.get(j).uid==uid){
                        tmp=tl.get(j);
                    }
                }
            }
        }
        return tmp;
    }
    /**
     * Returns the stored list itself, so edits through it change mainCJ without being written to
     * the file; an unknown cid gives a new empty list.
     */
    public List<cj_u_INFO> getCJarray(String cid){
        //get cj list by cid
        List<cj_u_INFO> tmp=new ArrayList<>();
        for(int i=0;i<mainCJ.size();i++){
            if(mainCJ.get(i).cid.equals(cid)){
                tmp=mainCJ.get(i).ulist;
            }
        }
        return tmp;
    }
    /**
     * Ignores cid and returns 0.
     */
    public float GetZongfen(int cid){
        return 0f;
    }
    /**
     * Adds each user's value divided by zongfen in float arithmetic; e.g. values 80 and 90 with
     * zongfen 100 give 0.8 + 0.9 = 1.7. A zongfen of 0 yields infinity or NaN rather than an
     * exception.
     */
    public float fenTongji(String cid,int zongfen){
        List<cj_u_INFO> cj=getCJarray(cid);
        float sum=0f;
        if(cj!=null){
            for (int i=0;i<cj.size();i++){
                sum+=cj.get(i).value/zongfen;
            }
        }
        return sum;
    }
    /**
     * Hands out the live list, not a copy.
     */
    public List<cjINFO> getmainCJ(){return mainCJ;}

    // 功能：写入CJ文件
    private void WriteCJfile(){
        // The XML is built only when FileUtils reports a writable card; otherwise the user sees a
        // disk error dialog, nothing is written and the in-memory change stays.
        if(FileUtils.getWriteSdCard(SdCardInfo.getInstance().getSdCardsList())!=""){
            XmlSerializer serializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            try {
                serializer.setOutput(writer);
                serializer.startDocument("utf-8", true);
                // Layout is m, then one c per cid with id and val, then one u per user with id,
                // val, inf and start. Progress, maxProgress and scores are not written, so they
                // are gone after a reload.
                serializer.startTag("","m");

                for (int i=0;i<mainCJ.size();i++){
                    serializer.startTag("","c");
                    serializer.attribute("","id",String.valueOf(mainCJ.get(i).cid));
                    serializer.attribute("","val",String.valueOf(mainCJ.get(i).value));
                    for (int j=0;j<mainCJ.get(i).ulist.size();j++){
                        serializer.startTag("","u");
                        serializer.attribute("","id",String.valueOf(mainCJ.get(i).ulist.get(j).uid));
                        serializer.attribute("","val",String.valueOf(mainCJ.get(i).ulist.get(j).value));
                        serializer.attribute("","inf",mainCJ.get(i).ulist.get(j).info);
                        //write start time, "-1" if it cannot be written
                        try {serializer.attribute("","start",mainCJ.get(i).ulist.get(j).start);}catch (Exception e){serializer.attribute("","start","-1");}
                        serializer.endTag("","u");
                    }
                    serializer.endTag("","c");
                }
                serializer.endTag("","m");
                serializer.endDocument();
                // Replaces the previous file in full with the serialized text.
                OutputStream fos = new FileOutputStream(FileUtils.getWriteSdCard(my_SDlist)+ FILE_CJ);
                fos.write(writer.toString().getBytes());
                fos.close();
            } catch (Exception e) {
                // Any serializer or I/O failure becomes unchecked and propagates to the add or
                // delete caller.
                throw new RuntimeException(e);
            }
        }else{
            DialogUtil.dialogDiskError();
            LogUtils.e("\u7a7a\u95f4\u4e0d\u8db3....");
        }

    }

    // 功能：读取CJ文件
    private void LoadCJfile(){
        // When checkFilePath gives an empty path, nothing is parsed and mainCJ stays empty.
        String cj_path=FileUtils.checkFilePath(FILE_CJ,my_SDlist);
        if (cj_path != "") {
            chengji.XMLContentHandler handler;
            try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                //创建一个xml的解析器
                SAXParser parser = factory.newSAXParser();
                //得到内容处理器
                handler = new chengji.XMLContentHandler();
                //解析xml标签文档
                parser.parse(FileUtils.loadFileToStream(my_SDlist,FILE_CJ), handler);
            } catch (Exception e) {
                // Parse errors are logged and swallowed; entries closed before the error remain in
                // mainCJ.
                e.printStackTrace();
                Log.d("url", "load chengji file false!");
            }
        }
    }

    // 自定义内容处理器
    public class XMLContentHandler extends DefaultHandler {

        /**
         * All data lives in attributes, so element text is ignored.
         */
        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
        }

        //标签结束的时候回调用
        //需要根据情况将结束标签处理好
        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // A c entry reaches mainCJ only at its end tag, carrying the users collected since its
            // start tag.
            if (localName.equals("c")) {
                tmpC.ulist = tmpU_list;
                mainCJ.add(tmpC);
                tmpU_list = null;
            } else if (localName.equals("u")) {
                // u must be nested in c; a u outside one finds tmpU_list null and fails.
                tmpU_list.add(tmpU);
            } else if (localName.equals("m")) {
                // Reaching the root end tag posts the load-done message to the outer handler.
                Message msg = new Message();
                msg.what = MSG_LOAD_CJ_OK;
                handler.sendMessage(msg);
            }
        }

        //文档开始的时候调用
        @Override
        public void startDocument() throws SAXException {
        }

        //标签开始的时候调用
        //需要根据情况将开始标签处理好
        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            if (localName.equals("c")) {
                // A fresh list for each c keeps users from different cid entries apart.
                tmpU_list = new ArrayList<>();
                tmpC = new cjINFO(attributes.getValue("id"), Float.parseFloat(attributes.getValue("val")),null);
            } else if (localName.equals("u")) {
                // A missing start attribute leaves start null; a missing or non-numeric id or val
                // throws and aborts the load.
                tmpU = new cj_u_INFO(Integer.parseInt(attributes.getValue("id")), Float.parseFloat(attributes.getValue("val")), attributes.getValue("inf"),attributes.getValue("start"));
            }
        }
    }

    /**
     * One cid with the value of its first result and the results of its users.
     */
    public class cjINFO implements Serializable {
        public String cid;
        public float value;
        public List<cj_u_INFO> ulist;

        public cjINFO(String c, float v, List<cj_u_INFO> u) {
            cid = c;
            value = v;
            ulist = u;
        }
    }

    /**
     * One user's best result for a cid; scores starts empty and the progress fields at zero until
     * the six-argument addCJ sets them.
     */
    public class cj_u_INFO implements Serializable {
        public int uid;
        public float value;
        public String info;
        public String start;
        public String scores="";
        public int progress;
        public int maxProgress;
        public cj_u_INFO(int uid, float value, String info, String start) {
            this.uid = uid;
            this.value= value;
            this.info = info;
            this.start = start;
        }

    }

}
