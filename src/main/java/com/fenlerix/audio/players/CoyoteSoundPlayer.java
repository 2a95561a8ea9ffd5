/*
 * Plays a list of sound ids one after another through a SoundEngine. The player is both the source
 * the engine reads the current id from and the listener it reports completion to. Each finished
 * sound advances index and asks the engine to play again. After the last item, or on stop, every
 * listener is told the player finished, optionally after the configured delay.
 */
package com.fenlerix.audio.players;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.fenlerix.audio.app.SoundPlayerListener;
import com.fenlerix.audio.services.SoundEngine;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import app.measure.Duration2;

import java.util.List;

public class CoyoteSoundPlayer implements SoundPlayer, SoundEngine.TextToSpeechListener {

    private List<SoundPlayerListener> listeners = new UniqueSafelyIterableArrayList();
    private SoundEngine engine;
    private SoundPriority priority;
    private SoundSource source;
    private List<String> items;
    private int index = 0;
    private Duration2 delay = Duration2.ZERO;

    public CoyoteSoundPlayer(SoundEngine engine, SoundSource source, SoundPriority priority, List<String> items) {
        this.engine = engine;
        this.priority = priority;
        this.source = source;
        this.items = items;
    }

    private void notifyFinished() {
        for (SoundPlayerListener soundPlayerListener : this.listeners) {
            // The comparison is by reference, so only the ZERO instance itself skips the delay.
            // new Handler() binds to the calling thread's looper, so the delayed branch needs a
            // thread that has one.
            if (this.delay != Duration2.ZERO) {
                new Handler().postDelayed(() -> soundPlayerListener.onPlayerFinished(this), this.delay.getMillis());
            } else {
                soundPlayerListener.onPlayerFinished(this);
            }
        }
    }

    @Override
    public SoundSource getSource() {
        return this.source;
    }

    @Override
    public void addListener(SoundPlayerListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(SoundPlayerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onSoundFinished() {
        // Example with three items: finishing index 0 plays item 1, finishing index 1 plays item
        // 2, and finishing index 2 makes index 3, which notifies the listeners.
        index++;
        if (index < items.size()) {
            engine.play(this, this);
        } else {
            notifyFinished();
        }
    }

    @Override
    public SoundPriority getPriority() {
        return priority;
    }

    @Override
    public void setDelay(Duration2 duration) {
        delay = duration;
    }

    @NonNull
    @Override
    public String getSoundId() {
        // The engine calls this on each play to get the current item. Once all items have
        // finished, index equals the list size, so a call at that point is out of range.
        return items.get(index);
    }

    @Override
    public void pause() {
        engine.pause(this);
    }

    @Override
    public void play() {
        // Starts from the current index, which is never reset, so a later play continues at the
        // item already reached.
        engine.play(this, this);
    }

    @Override
    public void stop() {
        engine.stop(this);
        notifyFinished();
    }
}
