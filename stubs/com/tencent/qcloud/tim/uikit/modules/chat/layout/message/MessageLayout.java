package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Stand-in for TUIKit's message list: rows of avatar and message under a header row. */
public class MessageLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Function<MessageInfo, View> onCustomMessageDrawListener;

    public MessageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(Function<MessageInfo, View> listener) {
        onCustomMessageDrawListener = listener;
        refresh();
    }

    /** Sent, or received from the chat partner. */
    public void addMessage(MessageInfo message) {
        messages.add(message);
        refresh();
    }

    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("删除");
        menu.setOnMenuItemClickListener(item -> {
            messages.remove(index);
            refresh();
            return true;
        });
        menu.show();
    }

    /**
     * Rebuilds every row view on each change, whereas TUIKit's MessageLayout is a RecyclerView
     * whose adapter binds rows as needed.
     */
    private void refresh() {
        removeAllViews();
        addView(new TextView(getContext()));
        for (MessageInfo message : messages) {
            LinearLayout row = new LinearLayout(getContext());
            TextView avatar = text(message.getFromUser());
            avatar.setBackgroundColor(ChatLayout.SELF_ID.equals(message.getFromUser()) ? 0xFF90CAF9 : 0xFFA5D6A7);
            avatar.setOnClickListener(v -> onItemClickListener.onUserIconClick(v, indexOfChild(row), message));
            row.setOnLongClickListener(v -> {
                onItemClickListener.onMessageLongClick(v, indexOfChild(row), message);
                return true;
            });
            row.addView(avatar);
            row.addView(message.getData() != null && onCustomMessageDrawListener != null
                    ? onCustomMessageDrawListener.apply(message) : text(message.getText()));
            addView(row);
        }
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        return view;
    }
}
