package com.calrania.Ogre.OgreInstance;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.VideoView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Activity of the Ogre engine: lays out the game, plays the logo and talks to the engine.
 */
public class OgreInstanceActivity extends Activity {

    /** The running activity, finished by oldFinish(). */
    static OgreInstanceActivity instance;

    /** URI of the logo video. */
    public String R_raw_logo;

    /** Channel name read from assets/channel.txt. */
    public String channel;

    /** Handler on the main thread. */
    public Handler mBackKeyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        mBackKeyHandler = new Handler(Looper.getMainLooper());
    }

    public void initViewData(int layout, int button, int editText, int ogreView, int hideContainer, int videoView) {
        setContentView(layout);
        VideoView video = findViewById(videoView);
        video.setVideoURI(Uri.parse(R_raw_logo));
        video.start();
        Log.i("Ogre", "logo: " + R_raw_logo);
    }

    public void readChannelTxT() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("channel.txt"), "UTF-8"))) {
            channel = reader.readLine().trim();
        } catch (IOException e) {
            Log.e("Ogre", "readChannelTxT", e);
        }
        Log.i("Ogre", "channel: " + channel);
    }

    public void sendDataToGame(Vector<String> data, int type) {
        OgreJNILib.sendDataToGame(data.toArray(new String[0]), type);
    }

    public static void oldFinish() {
        instance.finish();
    }
}
