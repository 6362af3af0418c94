/*
 * Retrofit service for the agent endpoints: each method is one GET or POST relative to the API
 * base URL and returns an Observable of the server's ResultVO envelope. Callers can compose that
 * Observable with BaseApiService.applySchedulers to get threading and error mapping.
 */
package app.agent;

import com.allqj.basic_lib.model.ResultVO;
import com.tencent.qcloud.tim.uikit.modules.message.AgentInfoVO;
import com.tencent.qcloud.tim.uikit.modules.message.CountSubmitOfferVO;
import com.tencent.qcloud.tim.uikit.modules.message.FeedbackReportDTO;
import com.tencent.qcloud.tim.uikit.modules.message.HouseStatDTO;
import com.tencent.qcloud.tim.uikit.modules.message.MaintainAgentResultVO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public interface AgentApi {

    @GET("agent/offers")
    Observable<ResultVO<CountSubmitOfferVO>> queryCountSubmitOffer(@Query("agentId") String agentId);

    /**
     * The raw ResultVO gives the payload no type, so Gson reads it as plain JSON values, e.g. a
     * number becomes a Double.
     */
    @POST("agent/feedback")
    Observable<ResultVO> submitFeedback(@Body FeedbackReportDTO dto);

    @GET("agent/maintain")
    Observable<ResultVO<MaintainAgentResultVO>> queryMaintainAgent(@Query("contentId") String contentId);

    @GET("agent/info")
    Observable<ResultVO<AgentInfoVO>> queryAgentInfo(@Query("agentId") Integer agentId);

    @POST("agent/houseStats")
    Observable<ResultVO> uploadHouseStats(@Body List<HouseStatDTO> houseStatDTOS);
}
