/*
 * A singleton plays asset sounds. play releases any current MediaPlayer before it builds the next
 * one, and the player releases itself when playback ends or fails, so at most one player exists at
 * a time.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * Plays the short notice sounds from assets, one at a time; a new sound stops the one playing.
 * Nothing plays while the "sbt_voice" setting is off.
 */
public class SoundPlayer {

    private static SoundPlayer instance;

    private MediaPlayer player;

    public static synchronized SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public synchronized void play(Context context, String assetName) {
        // The setting defaults to true, so sounds play until the user turns them off.
        if (!SpUtils.getBoolean(context, "sbt_voice", true)) {
            return;
        }
        release();
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(assetName);
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            // Set before start so the player is freed as soon as playback ends. release also nulls
            // the field, so a later play starts fresh.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    release();
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            // Any failure here, such as a missing asset or a prepare error, is logged and the
            // half-built player is freed; release does nothing if openFd failed first.
            Logger.logInfo("SoundPlayer", "play " + assetName + " failed: " + e);
            release();
        }
    }

    private synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
