package com.example.yyfunction.bean;

/**
 * A message posted on the EventBus between screens: a code telling what happened, an optional
 * payload and an optional position (e.g. the catalogue row picked).
 */
public class Event<T> {
    /**
     * Receivers switch on code. The type of data depends on the code, and the receiver does the
     * cast.
     */
    private int code;
    private T data;
    /**
     * Stays 0 when the two-argument constructor is used, which is the same value as the first row.
     */
    private int potion;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public Event(int code, T data, int potion) {
        this.code = code;
        this.data = data;
        this.potion = potion;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public int getPotion() {
        return potion;
    }
}
