/*
 * Builds the request packet that reports the push token under service 3, command 1. It writes the
 * token name, the token, a zero int, then a property carrying the config extra.
 */
package com.qiyukf.nimlib.mixpush.protocol;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.mixpush.model.PushConfig;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.push.packet.pack.Packer;

public class TokenPacketBuilder extends Request {

    private PushConfig pushConfig;

    public TokenPacketBuilder(PushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    @Override
    public Packer createPacket() {
        Packer packet = new Packer();
        PushConfig config = pushConfig;
        // With no config, the same four slots are filled with empty strings and a zero, and the
        // last one is written as a plain string rather than a property.
        if (config == null) {
            packet.putString("");
            packet.putString("");
            packet.putInt(0);
            packet.putString("");
        } else {
            packet.putString(config.getTokenName());
            packet.putString(pushConfig.getToken());
            packet.putInt(0);

            Property content = new Property();
            content.put(1, pushConfig.getExtra());
            packet.putProperty(content);
        }

        return packet;
    }

    @Override
    public byte getServiceId() {
        return 3;
    }

    @Override
    public byte getCommandId() {
        return 1;
    }
}
