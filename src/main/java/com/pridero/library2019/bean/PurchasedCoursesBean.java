/*
 * Builds a flat, grouped list of purchased content from local files. The constructor reads
 * dot-separated purchased ids from tmp.f, builds an id-to-name catalogue through parseXml from
 * kn.txt and the idxml argument, and reads canlist, a JSON object that maps each purchased id to
 * dot-separated item ids. For each purchased id it appends a group row (type "0") to detailbean
 * and temptitle. The inner KnBean then appends one row (type "1") for each listed item found in
 * the catalogue. titlemap stays keyed by position in detailbean, and countmap by group order. If
 * tmp.f is not found, every collection stays empty and temp stays null.
 */
package com.pridero.library2019.bean;

import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.GsonUtils;
import com.pridero.library2019.utils.UIUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PurchasedCoursesBean {
    /**
     * One display name per group, in the same order as the countmap keys.
     */
    public ArrayList<String> temptitle;
    /**
     * Flat rows in display order: each group row is followed by its matched item rows.
     */
    public ArrayList<KndetailBean> detailbean;
    /**
     * Key is the row's index in detailbean. Value is titleValueIndex at the moment the row was
     * added; that counter advances once per group and never for item rows.
     */
    public HashMap titlemap;
    /**
     * Key is the group's order; value is the item count from canlist, or 1 for fallback groups. It
     * can exceed the number of type "1" rows, because items missing from the catalogue add no row.
     */
    public HashMap countmap;
    /**
     * The counters live on the instance because KnBean, an inner class, advances titleKeyIndex for
     * item rows too, keeping titlemap keys aligned with detailbean positions.
     */
    int titleKeyIndex =0;
    int titleValueIndex =0;
    int countKeyIndex=0;
    public String[] temp = null; //product id  的 id
    /**
     * idxml is the product data handed to parseXml, which reads it as XML when it is long enough
     * and also as JSON.
     */
    public PurchasedCoursesBean(String idxml){
        List<String> sdCardList= SdCardInfo.getInstance().sdCardsList;
        // Writes the global Constants.FILE_PATH as a side effect before any file lookup.
        Constants.FILE_PATH= ProjectInfo.getDataPath();
        // A non-empty result means tmp.f was found on one of the storage cards. An empty result
        // skips all loading below.
        String mpath = FileUtils.checkFilePath("/tmp.f", sdCardList);
        temptitle=new ArrayList<>();
        detailbean=new ArrayList<KndetailBean>();
        titlemap=new HashMap();
        countmap=new HashMap();
        if(mpath.length()>0){
            String buyString = FileUtils.readFromFile(mpath);
            // kn.txt and canlist are read card-first, then from assets, through getStringFromfile.
            String knxml = getStringFromfile("kn.txt");
            final JSONArray knItems = parseXml(idxml, knxml);
            String canlist = getStringFromfile("canlist");
            JSONObject jsonObject = null;
            try {
                // If canlist is not a JSON object, the outer catch logs the error and no group is
                // added.
                jsonObject = new JSONObject(canlist);
                // split takes a regex, so the dot is escaped. For example, "a.b" gives two groups
                // in that order.
                temp = buyString.split("\\.");

                for (int i = 0; i < temp.length; i++) {
                    try {

                        // getString throws when canlist has no entry for this purchased id. That
                        // exception sends control to the fallback in the catch below.
                        String[] doList = jsonObject.getString(temp[i]).split("\\.");

                        KndetailBean kndetailBean=new KndetailBean();
                        // Group rows carry an empty id; only item rows carry real ids.
                        kndetailBean.id="";

                        // If no catalogue entry matches, the raw purchased id is used as the name.
                        String nameFromKey = getNameFromKey(temp[i], knItems);

                        temptitle.add(nameFromKey);
                        kndetailBean.name=nameFromKey;
                        kndetailBean.type="0";
                        kndetailBean.count=doList.length+"";
                        detailbean.add(kndetailBean);
                        // Trace: group a with found items x and y, then group b. detailbean
                        // becomes [a, x, y, b], titlemap becomes {0:0, 1:1, 2:1, 3:1}, and
                        // countmap starts {0:2, ...}.
                        titlemap.put(titleKeyIndex++,titleValueIndex++);
                        countmap.put(countKeyIndex++,doList.length);
                        for (int j = 0; j < doList.length; j++) {
                            String s = doList[j];
                            // The KnBean constructor does its work by appending to this object's
                            // detailbean and titlemap.
                            KnBean knBean=new KnBean(knItems,s);
                        }


                    } catch ( Exception e) {

                        // Fallback for a purchased id with no canlist entry: the id becomes a
                        // group of count 1, and the id itself is the only candidate item.
                        try {
                            KndetailBean kndetailBean=new KndetailBean();
                            kndetailBean.id="";

                            String nameFromKey = getNameFromKey(temp[i], knItems);
                            temptitle.add(nameFromKey);
                            kndetailBean.name=nameFromKey;
                            kndetailBean.type="0";
                            kndetailBean.count=1+"";
                            detailbean.add(kndetailBean);
                            titlemap.put(titleKeyIndex++,titleValueIndex++);
                            countmap.put(countKeyIndex++,1);
                            // Adds an item row only if the purchased id appears in the catalogue.
                            KnBean knBean=new KnBean(knItems,temp[i]);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                    }

                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

        }
    }
    /**
     * Returns the file's lines joined without line breaks. It looks under /home/db.tmp/ on the
     * storage cards first, then at the same relative path in the app assets. Read errors are
     * logged, and whatever was read before the error is returned, possibly nothing.
     */
    public String getStringFromfile(String filename) {
        //定义xml内容字符串
        List<String> sdCardsList = SdCardInfo.getInstance().getSdCardsList();
        StringBuilder XMLSTRING = new StringBuilder();
        String filepath = FileUtils.checkFilePath("/home/db.tmp/" + filename,
                sdCardsList);
        // An empty path from checkFilePath means no card holds the file, so the assets copy is
        // used.
        if (filepath == "") {//assets
            try {
                InputStream fis = UIUtils
                        .getContext()
                        .getResources()
                        .getAssets()
                        .open("home/db.tmp/" + filename);
                try {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(fis));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line terminators, so consecutive lines are glued
                        // together directly. JSON content still parses this way.
                        XMLSTRING.append(line);
                    }
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

        } else {
            try {
                final File read_file = new File(filepath);
                final FileInputStream reader = new FileInputStream(read_file);
                try {
                    BufferedReader r = new BufferedReader(
                            new InputStreamReader(reader));
                    String line;
                    while ((line = r.readLine()) != null) {
                        XMLSTRING.append(line);
                    }
                    r.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return XMLSTRING.toString();
    }
    /**
     * A linear scan where the first matching id wins. parseXml puts kn entries first, so a kn name
     * takes precedence over a product name for the same id. Malformed entries are skipped, and the
     * key itself is returned when nothing matches.
     */
    private String getNameFromKey(String key, JSONArray knItems) {
        // kn json 集合中 匹配 key  返回 book Name
        for (int i = 0; i < knItems.length(); i++) {
            try {
                JSONObject jsonObject = knItems.getJSONObject(i);
                if (jsonObject.getString("id").equals(key)) {
                    return jsonObject.getString("name");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return key;
    }
    /**
     * Builds one array of {id, name} objects from three sources, in order: the kn JSON, the
     * product XML, then the same product string read as JSON.
     */
    public JSONArray parseXml(String _productIdXml, String _knXml) {
        JSONArray retArray =new JSONArray();
        // The kn text must be a JSON object with a "kn" array. If an error occurs partway through,
        // the entries already added are kept.
        if (_knXml != null && _knXml.length()>0) {
            try {
                JSONObject knsJson = new JSONObject(_knXml);
                final JSONArray knArray = knsJson.getJSONArray("kn");
                for (int i = 0; i < knArray.length(); i++) {
                    JSONObject knObject = knArray.getJSONObject(i);
                    JSONObject element = new JSONObject();
                    element.put("id", knObject.getString("id"));
                    element.put("name", knObject
                            .getString("name"));
                    retArray.put(element);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The product string is only parsed as XML when it is longer than 100 characters.
        if (_productIdXml != null && _productIdXml.length() > 100) {
            final DocumentBuilderFactory builderFactory = DocumentBuilderFactory
                    .newInstance();
            // keep external entities out where the parser supports it
            try {
                builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            }

            try {
                final InputStream in = new ByteArrayInputStream(_productIdXml
                        .getBytes("UTF-8"));
                final DocumentBuilder builder = builderFactory
                        .newDocumentBuilder();
                final Document xmlDocument = builder.parse(in);
                final Element rootElement = xmlDocument.getDocumentElement();
                final NodeList childNodes = rootElement.getChildNodes();
                // Only direct children of the root element are read. Whitespace text nodes fail
                // the Element cast and are skipped by the inner catch.
                for (int i = 0; i < childNodes.getLength(); i++) {
                    try {
                        final Element element_ = (Element) childNodes.item(i);
                        JSONObject element = new JSONObject();
                        element.put("id", element_.getAttribute("id"));
                        element.put("name", element_.getAttribute("name"));
                        retArray.put(element);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // The same product string is also mapped through Gson onto PayBean, and each payxml entry
        // is appended after the XML results.
        List<PayBean.PayxmlBean> list = GsonUtils.parseJsonToBean(_productIdXml, PayBean.class).getPayxml();
        for(int i = 0 ;i<list.size();i++){
            JSONObject element = new JSONObject();
            try {
                element.put("id",list.get(i).getId());
                element.put("name",list.get(i).getName());
                retArray.put(element);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return retArray;
    }

    /**
     * One row of detailbean. count is kept as a String, for example "2".
     */
    public class KndetailBean{
        public String id;
        public String name;
        public String type; // 0 书籍分类  1 书籍
        public String count;
        @Override
        public String toString() {
            return "KndetailBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", count='" + count + '\'' +
                    '}';
        }
    }
    /**
     * An inner class that writes into the enclosing instance's detailbean and titlemap. It adds at
     * most one row, for the first catalogue entry whose id equals key. Its titlemap value is
     * titleValueIndex, read without being advanced.
     */
    public class KnBean{
        public KnBean(JSONArray jsonArray,String key) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if(jsonObject.getString("id").equals(key)){

                        KndetailBean kndetailBean=new KndetailBean();
                        kndetailBean.id=jsonObject.getString("id");
                        kndetailBean.name=jsonObject.getString("name");
                        kndetailBean.type="1";
                        kndetailBean.count="1";
                        detailbean.add(kndetailBean);
                        titlemap.put(titleKeyIndex++,titleValueIndex);
                        break;
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
