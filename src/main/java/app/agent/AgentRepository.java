/*
 * Wraps the agent endpoints. Each method takes the shared ApiClient, builds the AgentApi service,
 * applies the client's scheduler transformer and subscribes with a BaseObserver. On success, the
 * result inside the ResultVO envelope is posted to the caller's MutableLiveData, so callers watch
 * that LiveData instead of getting a return value. Only onSuccess is overridden, so on failure
 * this code leaves the LiveData untouched. The class keeps no state, and every call starts a new
 * service lookup and subscription.
 */
package app.agent;

import com.allqj.basic_lib.model.ResultVO;
import com.tencent.qcloud.tim.uikit.modules.message.AgentInfoVO;
import com.tencent.qcloud.tim.uikit.modules.message.CountSubmitOfferVO;
import com.tencent.qcloud.tim.uikit.modules.message.FeedbackReportDTO;
import com.tencent.qcloud.tim.uikit.modules.message.HouseStatDTO;
import com.tencent.qcloud.tim.uikit.modules.message.MaintainAgentResultVO;

import androidx.lifecycle.MutableLiveData;

import app.ui.state.BaseObserver;

import app.net.ApiClient;

import java.util.List;

/**
 * 经纪人相关接口
 */
public class AgentRepository {

    /**
     * 查询报价提交次数
     */
    public void queryCountSubmitOffer(MutableLiveData<CountSubmitOfferVO> liveData, String agentId) {
        // createService is called on every request; this class holds no service between calls.
        ApiClient apiClient = ApiClient.getInstance();
        apiClient
                .createService(AgentApi.class)
                .queryCountSubmitOffer(agentId)
                .compose(apiClient.applySchedulers())
                .subscribe(new BaseObserver<ResultVO<CountSubmitOfferVO>>(){
                    @Override
                    public void onSuccess(ResultVO<CountSubmitOfferVO> res) {
                        // postValue can be called from any thread, with delivery on the main
                        // thread. Whatever getResult returns, including null, reaches observers.
                        liveData.postValue(res.getResult());
                    }
                });
    }

    /**
     * 提交报告
     *
     */
    public void submitFeedback(MutableLiveData liveData, FeedbackReportDTO dto) {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient
                .createService(AgentApi.class)
                .submitFeedback(dto)
                .compose(apiClient.applySchedulers())
                .subscribe(new BaseObserver<ResultVO>(){
                    @Override
                    public void onSuccess(ResultVO res) {
                        // The raw ResultVO and raw LiveData types mean the result is untyped here,
                        // and observers must cast it themselves.
                        liveData.postValue(res.getResult());
                    }
                });
    }

    /**
     * 查询维护经纪人信息
     */
    public void queryMaintainAgent(MutableLiveData<MaintainAgentResultVO> liveData, String contentId) {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient
                .createService(AgentApi.class)
                .queryMaintainAgent(contentId)
                .compose(apiClient.applySchedulers())
                .subscribe(new BaseObserver<ResultVO<MaintainAgentResultVO>>(){
                    @Override
                    public void onSuccess(ResultVO<MaintainAgentResultVO> res) {
                        liveData.postValue(res.getResult());
                    }
                });
    }

    /**
     * 查询经纪人信息
     */
    public void queryAgentInfo(MutableLiveData<AgentInfoVO> liveData, Integer agentId) {
        // The agent id is an Integer here, while queryCountSubmitOffer takes a String.
        ApiClient apiClient = ApiClient.getInstance();
        apiClient
                .createService(AgentApi.class)
                .queryAgentInfo(agentId)
                .compose(apiClient.applySchedulers())
                .subscribe(new BaseObserver<ResultVO<AgentInfoVO>>(){
                    @Override
                    public void onSuccess(ResultVO<AgentInfoVO> res) {
                        liveData.postValue(res.getResult());
                    }
                });
    }

    /**
     * 上传房源统计
     */
    public void uploadHouseStats(List<HouseStatDTO> houseStatDTOS) {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient
                .createService(AgentApi.class)
                .uploadHouseStats(houseStatDTOS)
                .compose(apiClient.applySchedulers())
                .subscribe(new BaseObserver<ResultVO>(){
                    // The response is not forwarded anywhere, so callers of uploadHouseStats get
                    // no signal of the outcome.
                    @Override
                    public void onSuccess(ResultVO res) {

                    }
                })
        ;
    }
}
