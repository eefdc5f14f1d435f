package com.pridero.videolearn.model;

/**
 * A content file downloaded from OSS as DataManager hands it on: the local folder of its media
 * files (address) and the file's parsed content (data).
 */
public class OSSContentBean<T> {
    private String address;
    private T data;

    public String getAddress() {
        return address;
    }

    public T getData() {
        return data;
    }
}
