package player;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/**
 * A player of the app's content. Each player registers itself in instances, which the app walks
 * when it comes to the foreground.
 */
public class ContentPlayer {
    public static ArrayList<ContentPlayer> instances = new ArrayList<>();
    public final Context context;
    public String playingItem;
    public Uri content;
    public Playback playback;

    public ContentPlayer(Context context) {
        this.context = context;
        instances.add(this);
    }

    /** Resolves the playing item into the content that this player plays, and keeps it. */
    public void getPlayingContent() {
        content = Uri.parse(playingItem);
    }
}
