/*
 * Offer count from the agent offers result; it stays 0 when the field is absent.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class CountSubmitOfferVO {

    public int count;
}
