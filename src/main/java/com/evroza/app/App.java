/*
 * Application subclass that publishes itself through the static instance in onCreate and observes
 * the process lifecycle. Each time the process returns to the foreground, every listed
 * ContentPlayer that has both a playing item and playback re-reads its playing content and updates
 * playback.
 */
package com.evroza.app;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import base.BaseApplication;

import com.ora.lib.api.model.response.LoginResponse;

import java.util.ArrayList;

import player.ContentPlayer;

import secure.strings.runtime.codec.text.decoding.StringDecoder;

public class App extends BaseApplication implements DefaultLifecycleObserver {
    /**
     * Assigned in onCreate, so it is null until the application has been created.
     */
    public static App instance;

    public App() {
        this.loginResponse = new LoginResponse();
        this.configString = StringDecoder.decode("ScKit-39e5aa65eaadbebb146564784919015a8b40acc572cce5ba72d5e939bda8f27a411d985db0942613c9316e67d1f21438", "ScKit-cd537e93ba78deac");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        ArrayList<ContentPlayer> players = ContentPlayer.instances;
        if (players != null) {
            int size = players.size();
            int i = 0;
            while (i < size) {
                ContentPlayer player = players.get(i);
                i++;
                if (player == null) {
                    // remove(null) drops the first null in the list, which is this one because
                    // earlier nulls were already removed. Stepping i and size back keeps the next
                    // element at the same index. For [A, null, B], i moves from 1 to 2, the null
                    // is removed, i returns to 1 and B is read next.
                    ContentPlayer.instances.remove(player);
                    i--;
                    size--;
                    continue;
                }
                if (player.playingItem == null || player.playback == null) continue;
                player.getPlayingContent();
                player.playback.update();
            }
        }
    }
}
