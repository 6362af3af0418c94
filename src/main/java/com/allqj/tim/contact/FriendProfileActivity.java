/*
 * Reads the ChatInfo passed as the serializable content extra and shows its name and id on two
 * lines in one TextView. Without that extra the cast gives null and onCreate throws a
 * NullPointerException.
 */
package com.allqj.tim.contact;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/** Shows the chat partner (name and id) of the ChatInfo in its content extra. */
public class FriendProfileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("content");
        TextView profile = new TextView(this);
        profile.setText(chatInfo.getChatName() + "\n" + chatInfo.getId());
        setContentView(profile);
    }
}
