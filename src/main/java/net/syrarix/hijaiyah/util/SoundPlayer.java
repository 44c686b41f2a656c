package net.syrarix.hijaiyah.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * A single shared player, so a new sound always replaces the one before it.
 */
public class SoundPlayer {
    public static MediaPlayer player;

    /**
     * Starts the sound and runs onComplete when it ends. Every exception is swallowed, so a failed
     * start never calls onComplete.
     */
    public static void play(Context context, int soundId, final Runnable onComplete) {
        try{
            //if playing, stop release resource
            // This will prevent you from creating multiple instance of mediaplayers.
            if(player != null){
                try{
                    if(player.isPlaying()){
                        player.stop();
                    }
                    player.release();
                    player.reset();
                    player = null;
                }catch (IllegalStateException ex) {
                    // Prevents crashing while trying to stop mediaplayer when player is running
                }
            }
            player = MediaPlayer.create(context, soundId);
            player.start();

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The field still points at this released player, and the inner catch above
                    // absorbs the state error when it is used again.
                    mp.release();
                    if (onComplete != null) {
                        onComplete.run();
                    }
                }
            });
        }
        catch(Exception ex){
            // ignore any exception on playing sound
        }
    }
}
