/*
 * Shapes the notification text for incoming messages: makeNotifyContent picks the body by message
 * type, makeTicker formats the sender's nick into the SDK ticker string, and makeCategory tags
 * standard message types as CATEGORY_MESSAGE on Lollipop and later. Localized strings come from
 * the SDK's cached context and string table.
 */
package com.qiyukf.uikit.notification;

import android.app.Notification;
import android.os.Build;

import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.sdk.NimStrings;
import com.qiyukf.nimlib.sdk.msg.MessageNotifierCustomization;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.message.attachment.CustomAttachment;

public class NotificationCustomizer implements MessageNotifierCustomization {

    @Override
    public String makeNotifyContent(String nick, IMMessage message) {
        // Without a cached context no resources can be read, so a fixed English text is returned.
        if (SDKCache.getContext() == null) {
            return "new message";
        }
        if (message == null || SDKCache.getContext() == null) {
            return SDKCache.getContext().getString(R.string.ysf_new_message);
        }
        String content;
        switch (message.getMsgType()) {
            case text:
                // Text messages show their own content; media, file, notification and tip messages
                // show a localized placeholder instead of the payload.
                content = message.getContent();
                break;
            case image:
                content = SDKCache.getContext().getString(R.string.ysf_msg_notify_image);
                break;
            case audio:
                content = SDKCache.getContext().getString(R.string.ysf_msg_notify_audio);
                break;
            case video:
                content = SDKCache.getContext().getString(R.string.ysf_msg_notify_video);
                break;
            case file:
                content = SDKCache.getContext().getString(R.string.ysf_msg_notify_file);
                break;
            case notification:
                content = SDKCache.getContext().getString(R.string.ysf_msg_notify_notification);
                break;
            case tip:
                content = SDKCache.getContext().getString(R.string.ysf_msg_notify_tip);
                break;
            default:
                // Custom messages in a Ysf session use the attachment's own text when it is a
                // CustomAttachment, else the message content; every other unknown type gets the
                // generic new-message text.
                if (message.getSessionType() == SessionTypeEnum.Ysf && message.getMsgType() == MsgTypeEnum.custom) {
                    if (message.getAttachment() instanceof CustomAttachment) {
                        content = ((CustomAttachment) message.getAttachment()).getContent();
                    } else {
                        content = message.getContent();
                    }
                } else {
                    content = SDKCache.getContext().getString(R.string.ysf_new_message);
                }
        }
        return content;
    }

    @Override
    public String makeTicker(String nick, IMMessage message) {
        // The nick fills the format placeholder of the SDK ticker string.
        return String.format(getStrings().status_bar_ticker_text, nick);
    }

    @Override
    public String makeCategory(IMMessage message) {
        switch (message.getMsgType()) {
            case text:
            case image:
            case audio:
            case video:
            case file:
            case notification:
            case tip:
                //NotificationCompat setCategory()要求SDK版本不低于 Build.VERSION_CODES.LOLLIPOP
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Notification.CATEGORY_MESSAGE : null;
            default:
                return null;
        }
    }

    @Override
    public String makeRevokeMsgTip(String content, IMMessage item) {
        // Returns null, so no custom tip text is supplied for revoked messages.
        return null;
    }

    protected NimStrings getStrings() {
        return SDKCache.getNimStrings();
    }

}
