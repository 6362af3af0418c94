/*
 * One house's count within the list uploaded as house statistics.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class HouseStatDTO {

    public String houseId;
    public int count;
}
