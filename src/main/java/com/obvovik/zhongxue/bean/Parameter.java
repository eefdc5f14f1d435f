/*
 * Holds the shared configuration and the user's remembered selections. Static fields give the API
 * endpoints, the integer request codes and the three values that go into request signatures. Each
 * instance keeps selection fields that start at a sentinel (-1 for ints, null for strings). A
 * getter returns the field once a setter has filled it and otherwise reads SharePreferenceUtil
 * with a default, and every setter writes both the field and the preference. So a new instance
 * sees values saved earlier through another instance, while its own later setters skip the
 * preference read.
 */
package com.obvovik.zhongxue.bean;

import android.content.Context;

import com.example.mylibrary.Tool.SharePreferenceUtil;
import com.example.xxviedo.tools.EnCode;

import java.util.List;

public class Parameter {
    /**
     * Endpoint addresses are public static and not final, so any code may reassign them at
     * runtime; OneLevelListViewAdapter2 posts to Url_VideoUrl and joins the result with the server
     * time.
     */
    public static String Url_ItemVideo = "http://api.example/Api/Index/getItemVideo";
    public static String Url_getTeacher = "http://api.example/Api/Index/getTeacher";
    public static String Url_Tbmulus = "http://api.example/Api/Nature/getTbmulus";
    public static String Url_Tbmulu = "http://api.example/Api/Nature/getTbmulu";
    public static String Url_TbmuluDetail = "http://api.example/Api/Nature/getTbmuluDetail";
    public static String Url_VideoInfo = "http://api.example/Api/Index/getVideoInfo";
    public static String Url_VideoLists = "http://api.example/Api/Nature/getVideoLists";
    public static String Url_VideoUrl = "http://api.example/Api/Index/getVideoUrl";
    public static String Url_Zxtype = "http://api.example/Api/Nature/getZxtype";
    public static String Url_getType = "http://api.example/Api/Nature/getType";
    public static String Url_Dongman = "http://api.example/Api/Nature/getDongman";
    public static String Url_getZxmulu = "http://api.example/Api/Nature/getZxmulu";
    public static String Url_getZxmuluDetail = "http://api.example/Api/Nature/getZxmuluDetail";
    public static String Url_Xueqi = "http://api.example/Api/Nature/getXueqi";
    public static String Url_banben = "http://api.example/Api/Nature/getBanben";
    public static String Url_VpidVideo = "http://api.example/Api/Index/getVpidVideo";
    public static String Url_testIOS = "http://api.example/Api/Nature/testIOS";
    public static String Url_time = "http://api.example/Api/Base/getServerTime";
    public static String Url_VideoUrl_freevideo = "http://video.example/freevideo/getFreeVideoFormer";
    public static List<String> lst_Vip;
    /**
     * Distinct integer codes 0 through 12, each named after one endpoint; two codes must never
     * share a value.
     */
    public static final int getTbmulu = 0, getTbmuluDetail = 1, getItemVideo = 2, getVpidVideo = 3, getVideoInfo = 4, getVideoLists = 5, getDongman = 6,
            getVideoUrl = 7, getZxtype = 8, getgetZxmulu = 9, getZxmuluDetail = 10, getTeacher = 11, getBanben = 12;
    /**
     * The Base64 form of the password, not the plain text, is what enters the signature that
     * OneLevelListViewAdapter2 hashes.
     */
    public static String password = EnCode.getBase64("YOUR_PASSWORD");//密码Base64
    /**
     * jgcode starts the signature input and key ends it, so both must match the server's values or
     * every signed request is rejected.
     */
    public static String jgcode = "";
    public static String key = "";
    /**
     * null means not loaded yet, so the matching getter falls back to the stored preference.
     */
    String selectedSXid;
    String selectedYYid;
    String selectedYWid;

    static void Vips() {
    }

    /**
     * -1 marks a field not loaded yet; a getter sends it to the preferences, e.g. on a fresh
     * instance getType returns the stored Type or 1, and after setType(ctx, 3) it returns 3 from
     * the field.
     */
    int CurrentPosition = -1;
    int Type = -1, XueKe = -1;
    int XueDuan = -1, SXBanBen = -1, YWNianJi = -1, YWBanBen = -1, YWXueqi = -1, YYBanBen = -1;
    /**
     * Written by setPlaying but not read by isPlaying(Context), which always goes to the
     * preference with a default of true.
     */
    boolean isPlaying = true;

    public boolean isPlaying(Context context) {
        return SharePreferenceUtil.getBoolean(context, "isPlaying", true);
    }

    public void setPlaying(Context context, boolean isPlaying) {
        this.isPlaying = isPlaying;
        SharePreferenceUtil.setBoolean(context, "isPlaying", isPlaying);
    }

    public int getCurrentPosition(Context context) {
        // Unlike the other int getters, the default here is 0 rather than 1 when nothing has been
        // stored.
        return CurrentPosition == -1 ? SharePreferenceUtil.getInt(context, "CurrentPosition", 0) : CurrentPosition;
    }

    public void setCurrentPosition(Context context, int currentPosition) {
        CurrentPosition = currentPosition;
        SharePreferenceUtil.setInt(context, "CurrentPosition", currentPosition);
    }

    public int getType(Context context) {
        return Type == -1 ? SharePreferenceUtil.getInt(context, "Type", 1) : Type;
    }

    public void setType(Context context, int type) {
        Type = type;
        SharePreferenceUtil.setInt(context, "Type", type);
    }

    public int getXueDuan(Context context) {
        return XueDuan == -1 ? SharePreferenceUtil.getInt(context, "XueDuan", 1) : XueDuan;
    }

    public void setXueDuan(Context context, int XueDuan) {
        this.XueDuan = XueDuan;
        SharePreferenceUtil.setInt(context, "XueDuan", XueDuan);
    }

    public int getSXBanBen(Context context) {
        return SXBanBen == -1 ? SharePreferenceUtil.getInt(context, "SXBanBen", 1) : SXBanBen;
    }

    public void setSXBanBen(Context context, int SXBanBen) {
        this.SXBanBen = SXBanBen;
        SharePreferenceUtil.setInt(context, "SXBanBen", SXBanBen);
    }

    public int getYWNianJi(Context context) {
        return YWNianJi == -1 ? SharePreferenceUtil.getInt(context, "YWNianJi", 1) : YWNianJi;
    }

    public void setYWNianJi(Context context, int YWNianJi) {
        this.YWNianJi = YWNianJi;
        SharePreferenceUtil.setInt(context, "YWNianJi", YWNianJi);
    }

    public int getYWBanBen(Context context) {
        return YWBanBen == -1 ? SharePreferenceUtil.getInt(context, "YWBanBen", 1) : YWBanBen;
    }


    public void setYWBanBen(Context context, int YWBanBen) {
        this.YWBanBen = YWBanBen;
        SharePreferenceUtil.setInt(context, "YWBanBen", YWBanBen);
    }

    public int getYWXueqi(Context context) {
        return YWXueqi == -1 ? SharePreferenceUtil.getInt(context, "YWXueqi", 1) : YWXueqi;
    }

    public void setYWXueqi(Context context, int YWXueqi) {
        this.YWXueqi = YWXueqi;
        SharePreferenceUtil.setInt(context, "YWXueqi", YWXueqi);
    }

    public int getYYBanBen(Context context) {
        return YYBanBen == -1 ? SharePreferenceUtil.getInt(context, "YYBanBen", 1) : YYBanBen;
    }

    public void setYYBanBen(Context context, int YYBanBen) {
        this.YYBanBen = YYBanBen;
        SharePreferenceUtil.setInt(context, "YYBanBen", YYBanBen);
    }

    public String getSelectedSXid(Context context) {
        // With no field value and no stored preference, the string getters return null, so callers
        // must handle null.
        return selectedSXid == null ? SharePreferenceUtil.getString(context, "selectedSXid", null) : selectedSXid;
    }

    public void setSelectedSXid(Context context, String selectedSXid) {
        this.selectedSXid = selectedSXid;
        SharePreferenceUtil.setString(context, "selectedSXid", selectedSXid);
    }

    public String getSelectedYYid(Context context) {
        return selectedYYid == null ? SharePreferenceUtil.getString(context, "selectedYYid", null) : selectedYYid;
    }

    public void setSelectedYYid(Context context, String selectedYYid) {
        this.selectedYYid = selectedYYid;
        SharePreferenceUtil.setString(context, "selectedYYid", selectedYYid);
    }

    public String getSelectedYWid(Context context) {
        return selectedYWid == null ? SharePreferenceUtil.getString(context, "selectedYWid", null) : selectedYWid;
    }

    public void setSelectedYWid(Context context, String selectedYWid) {
        this.selectedYWid = selectedYWid;
        SharePreferenceUtil.setString(context, "selectedYWid", selectedYWid);
    }
}
