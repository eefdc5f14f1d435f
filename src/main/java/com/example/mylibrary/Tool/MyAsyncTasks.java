/*
 * Runs preTask on the caller's thread and doingTask on a new thread. postTask then runs with the
 * stored result on the Handler's thread.
 */
package com.example.mylibrary.Tool;

import android.os.Handler;
import android.os.Message;

/**
 * 用来模拟AsyncTasks工具
 */

public abstract class MyAsyncTasks<T> {
    T result=null;
    public void execute(){
        preTask();
        /**
         * 启动子线程操作
         * 完成后通过handler的机制通知创建本对象的线程
         */
        new Thread(){
            @Override
            public void run() {
                result=  doingTask();
                // 发送消息
                handler.sendEmptyMessage(0);
            }
        }.start();
    }
    public abstract T doingTask() ;

public abstract void postTask(T result) ;
public abstract void preTask() ;

    /**
     * Built when the object is constructed, so instances must be created on a thread with a
     * Looper, usually the main thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            postTask(result);
        }
    };
}
