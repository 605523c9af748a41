/*
 * Plays audio from a path or URL through a single MediaPlayer held in a static field that all
 * methods share. getInstance creates the holder and the player under a class lock. The play
 * methods reset the player, load the source and prepare it in the background, then start playback
 * once preparation completes. After release the field is null, so the play methods only show a
 * toast until getInstance is called again.
 */
package com.galrovo.qysh.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.Toast;

public class IJKMediaPlayerUtil {

    public static IJKMediaPlayerUtil mediaPlayerUtil;
    public static MediaPlayer player;

    public static IJKMediaPlayerUtil getInstance() {
        // The lock makes concurrent first calls create just one holder and one player, and it
        // recreates the player after release.
        synchronized (IJKMediaPlayerUtil.class) {
            if (mediaPlayerUtil == null)
                mediaPlayerUtil = new IJKMediaPlayerUtil();
            if (player == null)
                player = new MediaPlayer();
        }
        return mediaPlayerUtil;
    }

    public static void playCleanUrl(Context context, String path) {
        if (player == null) {
            Toast.makeText(context, "播放器初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // reset returns the player to its idle state, so a new data source can be set even if
            // a clip is playing or finished.
            player.reset();
            player.setDataSource(path);
            player.setLooping(false);
            player.prepareAsync();
            // Here the prepared listener is set after preparation has started; playUrl sets it
            // before.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //自动播放
                    mp.start();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "资源文件有误", Toast.LENGTH_SHORT).show();
        }
    }


    public static void playUrl(Context context, String path) {
        if (player == null) {
            Toast.makeText(context, "播放器初始化失败", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            player.reset();
            player.setDataSource(path);
            player.setLooping(false);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //自动播放
                    mp.start();
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "资源文件有误", Toast.LENGTH_SHORT).show();
        }
    }

    /*开始播放*/
    public static void start(){
        if (player != null && !player.isPlaying()){
            player.start();
        }
    }

    /*结束播放器*/
    public static void stop(){
        if (player != null && player.isPlaying()){
            player.stop();
        }
    }

    /*结束播放，销毁资源
     * 再次播放需要重新开启
     * */
    public static void release(){
        if (player != null){
            if (player.isPlaying()){
                player.stop();
            }
            // The field is cleared after release so later calls see null and skip the released
            // player.
            player.release();
            player = null;
        }
    }

    /*暂停,可
     * 以继续播放
     * */
    public static void pause(){
        if (player != null && player.isPlaying()){
            player.pause();
        }
    }

    /**
     * Instance accessor for the shared static player; it returns null after release.
     */
    public MediaPlayer getPlayer() {
        return player;
    }
}
