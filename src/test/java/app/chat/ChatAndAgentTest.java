/*
 * Robolectric tests of the chat screen and the agent calls. Each test opens the chat through
 * ChatStart against the local API server and advances the main looper with idle so delayed and
 * posted work runs. It then checks the text on screen, the intents started or the LiveData values
 * posted.
 */
package app.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.allqj.basic_lib.model.ResultVO;
import com.allqj.tim.R;
import com.allqj.tim.contact.FriendProfileActivity;
import com.eallcn.tangshan.controller.agent.AgentStoreActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.*;
import com.tencent.qcloud.tim.uikit.utils.TimSendUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import androidx.lifecycle.MutableLiveData;
import apiserver.ApiServer;
import app.agent.AgentRepository;
import app.net.ApiClient;
import app.ui.state.LoadingStateObserver;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.*;

import static app.chat.ChatStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatAndAgentTest {

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void callsInline() {
        // Io work runs inline, so subscribeOn never leaves the test thread and the only pending
        // work is on the main looper, which idle drains.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    private static ChatLayout chat(ActivityController<ChatActivity> controller) {
        return controller.get().findViewById(R.id.chat_layout);
    }

    @Test
    public void sendsTextAndCardWithFollowUpBelowType100UntilExit() throws Exception {
        ChatLayout chat = chat(open(1));
        // At once the screen shows the title bar words (back, partner name, phone, profile), the
        // list's blank header row, then the guest's opening text, with no card yet.
        assertEquals("返回\n王芳\n电话\n资料\n\nguest\n你好\n", texts(chat));
        // After 100 ms the card follows, and it is recorded as a local chat under the partner's
        // chat id.
        idle(100);
        assertTrue(texts(chat).endsWith("你好\nguest\n三室两厅 120㎡\n"));
        assertEquals("linfen_5001", TimSendUtil.LOCAL_CHATS.get(TimSendUtil.LOCAL_CHATS.size() - 1)[0]);
        // For card type 1 a fixed follow-up question arrives about 3 s after the card.
        idle(3000);
        assertTrue(texts(chat).endsWith("120㎡\nguest\n这套房子还可以优惠吗？\n"));
        // For card type 100 the list holds only the card and then the text after 4 s, so the order
        // flips and no follow-up comes.
        chat = chat(open(100));
        idle(4000);
        assertTrue(texts(chat).endsWith("\n\nguest\n三室两厅 120㎡\nguest\n你好\n"));
        ActivityController<ChatActivity> controller = open(1);
        ((ChatFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content)).exitChat();
        // After exitChat and a pause, 3.2 s of delays add nothing past the opening text.
        controller.pause();
        idle(3200);
        assertTrue(texts(chat(controller)).endsWith("guest\n你好\n"));
    }

    @Test
    public void titleBarButtons() throws Exception {
        ChatLayout chat = chat(open(1));
        chat.getTitleBar().getRightPhone().performClick();
        // idle(0) runs pending main-looper work, such as API replies, before the dial intent is
        // checked.
        idle(0);
        assertEquals("tel:17000000007#Intent;action=android.intent.action.DIAL;launchFlags=0x10000000;end", app.getNextStartedActivity().toUri(0));
        // Title bar child 3 is the profile button and child 0 is the back button, which finishes
        // the activity.
        chat.getTitleBar().getChildAt(3).performClick();
        Activity friend = Robolectric.buildActivity(FriendProfileActivity.class, app.getNextStartedActivity()).setup().get();
        assertEquals("王芳\nlinfen_5001\n", texts(friend.findViewById(android.R.id.content)));
        chat.getTitleBar().getChildAt(0).performClick();
        assertTrue(((Activity) chat.getContext()).isFinishing());
    }

    @Test
    public void messageAvatarAndLongPress() throws Exception {
        MessageLayout messages = chat(open(1)).getMessageLayout();
        idle(100);
        MessageInfo fromAgent = MessageInfoUtil.buildTextMessage("您好");
        fromAgent.setFromUser("7");
        // The list's children are now the blank header, the guest's text, the card and this
        // message from user 7; child 0 of each row is its avatar.
        messages.addMessage(fromAgent);
        ((ViewGroup) messages.getChildAt(1)).getChildAt(0).performClick();
        // Tapping the guest's own avatar starts nothing; tapping the agent's avatar below starts
        // the agent page with id 7 as an Integer extra.
        assertNull(app.getNextStartedActivity());
        ((ViewGroup) messages.getChildAt(3)).getChildAt(0).performClick();
        Intent agentPage = app.getNextStartedActivity();
        assertEquals(7, agentPage.getSerializableExtra("agentId"));
        Activity agent = Robolectric.buildActivity(AgentStoreActivity.class, agentPage).setup().get();
        idle(0);
        assertEquals("7 王芳\n", texts(agent.findViewById(android.R.id.content)));
        // Long-pressing the card row opens its menu; item id 0 is the single delete entry, so only
        // the card goes.
        messages.getChildAt(2).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(0, 0);
        assertEquals("\nguest\n你好\n7\n您好\n", texts(messages));
    }

    @Test
    public void agentCallsPostOnlyResults() throws Exception {
        // start binds only once, so the server and its counters persist across the tests in this
        // JVM.
        ApiServer.start();
        AgentRepository repository = new AgentRepository();
        MutableLiveData<CountSubmitOfferVO> offers = new MutableLiveData<>();
        MutableLiveData<MaintainAgentResultVO> maintainer = new MutableLiveData<>();
        MutableLiveData<AgentInfoVO> agent = new MutableLiveData<>();
        MutableLiveData<AgentInfoVO> unknown = new MutableLiveData<>();
        MutableLiveData reports = new MutableLiveData();
        HouseStatDTO stat = new HouseStatDTO();
        stat.houseId = "h1";
        stat.count = 2;
        repository.queryCountSubmitOffer(offers, "7");
        repository.queryMaintainAgent(maintainer, "5002");
        repository.queryAgentInfo(agent, 8);
        repository.queryAgentInfo(unknown, 999);
        FeedbackReportDTO report = new FeedbackReportDTO();
        report.agentId = 8;
        repository.submitFeedback(reports, report);
        repository.uploadHouseStats(List.of(stat));
        idle(0);
        // Expected values: 3 offers, the maintainer's phone for content 5002, agent 8's name, null
        // for unknown id 999 whose non-success reply posts nothing, and feedback count 1.0 because
        // the untyped result parses as a Double. House h1's total is 2.
        assertEquals("3 17000000008 李强 null 1.0 2", offers.getValue().count + " " + maintainer.getValue().getVirtualPhone() + " "
                + agent.getValue().name + " " + unknown.getValue() + " " + reports.getValue() + " " + ApiServer.HOUSE_STATS.get("h1"));
    }

    @Test
    public void loadingStateShowsEmptyOnlyForNoData() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(com.allqj.network.R.layout.loading_state);
        View empty = screen.findViewById(com.allqj.network.R.id.fl_empty);
        ResultVO<Object> noData = new ResultVO<>();
        noData.code = 1002;
        List<Object> shown = new ArrayList<>();
        // The three calls are a plain value, a code-1002 envelope and a network error; after each
        // one, the loading and empty views' visibilities are recorded (VISIBLE is 0, GONE is 8).
        for (Observable<Object> call : List.<Observable<Object>>of(Observable.just("ok"), Observable.just(noData), Observable.error(new IOException()))) {
            call.compose(ApiClient.getInstance().applySchedulers()).subscribe(new LoadingStateObserver<>() {
                @Override
                public void onSuccess(Object value) {
                    shown.add(value);
                }
            });
            idle(0);
            shown.add(screen.findViewById(com.allqj.network.R.id.ll_loading).getVisibility() + "/" + empty.getVisibility());
        }
        // Only the no-data envelope shows the empty view; the error, mapped to ApiError -1, leaves
        // both views hidden.
        assertEquals("[ok, 8/8, 8/0, 8/8]", shown.toString());
    }
}
