package com.calrania.Ogre.OgreInstance;

/**
 * Java side of the engine's native library.
 */
public class OgreJNILib {

    static {
        System.loadLibrary("OgreJNI");
    }

    public static native void setQuDao(String quDaoName);

    public static native void changeZhangHao();

    public static native void sendDataToGame(String[] data, int type);
}
