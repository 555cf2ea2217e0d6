package player;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/** Plays a player's content through the device's media player. */
public class Playback {
    public final ContentPlayer player;
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    public Playback(ContentPlayer player) {
        this.player = player;
    }

    /** Plays the content that the player now holds, from its start once it is prepared. */
    public void update() {
        try {
            mediaPlayer.reset();
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setDataSource(player.context, player.content);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.w("Playback", "cannot play " + player.content, e);
        }
    }
}
