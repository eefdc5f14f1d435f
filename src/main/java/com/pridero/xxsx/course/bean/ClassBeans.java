/*
 * Parses a book's JSON into one flat, ordered list of rows. Each element of "data" adds a section
 * header row (celltype "0", titled from "sectionNmae"), followed by one unit row per element of
 * its "allUnit" array. Every row gets the book id and name, and unit rows also get the index of
 * their section. The last unit of each section is marked not to show the next arrow, and a
 * section's videos are attached to its header row. For two sections of 3 and 2 units, the list
 * holds 7 rows: header, 3 units, header, 2 units.
 */
package com.pridero.xxsx.course.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassBeans implements Serializable {
    public String tutorialNumber;//书本
    public String bookName;//书本名字
    public ArrayList<DetailClassBean> dataSource;
    public ClassBeans(String json) {

        try {
            JSONObject mSon = new JSONObject(json);
            // A missing tutorialNumber or bookName throws before the list is created, so
            // dataSource stays null after the catch below.
            tutorialNumber = mSon.getString("tutorialNumber");
            bookName = mSon.getString("bookName");
            dataSource = new ArrayList<>();
            JSONArray jsonArray = mSon.getJSONArray("data");
            for (int i=0; i < jsonArray.length(); i++) {
                JSONObject jsonObjects = jsonArray.getJSONObject(i);
                DetailClassBean detailClassBean = new DetailClassBean();
                detailClassBean.bookid = tutorialNumber;
                detailClassBean.bookName = bookName;
                // Header rows never set i, so they keep the default of 10000, while unit rows get
                // their section index.
                detailClassBean.setCelltype("0");
                detailClassBean.setTitle(jsonObjects.getString("sectionNmae"));
                dataSource.add(detailClassBean);
                // Errors in the videos array are swallowed here, so the section's units are still
                // parsed when its videos are missing or broken. Videos read before a failing
                // element stay in the list.
                try {
                    JSONArray jsonArray2 = jsonObjects.getJSONArray("videos");
                    for (int j=0; j < jsonArray2.length(); j++) {
                        JSONObject jsonObjects2 = jsonArray2.getJSONObject(j);
                        VideosBean videosBean = new VideosBean("videos",jsonObjects2, i);
                        detailClassBean.videos.add(videosBean);
                    }
                } catch (Exception e) {
                }

                // Unlike videos, a missing allUnit array is not caught here. It ends the whole
                // parse, leaving only the rows added so far.
                JSONArray jsonAllUnit = jsonObjects.getJSONArray("allUnit");
                for (int k=0; k < jsonAllUnit.length(); k++) {
                    JSONObject jsonObjectAllUnit = jsonAllUnit.getJSONObject(k);
                    DetailClassBean detailClassBean1 = new DetailClassBean(jsonObjectAllUnit);
                    detailClassBean1.bookid = tutorialNumber;
                    detailClassBean1.bookName = bookName;
                    detailClassBean1.i = i;
                    // Only the last unit gets "0"; the JSON constructor sets "1" for all the rest.
                    if (k==jsonAllUnit.length()-1){
                        detailClassBean1.setIsShowNextIcon("0");
                    }
                    dataSource.add(detailClassBean1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * As a non-static inner class, each instance holds a reference to its enclosing ClassBeans and
     * can only be created through one.
     */
    public class DetailClassBean implements Serializable {

        public String bookid = "";//书本
        public String bookName = "";//书本名称
        public String celltype = "";//0为章节标题，1为单元
        public String uid = "";//uid
        public String title = "";//标题名
        public String subtitle = "";//标题副标题名
        public String topic_num = "";//题目数量
        public String vip = "";
        public String temp_vip = "";
        public String finishIcon = "";//完成图标连接
        public String undoneIcon = "";//未完成图标连接
        public String isShowNextIcon = "";//是否显示下一个箭头
        public String current_num = "0";//当前完成数量
        public String tag = "";

        /**
         * Section index. 10000 stays as the marker for rows that were never assigned a section
         * index.
         */
        public int i = 10000;//所在一级标签位置
        public List<VideosBean> videos=new ArrayList<>();

        public DetailClassBean() {
        }

        /**
         * celltype and isShowNextIcon are set before any lookup, so they hold even when a key is
         * missing. Fields read before the failing key keep their values, and the rest keep their
         * defaults.
         */
        public DetailClassBean(JSONObject jsonObject) {
            try {
                celltype = "1";
                isShowNextIcon = "1";
                title = jsonObject.getString("title");
                subtitle = jsonObject.getString("subtitle");
                topic_num = jsonObject.getString("topicNum");
                vip = jsonObject.getString("vip");
                // temp_vip starts as a copy of vip but can be changed on its own through
                // setTemp_vip.
                temp_vip = jsonObject.getString("vip");
                finishIcon = jsonObject.getString("finishIcon");
                undoneIcon = jsonObject.getString("undoneIcon");
                uid = jsonObject.getString("uid");
            } catch (JSONException e) {
            }
        }

        public void setCelltype(String celltype) {
            this.celltype = celltype;
        }

        public void setFinishIcon(String finishIcon) {
            this.finishIcon = finishIcon;
        }

        public void setIsShowNextIcon(String isShowNextIcon) {
            this.isShowNextIcon = isShowNextIcon;
        }

        public void setTemp_vip(String temp_vip) {
            this.temp_vip = temp_vip;
        }

        public String getTemp_vip() {
            return temp_vip;
        }

        public void setCurrent_num(String current_num) {
            this.current_num = current_num;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTopic_num(String topic_num) {
            this.topic_num = topic_num;
        }

        public void setUndoneIcon(String undoneIcon) {
            this.undoneIcon = undoneIcon;
        }

        public String getVip() {
            return vip;
        }

        public String getTopic_num() {
            return topic_num;
        }

        public String getUid() {
            return uid;
        }

        public String getCurrent_num() {
            return current_num;
        }

        public String getBookName() {
            return bookName;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getFinishIcon() {
            return finishIcon;
        }
    }

    public class VideosBean implements Serializable{
        public String videoname = "";
        public String videoimage = "";//title图
        public String teacherid = "";//讲师id
        public String vid = "";//vid
        public String vkname = "";//教材名称
        public String progress = "";//进度
        public String videointroduce = "";//视频简介
        public String teachername = "";//讲师名字
        public String teacherintroduce = "";//讲师简介
        public String teachertitle = "";//讲师title
        public String teacherimage = "";//讲师head图标
        public int i = 10000;

        /**
         * Fields are filled only when name is "videos". Any other name leaves every default in
         * place, including i at 10000.
         */
        public VideosBean(String name,JSONObject jsonObjects, int j) {
            if (name.equals("videos")) {
                try {
                    videoname = jsonObjects.getString("videoname");
                    videoimage = jsonObjects.getString("videoimage");
                    teacherid = jsonObjects.getString("teacherid");
                    vid = jsonObjects.getString("vid");
                    vkname = jsonObjects.getString("vkname");

                    videointroduce = jsonObjects.getString("videointroduce");
                    teachername = jsonObjects.getString("teachername");
                    teacherintroduce = jsonObjects.getString("teacherintroduce");
                    teachertitle = jsonObjects.getString("teachertitle");
                    teacherimage = jsonObjects.getString("teacherimage");
                    progress = jsonObjects.getString("progress");
                    // i is assigned last, so if any key is missing it stays 10000 even though
                    // earlier fields were read.
                    i = j;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
