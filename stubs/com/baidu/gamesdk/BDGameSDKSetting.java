// Stand-in for Baidu's game SDK (sign-in and billing service, not rebuilt): the app's settings for init.
package com.baidu.gamesdk;

public class BDGameSDKSetting {
    public enum Domain { RELEASE }

    public enum Orientation { LANDSCAPE }

    int appID;
    String appKey;
    Domain domain;
    Orientation orientation;

    public void setAppID(int appID) { this.appID = appID; }

    public void setAppKey(String appKey) { this.appKey = appKey; }

    public void setDomain(Domain domain) { this.domain = domain; }

    public void setOrientation(Orientation orientation) { this.orientation = orientation; }

    @Override
    public String toString() {
        return "appID=" + appID + " appKey=" + appKey + " domain=" + domain + " orientation=" + orientation;
    }
}
