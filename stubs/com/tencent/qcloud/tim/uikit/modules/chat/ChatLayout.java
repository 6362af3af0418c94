package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** Stand-in for TUIKit's chat panel and the IM chat behind it, in memory; the user is SELF_ID. */
public class ChatLayout extends LinearLayout {

    public static final String SELF_ID = "guest";

    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initDefault() {
        addView(titleBar = new TitleBarLayout(getContext()));
        addView(messageLayout = new MessageLayout(getContext()));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo.getChatName());
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /**
     * Only appends the message to the list as SELF_ID and silently drops it when no chat is set,
     * whereas TUIKit's ChatLayout sends it through the IM SDK.
     */
    public void sendMessage(MessageInfo message, boolean retry) {
        if (chatInfo != null) {
            message.setFromUser(SELF_ID);
            messageLayout.addMessage(message);
        }
    }

    /** Leaves the chat: nothing more goes into it. */
    public void exitChat() {
        chatInfo = null;
    }
}
