/*
 * Holds the demo app id and key, plus a debug flag.
 */
package com.bridetra.platform.demo.utils;

public class Constant {
	
    public final static String appId_DkDemo = "YOUR_DK_APP_ID";
	public final static String appKey_DkDemo =  "YOUR_DK_APP_KEY";
	
	public static final boolean DEBUG = false;
}
