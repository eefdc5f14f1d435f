/*
 * Parses a server discovery JSON response into lists of server addresses. Each entry of the
 * servers array becomes a ServerAddress carrying the top-level prefer value. AddressUtil sorts
 * each entry into the IP and domain lists, while allServers keeps every entry in input order.
 */
package com.qiyukf.httpdns.model;

import android.text.TextUtils;

import com.qiyukf.httpdns.util.AddressUtil;
import com.qiyukf.httpdns.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerDiscoveryResponse {

    private static final String TAG = ServerDiscoveryResponse.class.getSimpleName();

    private String prefer;

    private List<ServerAddress> allServers;

    private List<ServerAddress> hostServers;

    private List<ServerAddress> ipServers;

    private long updatedAt;

    public String getPrefer() {
        return prefer;
    }

    public List<ServerAddress> getHostServers() {
        return hostServers;
    }

    public List<ServerAddress> getIpServers() {
        return ipServers;
    }

    public ServerDiscoveryResponse setPrefer(String prefer) {
        this.prefer = prefer;
        return this;
    }

    public ServerDiscoveryResponse setAllServers(List<ServerAddress> allServers) {
        this.allServers = allServers;
        return this;
    }

    public ServerDiscoveryResponse setHostServers(List<ServerAddress> serverHostList) {
        this.hostServers = serverHostList;
        return this;
    }

    public ServerDiscoveryResponse setIpServers(List<ServerAddress> serverIpList) {
        this.ipServers = serverIpList;
        return this;
    }

    public ServerDiscoveryResponse setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    /**
     * Returns null for empty input or when there is no servers array. Malformed JSON makes the
     * JSONObject constructor throw JSONException to the caller.
     */
    public static ServerDiscoveryResponse parse(String resStr) throws Exception {
        if (TextUtils.isEmpty(resStr)) {
            if (Logger2.LOG.isEnabled()) {
                Logger2.LOG.d("[ServerDiscoveryResponse]parse, response is null.");
            }
            return null;
        }
        JSONObject jsonObject = new JSONObject(resStr);
        JSONArray serversArr = jsonObject.optJSONArray("servers");
        if (serversArr == null) {
            return null;
        }
        // Both values are optional: a missing prefer becomes an empty string, and a missing
        // updated_at becomes 0.
        String prefer = jsonObject.optString("prefer");
        long updatedAt = jsonObject.optLong("updated_at");

        int serverLen = serversArr.length();
        List<ServerAddress> serverHostList = new ArrayList<>();
        List<ServerAddress> serverIpList = new ArrayList<>();
        List<ServerAddress> allServers = new ArrayList<>();
        for (int i = 0; i < serverLen; i++) {
            JSONObject serverObj = serversArr.optJSONObject(i);
            // optString gives an empty string for a missing host or port, and the port stays a
            // string here.
            String host = serverObj.optString("host");
            String port = serverObj.optString("port");
            ServerAddress sa = new ServerAddress(host, port, prefer);

            // ip 地址
            if (AddressUtil.isIpAddress(host)) {
                serverIpList.add(sa);
            }
            // 域名
            if (AddressUtil.isDomain(host)) {
                serverHostList.add(sa);
            }
            // The two checks are independent, so a host can land in both lists or in neither, but
            // every entry is added here. For example, three entries where only one host is an IP
            // give allServers 3 and ipServers 1.
            allServers.add(sa);
        }

        ServerDiscoveryResponse sdResponse = new ServerDiscoveryResponse();
        sdResponse.setAllServers(allServers)
                .setHostServers(serverHostList)
                .setIpServers(serverIpList)
                .setPrefer(prefer)
                .setUpdatedAt(updatedAt);
        return sdResponse;
    }
}
