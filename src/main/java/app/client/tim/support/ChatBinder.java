/*
 * Installs a draw listener on the chat's message list. The listener parses each message's custom
 * data with Gson into a CustomMessage and shows its cardContent in a tinted TextView created on
 * the given activity.
 */
package app.client.tim.support;

import android.app.Activity;
import android.widget.TextView;

import com.allqj.tim.helper.CustomMessage;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/** Draws the app's card messages (CustomMessage JSON) as cards. */
public class ChatBinder {

    private final Activity activity;

    public ChatBinder(Activity activity) {
        this.activity = activity;
    }

    public void bind(ChatLayout chatLayout) {
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(messageInfo -> {
            // JSON fields that are missing stay null, so a card without cardContent draws as an
            // empty view.
            CustomMessage card = new Gson().fromJson(messageInfo.getData(), CustomMessage.class);
            TextView cardView = new TextView(activity);
            cardView.setText(card.cardContent);
            cardView.setBackgroundColor(0xFFFFE0B2);
            return cardView;
        });
    }
}
