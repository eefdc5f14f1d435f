package com.library.xiti_base_old.model;

/**
 * A unit or catalogue file as DataManager hands it over: the local folder of its media (address)
 * and the file's content (data).
 */
public class OSSContentBean<T> {
    /**
     * There is no setter, so only code that writes the field directly, such as a JSON reader,
     * fills it.
     */
    private String address;
    private T data;

    public String getAddress() {
        return address;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
