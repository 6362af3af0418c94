/*
 * Agent id and name, as Gson reads them from the agent info result.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class AgentInfoVO {

    public Integer id;
    public String name;
}
