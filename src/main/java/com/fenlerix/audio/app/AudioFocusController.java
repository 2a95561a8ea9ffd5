/*
 * Abstracts the audio operations the sound code relies on: requesting and abandoning focus with a
 * change listener, Bluetooth SCO and speakerphone control, stream volumes and music activity.
 */
package com.fenlerix.audio.app;

public interface AudioFocusController {
   boolean isFocused();

   boolean isScoActive();

   void setFocusListener(AudioFocusController.AudioFocusListener listener);

   void release();

   int getStreamVolume(int streamType);

   int getStreamMaxVolume(int streamType);

   void stopSco();

   void setSpeakerphoneOn(boolean on);

   int requestFocus(AudioFocusController.AudioFocusListener listener, int streamMusic, int audioFocusGainTransient);

   boolean isMusicActive();

   void abandonFocus();

   public interface AudioFocusListener {
      void onAudioFocusChange(int focusChange);
   }
}
