// Stand-in for Baidu's game SDK (sign-in and billing service, not rebuilt): told when the player leaves.
package com.baidu.gamesdk;

public interface OnGameExitListener {
    void onGameExit();
}
