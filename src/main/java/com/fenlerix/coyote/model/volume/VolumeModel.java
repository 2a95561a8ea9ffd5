/*
 * Holds volume, mute, ducking and lock flags, and notifies registered listeners when mute, ducking
 * or volume is set. Each of those setters notifies even if the value is unchanged, and setLocked
 * notifies no one. The max and min checks compare the stored volume with fixed bounds of 100 and
 * 0, and no setter clamps the value.
 */
package com.fenlerix.coyote.model.volume;

import java.util.ArrayList;
import java.util.List;

public class VolumeModel {

    private boolean muted;
    private boolean ducked;
    private int volume;
    private boolean locked;
    private List<VolumeModelListener> listeners = new ArrayList<>();
    private int maxVolume = 100;
    private int minVolume = 0;

    public final void addListener(VolumeModelListener listener) {
        // Duplicates are ignored, so a listener is not called twice for one change.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public final void removeListener(VolumeModelListener listener) {
        listeners.remove(listener);
    }

    public final boolean isMuted() {
        return muted;
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
        for (VolumeModelListener listener : listeners) listener.onMutedChanged();
    }

    public final boolean isDucked() {
        return ducked;
    }

    public final void setDucked(boolean ducked) {
        this.ducked = ducked;
        for (VolumeModelListener listener : listeners) listener.onDuckedChanged();
    }

    public final void setVolume(int volume) {
        this.volume = volume;
        for (VolumeModelListener listener : listeners) listener.onVolumeChanged();
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Uses >=, so a volume set above the bound, for example 120, still counts as at maximum.
     */
    public final boolean isMaxVolume() {
        return volume >= maxVolume;
    }

    public final boolean isMinVolume() {
        // Uses <=, so a negative volume still counts as at minimum.
        return volume <= minVolume;
    }

    public final boolean isLocked() {
        return locked;
    }

    public interface VolumeModelListener {
        void onMutedChanged();
        void onDuckedChanged();
        void onVolumeChanged();
    }
}
