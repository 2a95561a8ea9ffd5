/*
 * Stand-in for the JNI class com.fenlerix.library.voiceupdate.VoiceUpdateAPIImpl of the native
 * engine library (libvalriLin.so), which is not available. The voice updates it would offer come
 * from the engine's servers; this stand-in is created and offers none.
 */
package com.fenlerix.library.voiceupdate;

import com.fenlerix.library.CoyoteNativeLibException;

public class VoiceUpdateAPIImpl {

    public VoiceUpdateAPIImpl() {
    }

    /**
     * Never fails here: there is no native module to set up.
     */
    public void create() throws CoyoteNativeLibException {
    }
}
