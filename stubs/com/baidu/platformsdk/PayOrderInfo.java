// Stand-in for Baidu's game SDK (sign-in and billing service, not rebuilt): an order handed to pay.
package com.baidu.platformsdk;

public class PayOrderInfo {
    String cooperatorOrderSerial;
    String productName;
    long totalPriceCent;
    int ratio;
    String extInfo;
    String cpUid;

    public void setCooperatorOrderSerial(String serial) { cooperatorOrderSerial = serial; }

    public void setProductName(String name) { productName = name; }

    public void setTotalPriceCent(long cent) { totalPriceCent = cent; }

    public void setRatio(int ratio) { this.ratio = ratio; }

    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }

    public void setCpUid(String cpUid) { this.cpUid = cpUid; }

    @Override
    public String toString() {
        return "serial=" + cooperatorOrderSerial + " product=" + productName + " priceCent=" + totalPriceCent
                + " ratio=" + ratio + " extInfo=" + extInfo + " cpUid=" + cpUid;
    }
}
