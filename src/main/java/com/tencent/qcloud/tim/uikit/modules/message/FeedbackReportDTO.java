/*
 * Request body of a feedback report: the agent it concerns and the text.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class FeedbackReportDTO {

    public Integer agentId;
    public String content;
}
