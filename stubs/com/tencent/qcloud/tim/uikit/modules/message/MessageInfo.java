package com.tencent.qcloud.tim.uikit.modules.message;

/** Stand-in for TUIKit's MessageInfo: sender, text (a custom message's description), custom data. */
public class MessageInfo {

    private String fromUser;
    private final String text;
    private final String data;

    MessageInfo(String text, String data) {
        this.text = text;
        this.data = data;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getText() {
        return text;
    }

    public String getData() {
        return data;
    }
}
