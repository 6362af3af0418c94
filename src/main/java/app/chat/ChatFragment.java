/*
 * Hosts a chat screen. onViewCreated reads a ChatInfo and optional outgoing content from the
 * fragment arguments, sets up the chat layout and title bar through initView, sends that content,
 * and finally binds the layout with ChatBinder. A CustomMessage with cardType below 100 is sent as
 * a card after 100 ms, then a text reply picked by sendCardReply follows 3 s later. Other card
 * types are sent at once, and a non-empty textInfo string is sent as a text message. Title bar and
 * message clicks open the dialer, a profile screen or an agent screen. chatInfo and chatLayout are
 * set only once the view exists.
 */
package app.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allqj.tim.R;
import com.allqj.tim.contact.FriendProfileActivity;
import com.allqj.tim.helper.CustomMessage;
import com.tencent.qcloud.tim.uikit.ActivityManager;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TimSendUtil;
import com.google.gson.Gson;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import app.client.tim.AppContext;
import app.client.tim.support.ChatBinder;

import app.agent.AgentService;

import java.io.Serializable;

public class ChatFragment extends BaseFragment {

    private View rootView;
    private TitleBarLayout titleBar;
    private ChatLayout chatLayout;
    /**
     * Read from the "chatInfo" argument. If it is absent, initView never runs and chatLayout stays
     * null as well.
     */
    private ChatInfo chatInfo;

    /**
     * The static getters let the anonymous listeners below reach this instance's state through
     * ChatFragment.this.
     */
    public static ChatInfo getChatInfo(ChatFragment chatFragment) {
        return chatFragment.chatInfo;
    }

    public static ChatLayout getChatLayout(ChatFragment chatFragment) {
        return chatFragment.chatLayout;
    }

    /**
     * Scans from the last character back and returns false at the first non-digit.
     * Character.isDigit accepts any Unicode digit, and an empty string returns true because the
     * loop never runs.
     */
    public static boolean isNumeric(String str){
        for (int i = str.length();--i>=0;){
            if (!Character.isDigit(str.charAt(i))){
                return false;
            }
        }
        return true;
    }

    private void initView() {
        //从布局文件中获取聊天面板组件
        chatLayout = rootView.findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        // 传入会话信息
        chatLayout.setChatInfo(this.chatInfo);
        //获取标题栏
        titleBar = chatLayout.getTitleBar();

        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button finishes the whole host activity, not just this fragment.
                getActivity().finish();

            }
        });

        //自定义标题栏响应事件
        titleBar.getRightPhone().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ViewModel is scoped to whichever activity is on top at click time, cast to
                // ViewModelStoreOwner. The observer below is tied to that same activity's
                // lifecycle.
                AgentService agentService = new ViewModelProvider((ViewModelStoreOwner) ActivityManager.getActivityManager().getTopActivity()).get(AgentService.class);
                // Every "linfen_" in the conversation id is removed before the query, e.g.
                // "linfen_123" becomes "123".
                agentService
                        .queryMaintainAgent(getChatInfo(ChatFragment.this).getId().replace("linfen_", ""))
                        .observe((LifecycleOwner) ActivityManager.getActivityManager().getTopActivity(), res -> {
                            // ACTION_DIAL only fills in the dialer with the virtual phone and does
                            // not place the call. NEW_TASK is required because the start comes
                            // from the application context rather than an activity.
                            Intent mobileIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + res.getVirtualPhone()));
                            mobileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppContext.getContext().startActivity(mobileIntent);
                        });
            }
        });

        // Only conversations of type 1 get the right-side handler that opens the profile screen.
        if(this.chatInfo.getType() == 1) {
            titleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AppContext.getContext(), FriendProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The whole ChatInfo is passed as the "content" extra.
                    intent.putExtra("content", getChatInfo(ChatFragment.this));
                    AppContext.getContext().startActivity(intent);
                }
            });
        }

        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // 弹出消息菜单，位置减1
                getChatLayout(ChatFragment.this).getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Only all-digit sender ids open the agent screen, because the id is parsed into
                // an int "agentId" extra. The target activity is named by a class-name string, not
                // a class reference.
                if (messageInfo != null && isNumeric(messageInfo.getFromUser())) {
                    Intent intent = new Intent();
                    intent.setClassName(AppContext.getContext(), "com.eallcn.tangshan.controller.agent.AgentStoreActivity");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("agentId", Integer.valueOf(messageInfo.getFromUser()));
                    AppContext.getContext().startActivity(intent);
                }
            }
        });
    }

    public void exitChat() {
        // Does nothing if initView never ran.
        if (chatLayout != null) {
            chatLayout.exitChat();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.chat_fragment, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing once the fragment leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            this.chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            if (this.chatInfo != null) {
                initView();
            }
            Serializable customMsgInfo = bundle.getSerializable("customInfo");
            if (customMsgInfo instanceof CustomMessage) {
                CustomMessage message = (CustomMessage) customMsgInfo;
                // A cardType below 100 sends a card plus a follow-up text, while others send only
                // the card. For example, cardType 2 sends the card after 100 ms and the school
                // question 3 s later, but cardType 150 sends only the card, straight away.
                if (message.cardType < 100) {
                    // new Handler() binds to the calling thread's Looper, which is the main thread
                    // in onViewCreated, so both delayed runnables run on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The card payload is the Gson JSON of the whole CustomMessage, and
                            // the bracketed text is the summary passed with it.
                            MessageInfo timMsg = MessageInfoUtil.buildCustomMessage(new Gson().toJson(message), "[房源消息]");
                            getChatLayout(ChatFragment.this).sendMessage(timMsg, false);
                            // The same timMsg goes to sendLocalChat together with the original
                            // CustomMessage.
                            TimSendUtil.sendLocalChat(getChatLayout(ChatFragment.this), message, timMsg);

                            // The 3 s delay counts from when the card runnable ran, so the reply
                            // goes out about 3.1 s after onViewCreated.
                            new Handler().postDelayed(() -> {
                                sendCardReply(message);
                            }, 3000); //延迟3秒
                        }
                    }, 100);
                } else {
                    // 单条自定义消息
                    MessageInfo customTimMsg = MessageInfoUtil.buildCustomMessage(new Gson().toJson(message), "[房屋自荐]");
                    // This branch uses chatLayout directly, so it depends on chatInfo having been
                    // supplied, because only initView sets chatLayout.
                    chatLayout.sendMessage(customTimMsg, false);
                    TimSendUtil.sendLocalChat(chatLayout, message, customTimMsg);
                }
            }

            // textInfo is independent of customInfo, and both may be sent on one open. With a
            // cardType below 100, the text is sent before the delayed card.
            String textInfo = bundle.getString("textInfo");
            // 文本消息
            if (!TextUtils.isEmpty(textInfo)) {
                MessageInfo timMsg = MessageInfoUtil.buildTextMessage(textInfo);
                chatLayout.sendMessage(timMsg, false);
            }

            // Binding runs after the sends above and, like them, needs the chatLayout that
            // initView created.
            new ChatBinder(getActivity()).bind(chatLayout);
        }
    }

    /**
     * 按卡片类型发送对应的文本消息
     */
    private void sendCardReply(CustomMessage message) {
        // Types 1, 2 and 4 send fixed text. Type 3 sends cardContent unchecked, and type 5 sends
        // it only if it is not empty. Any other type sends nothing.
        switch (message.cardType) {
            case 1:
                MessageInfo discountQuestionMsg = MessageInfoUtil.buildTextMessage("这套房子还可以优惠吗？");
                // getChatLayout is read when this runs, 3 s after scheduling, not when the reply
                // was queued.
                getChatLayout(ChatFragment.this).sendMessage(discountQuestionMsg, false);
                break;
            // 周边有什么学校
            case 2:
                MessageInfo schoolQuestionMsg = MessageInfoUtil.buildTextMessage("你好，请问这个房子周边有哪些学校？");
                getChatLayout(ChatFragment.this).sendMessage(schoolQuestionMsg, false);
                break;
            case 3:
                MessageInfo timMsg = MessageInfoUtil.buildTextMessage(message.cardContent);
                getChatLayout(ChatFragment.this).sendMessage(timMsg, false);
                break;
            // 降价提醒
            case 4:
                MessageInfo priceFollowMsg = MessageInfoUtil.buildTextMessage("您对该房源设置了降价提醒，我将为您实时关注降价信息");
                getChatLayout(ChatFragment.this).sendMessage(priceFollowMsg, false);
                break;

            case 5:
                if (!TextUtils.isEmpty(message.cardContent)) {
                    MessageInfo replyMsg = MessageInfoUtil.buildTextMessage(message.cardContent);
                    getChatLayout(ChatFragment.this).sendMessage(replyMsg, false);
                }
                break;
            default:
                break;

        }
    }
}
