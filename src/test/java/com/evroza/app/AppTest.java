/*
 * One Robolectric case for bringing an activity to the foreground. Players registered in
 * ContentPlayer.instances are expected to be refreshed: a player with a Playback gets its
 * playingItem parsed into content and its media player started. A player without one keeps null
 * content, and the null entry is dropped from the list.
 */
package com.evroza.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.evroza.app.activity.LanguageSelectActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import player.ContentPlayer;
import player.Playback;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void firstActivityStartRefreshesPlayersWithItemAndPlayback() {
        // Robolectric installs no provider of the manifest, as a device does when the app starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Every source reports a 1000 ms duration with zero preparation delay, so prepareAsync
        // completes as soon as the looper idles and the onPrepared start can run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // instances is static, so it is cleared here and at the end to keep players from other
        // tests out of the refresh.
        ContentPlayer.instances.clear();
        // A null entry; the list assertion below expects the refresh to remove it.
        ContentPlayer.instances.add(null);
        ContentPlayer playing = new ContentPlayer(App.instance);
        playing.playingItem = "http://127.0.0.1/live/1.ts";
        playing.playback = new Playback(playing);
        ContentPlayer withoutPlayback = new ContentPlayer(App.instance);
        withoutPlayback.playingItem = "http://127.0.0.1/live/2.ts";

        Robolectric.buildActivity(LanguageSelectActivity.class).setup();
        // Idling runs the posted work, including the prepared callback that starts playback.
        shadowOf(getMainLooper()).idle();

        assertEquals(Arrays.asList(playing, withoutPlayback), ContentPlayer.instances);
        assertEquals(Uri.parse("http://127.0.0.1/live/1.ts"), playing.content);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(playing.playback.mediaPlayer).getState());
        assertNull(withoutPlayback.content);
        ContentPlayer.instances.clear();
    }
}
