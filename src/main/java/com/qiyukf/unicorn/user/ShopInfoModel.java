/*
 * Mutable ShopInfo implementation holding an account, a name and an avatar, filled through the
 * constructor, from a JSON string or from a map. In both the JSON and map paths the keys id, name
 * and logo feed account, name and avatar respectively.
 */
package com.qiyukf.unicorn.user;

import android.text.TextUtils;

import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.unicorn.api.pop.ShopInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class ShopInfoModel implements ShopInfo {

    private String account;
    private String name;
    private String avatar;

    public ShopInfoModel() {
    }

    public ShopInfoModel(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    /**
     * Leaves every field untouched when the string is empty or JsonHelper.parse returns null.
     * Otherwise it overwrites all three fields with whatever JsonHelper.getString returns for each
     * key.
     */
    public void fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JSONObject data = JsonHelper.parse(json);
        if (data == null) {
            return;
        }
        account = JsonHelper.getString(data, "id");
        name = JsonHelper.getString(data, "name");
        avatar = JsonHelper.getString(data, "logo");
    }

    public void fillFromMap(HashMap<String, Object> map) {
        if (map == null) {
            return;
        }
        // String.valueOf turns a missing key or a null value into the text "null", not a null
        // reference, and turns a number into its decimal text.
        account = String.valueOf(map.get("id"));
        name = String.valueOf(map.get("name"));
        avatar = String.valueOf(map.get("logo"));
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

}
