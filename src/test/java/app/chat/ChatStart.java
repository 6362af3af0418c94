/*
 * Test helpers plus a runnable start. open starts the local API server and builds a set-up
 * ChatActivity whose intent carries the partner's ChatInfo, a card of the given type and an
 * opening text. texts flattens what a view tree shows, and idle moves the main looper's clock.
 */
package app.chat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allqj.tim.helper.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The start, under Robolectric: opens a chat with a card and a text, prints it. */
@RunWith(RobolectricTestRunner.class)
public class ChatStart {

    public static ActivityController<ChatActivity> open(int cardType) throws Exception {
        ApiServer.start();
        CustomMessage card = new CustomMessage();
        card.cardType = cardType;
        card.cardContent = "三室两厅 120㎡";
        return Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("chatInfo", new ChatInfo("linfen_5001", 1, "王芳"))
                .putExtra("customInfo", card)
                .putExtra("textInfo", "你好")).setup();
    }

    public static String texts(View view) {
        // Walks depth-first in child order, one line per TextView with Buttons included; an empty
        // TextView still adds a bare newline.
        String texts = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    public static void idle(long millis) {
        // Runs every main-looper task due within the given time, so delays such as a 100 ms send
        // fire the same way every run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void start() throws Exception {
        ChatActivity chat = open(1).get();
        idle(3200);
        System.out.println(texts(chat.findViewById(android.R.id.content)));
    }
}
