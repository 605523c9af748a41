/*
 * Plays audio through one shared static MediaPlayer that getInstance creates and release destroys.
 * Each play method resets the player, sets the URL with looping off and prepares it; only the
 * listener-based variants start playback themselves. After release the player field is null, so
 * every play method shows the init-failure message until getInstance runs again. Toast shows a
 * message even from a thread that has no Looper.
 */
package com.galrovo.qysh.utils.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galrovo.qysh.utils.ToastUtils;

public class MediaPlayerUtil {
    /**
     * Static and shared by every caller; the instance held in mediaPlayerUtil keeps no state of
     * its own.
     */
    public static MediaPlayer player;
    public static MediaPlayerUtil mediaPlayerUtil;


    public MediaPlayer getPlayer() {
        return player;
    }

    public static void Toast(Context context, String string) {
        try {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, string, 0).show();
        } catch (Exception e) {
            // makeText throws on a thread without a Looper, so this branch prepares one for that
            // thread, and quits it once the toast is gone so that the thread goes on.
            Looper.prepare();
            ToastUtils.init(context).show(string);
            Toast.makeText(context, string, 0).show();
            new Handler().postDelayed(() -> Looper.myLooper().quitSafely(), 3500);
            Looper.loop();
        }
    }

    /**
     * Creates the holder and the player under the class lock; calling it after release builds a
     * fresh MediaPlayer.
     */
    public static MediaPlayerUtil getInstance() {
        synchronized (MediaPlayerUtil.class) {
            if (null == mediaPlayerUtil) {
                mediaPlayerUtil = new MediaPlayerUtil();
            }
            if (null == player) {
                player = new MediaPlayer();
            }
        }

        return mediaPlayerUtil;
    }


    /**
     * Prepares asynchronously with no prepared listener, so playback does not start here; a caller
     * has to call start once preparation is done.
     */
    public static void playUrlAsync(Context context, String url) {

        if (player == null) {
            Toast(context, "播放器初始化失败");
            return;
        }
        try {
            player.reset();
            // reset() keeps the listener that an earlier playCleanUrl set, which would seek and start.
            player.setOnPreparedListener(null);
            player.setDataSource(url);
            player.setLooping(false);
            player.prepareAsync();


        } catch (Exception e) {
            e.printStackTrace();
            Toast(context, "资源文件有误");
        }
    }


    /**
     * After preparation, the player seeks to mVideoPosition milliseconds and starts, so playback
     * resumes from that point.
     */
    public static void playCleanUrl(Context context, String url, int mVideoPosition) {
        if (player == null) {
            ToastUtils.init(context).show("播放器初始化失败");
            return;
        }
        try {
            player.reset();
            player.setDataSource(url);
            player.setLooping(false);
            player.prepareAsync();
            MediaPlayer mediaPlayer = player;
            //通过onPrepared播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.seekTo(mVideoPosition);
                    mp.start();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.init(context).show("资源文件有误");
        }

    }

    /**
     * Starts from the beginning as soon as preparation finishes.
     */
    public static void playCleanUrl(Context context, String url) {
        if (player == null) {
            ToastUtils.init(context).show("播放器初始化失败");
            return;
        }
        try {
            player.reset();
            player.setDataSource(url);
            player.setLooping(false);
            player.prepareAsync();
            MediaPlayer mediaPlayer = player;
            //通过onPrepared播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.init(context).show("资源文件有误");
        }

    }

    public static void playLocationUrl(Context context, String url) {
        if (player == null) {
            ToastUtils.init(context).show("播放器初始化失败");
            return;
        }
        try {
            player.reset();
            player.setDataSource(url);
            player.setLooping(false);
            player.prepareAsync();
            MediaPlayer mediaPlayer = player;
            //通过onPrepared播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.init(context).show("资源文件有误");
        }

    }

    /**
     * prepare() blocks the calling thread until the source is ready, and nothing starts playback;
     * a caller must call start().
     */
    public static void playUrl(Context context, String url) {
        if (player == null) {
            ToastUtils.init(context).show("播放器初始化失败");
            return;
        }

        try {
            player.reset();
            player.setDataSource(url);
            player.setLooping(false);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.init(context).show("资源文件有误");
        }
    }


    public static void start() {
        // The isPlaying check makes repeated calls harmless while audio is already playing.
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    /**
     * Only a playing player is stopped; a paused one stays paused rather than stopped.
     */
    public static void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Stops first if playing, then frees the native player and clears the field, so later calls
     * see null until getInstance.
     */
    public static void release() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }
}
