// Stand-in for the engine's native library (a whole engine, not rebuilt): a Robolectric shadow of
// OgreJNILib that skips the library load and logs each native call with what it got.
package com.calrania.Ogre.OgreInstance;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

@Implements(OgreJNILib.class)
public class ShadowOgreJNILib {
    static final String TAG = "OgreJNILib";

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void setQuDao(String quDaoName) {
        Log.i(TAG, "setQuDao " + quDaoName);
    }

    @Implementation
    protected static void changeZhangHao() {
        Log.i(TAG, "changeZhangHao");
    }

    @Implementation
    protected static void sendDataToGame(String[] data, int type) {
        Log.i(TAG, "sendDataToGame " + Arrays.toString(data) + " " + type);
    }
}
