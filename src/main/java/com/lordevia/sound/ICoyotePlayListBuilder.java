/*
 * Declares the operations for building AbstractPlayList instances from several inputs: a Poi push
 * alert, one sound id, a sound id with a fallback, an array of ids, an alert model with a limit, a
 * key with or without a priority, and twenty-three numbered presets. Most getters return the
 * playlist directly. The two create methods return nothing and hand their result to the supplied
 * OnPlayListCreatedListener. Only the Poi push alert getter declares a checked exception.
 */
package com.lordevia.sound;

import com.lordevia.application.Poi;
import com.fenlerix.android.alert.AlertModelOld;
import com.fenlerix.library.common.exception.PlayNoSoundException;

import eu.rennorex.sound.player.AbstractSoundPlayer$Source;
import eu.rennorex.sound.playlist.AbstractPlayList;
import eu.rennorex.sound.playlist.AbstractPlayListBuilder$OnPlayListCreatedListener;

public interface ICoyotePlayListBuilder {
    /**
     * Only method here that declares PlayNoSoundException, so callers of it alone must catch or
     * propagate it.
     */
    AbstractPlayList getPlayListForPoiPushAlert(final Poi poi, String source) throws PlayNoSoundException;

    AbstractPlayList getPlayListById(final String soundId);

    AbstractPlayList getPlayListByAlert(String logTag, AlertModelOld alertModel, int limit);

    /**
     * Overload of the single-id lookup that also takes a fallback sound id and a flag named for
     * disabling a speed limit.
     */
    AbstractPlayList getPlayListById(final String soundId, final String fallbackSoundId, boolean disableSpeedLimit);

    AbstractPlayList getPlayListByIds(final String[] soundIds);

    /**
     * Returns void, so the caller receives the playlist only through the listener callback; the
     * priority and source are passed along with the request.
     */
    void createPlayList(int priority, String caller, AbstractPlayListBuilder$OnPlayListCreatedListener listener, AbstractSoundPlayer$Source source);

    void createPlayListById(final String soundId, int priority, AbstractPlayListBuilder$OnPlayListCreatedListener listener, AbstractSoundPlayer$Source caller);

    /**
     * Key-based lookup; the overload below adds a priority.
     */
    AbstractPlayList getPlayListByKey(String key);

    AbstractPlayList getPlayListByKey(String key, int priority);

    /**
     * The numbered preset getters take no arguments and differ only in which preset they return.
     */
    AbstractPlayList getFirstPresetPlayList();

    AbstractPlayList getSecondPresetPlayList();

    AbstractPlayList getThirdPresetPlayList();

    AbstractPlayList getFourthPresetPlayList();

    AbstractPlayList getFifthPresetPlayList();

    AbstractPlayList getSixthPresetPlayList();

    AbstractPlayList getSeventhPresetPlayList();

    AbstractPlayList getEighthPresetPlayList();

    AbstractPlayList getNinthPresetPlayList();

    AbstractPlayList getTenthPresetPlayList();

    AbstractPlayList getEleventhPresetPlayList();

    AbstractPlayList getTwelfthPresetPlayList();

    AbstractPlayList getThirteenthPresetPlayList();

    AbstractPlayList getFourteenthPresetPlayList();

    AbstractPlayList getFifteenthPresetPlayList();

    AbstractPlayList getSixteenthPresetPlayList();

    AbstractPlayList getSeventeenthPresetPlayList();

    AbstractPlayList getEighteenthPresetPlayList();

    AbstractPlayList getNineteenthPresetPlayList();

    AbstractPlayList getTwentiethPresetPlayList();

    AbstractPlayList getTwentyFirstPresetPlayList();

    AbstractPlayList getTwentySecondPresetPlayList();

    AbstractPlayList getTwentyThirdPresetPlayList();
}
