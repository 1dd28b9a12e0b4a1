/*
 * Declares the push-info provider permission string under the app's package.
 */
package com.calrania.wohucanglong.baidu;

public final class Manifest {
  public static final class permission {
    public static final String baidu="baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.calrania.wohucanglong.baidu";
  }
}
