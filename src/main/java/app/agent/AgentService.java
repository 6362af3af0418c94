/*
 * Gives views agent queries as LiveData: each call makes a new MutableLiveData, hands it to
 * AgentRepository to fill later and returns it, so observers must attach to that object and
 * repeated calls share nothing.
 */
package app.agent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.qcloud.tim.uikit.modules.message.MaintainAgentResultVO;

public class AgentService extends ViewModel {

    private final AgentRepository agentRepository = new AgentRepository();

    public MutableLiveData<MaintainAgentResultVO> queryMaintainAgent(String contentId) {
        MutableLiveData<MaintainAgentResultVO> liveData = new MutableLiveData<>();
        agentRepository.queryMaintainAgent(liveData, contentId);
        return liveData;
    }
}
