package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/** Stand-in for TUIKit's ChatInfo: the chat's id, type and name. */
public class ChatInfo implements Serializable {

    private final String id;
    private final int type;
    private final String chatName;

    /**
     * TUIKit's ChatInfo instead has an empty constructor and setters.
     */
    public ChatInfo(String id, int type, String chatName) {
        this.id = id;
        this.type = type;
        this.chatName = chatName;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getChatName() {
        return chatName;
    }
}
