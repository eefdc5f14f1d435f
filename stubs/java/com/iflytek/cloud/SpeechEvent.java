// Stand-in for the iFlytek MSC speech SDK's SpeechEvent: event ids and bundle keys of onEvent.
package com.iflytek.cloud;

public class SpeechEvent {
    public static final int EVENT_SESSION_ID = 20001;
    public static final String KEY_EVENT_SESSION_ID = "session_id";
}
