/*
 * Builds request bodies for one remote host and passes each one to NetWorkApiAli.getUrl, which
 * reports its result through the caller's xUtils callback. Three methods post a "/gobook" form
 * string whose dbdata JSON names a table and one key. The other two send the user id from
 * ProjectInfo as Base64-encoded JSON to other pages.
 */
package com.example.xxviedo.utils;

import com.pridero.library2019.tools.ProjectInfo;
import com.pridero.library2019.utils.Base64Utils;
import com.pridero.library2019.utils.NetWorkApiAli;

import org.xutils.common.Callback;

public class NetWorkUtilsApi {
    /**
     * 获取教材信息
     **/
    public static void getBook(String bid, Callback.CommonCallback<String> commonCallback) {
        String page = "/gobook";
        // The form fields are joined with "&-&". dbdata asks the book table for the row whose bid
        // matches, returning the bid and savejs columns. The id is concatenated into the JSON as
        // given.
        String data = "dbdata={\"dbname\":\"book\",\"pk\":[[\"bid\",\"" + bid + "\"]],\"item\":[\"bid\",\"savejs\"],\"crk\":[]}&-&dbdotp=2&-&apiver=1";
        NetWorkApiAli.getUrl("http://hs.service.example", page, data, commonCallback);
    }

    /**
     * 获取单元信息
     **/
    public static void getNavData(String nid, Callback.CommonCallback<String> commonCallback) {
        String page = "/gobook";
        String data = "dbdata={\"dbname\":\"navdata\",\"pk\":[[\"nid\",\"" + nid + "\"]],\"item\":[\"nid\",\"savejs\"],\"crk\":[]}&-&dbdotp=2&-&apiver=1";
        NetWorkApiAli.getUrl("http://hs.service.example", page, data, commonCallback);
    }

    /**
     * 获取大题信息
     **/
    public static void getNavDataT(String nid, Callback.CommonCallback<String> commonCallback) {
        String page = "/gobook";
        // Same request shape as getNavData, but it reads the navdatat table.
        String data = "dbdata={\"dbname\":\"navdatat\",\"pk\":[[\"nid\",\"" + nid + "\"]],\"item\":[\"nid\",\"savejs\"],\"crk\":[]}&-&dbdotp=2&-&apiver=1";
        NetWorkApiAli.getUrl("http://hs.service.example", page, data, commonCallback);
    }

    /**
     * 获取隐藏的书
     **/
    public static void getHidBooks(Callback.CommonCallback<String> commonCallback) {
        String page = "/app_unshowbook";
        String data = "{\"uid\":\"" + ProjectInfo.getUserId() + "\"}";
        // Only the JSON body is Base64-encoded. There is no dbdata wrapper or "&-&" separator
        // here.
        NetWorkApiAli.getUrl("http://hs.service.example", page, Base64Utils.getBase64(data), commonCallback);
    }

    /**
     * 请求用户展示内容
     **/
    public static void reqUserShowContent(Callback.CommonCallback<String> commonCallback) {
        String page = "/app_u_showsc";
        // Unlike getHidBooks, dbdotp is placed inside the encoded JSON instead of being sent as a
        // form field.
        String data = Base64Utils.getBase64("{\"uid\":\"" + ProjectInfo.getUserId() + "\",\"dbdotp\":2}");
        NetWorkApiAli.getUrl("http://hs.service.example", page, data, commonCallback);
    }

}
