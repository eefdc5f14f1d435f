/*
 * Four lifecycle callbacks an IPC component implements: start, stop, pause and resume.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.lifecycle;

public interface IpcLifecycle {
    void onStart();

    void onStop();

    void onPause();

    void onResume();
}
