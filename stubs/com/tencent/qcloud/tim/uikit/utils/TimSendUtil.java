package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the IM send helper: records cards sent into an open chat as {chat id, card, message}. */
public class TimSendUtil {

    public static final List<Object[]> LOCAL_CHATS = new ArrayList<>();

    public static void sendLocalChat(ChatLayout chatLayout, Object card, MessageInfo message) {
        if (chatLayout.getChatInfo() != null) {
            LOCAL_CHATS.add(new Object[]{chatLayout.getChatInfo().getId(), card, message});
        }
    }
}
