package com.tencent.qcloud.tim.uikit.modules.message;

/** Stand-in for TUIKit's MessageInfoUtil: builds text and custom messages. */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(text, null);
    }

    public static MessageInfo buildCustomMessage(String data, String description) {
        return new MessageInfo(description, data);
    }
}
