/*
 * Volume control contract: step up or down, mute and unmute, and read the backing VolumeModel and
 * mute or max-volume status.
 */
package com.fenlerix.coyote.services.volume;

import com.fenlerix.coyote.model.volume.VolumeModel;

public interface VolumeService {

    VolumeModel getVolumeModel();

    void volumeUp();

    void volumeDown();

    void mute();

    void unmute();

    boolean isMaxVolume();

    boolean isMuted();

}
