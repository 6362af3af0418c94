package app.agent;

import androidx.lifecycle.ViewModel;

import com.tencent.qcloud.tim.uikit.modules.message.MaintainAgentResultVO;

import e.u.t;

public class AgentService extends ViewModel {

    private final AgentRepository agentRepository = new AgentRepository();

    public t<MaintainAgentResultVO> queryMaintainAgent(String contentId) {
        t<MaintainAgentResultVO> liveData = new t<>();
        agentRepository.queryMaintainAgent(liveData, contentId);
        return liveData;
    }
}
