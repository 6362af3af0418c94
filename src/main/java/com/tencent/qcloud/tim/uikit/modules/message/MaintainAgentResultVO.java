/*
 * Result of the maintain-agent query; Gson sets the private field, which is read only through the
 * getter.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class MaintainAgentResultVO {

    private String virtualPhone;

    public String getVirtualPhone() {
        return virtualPhone;
    }
}
