package com.fenlerix.speechrecognition.engine;

public interface SpeechRecognitionEngine {


    enum SpeechRecognitionState {
        UNINITIALIZED(0), // Speech recognition not initialized
        WUW(1), // Wake up word
        PUSH_TO_ACTIVATE(2), // Listening for push to activate command
        DIALOG_STARTED(3),
        LISTENING(4), // Dialog listening
        USER_SPEAKING(5), // user is speaking
        ANALYZING(6),
        SYSTEM_SPEAKING(7), // TTS is speaking
        SYSTEM_DID_NOT_UNDERSTOOD(8),
        METHOD_FORBIDDEN_DECLARATION(9),
        TUTORIAL(10);

        private final int mLevel;

        SpeechRecognitionState(int lvl) {
            mLevel = lvl;
        }

        /**
         * Compares declared levels, not ordinals, and is strict: LISTENING(4) is greater than
         * DIALOG_STARTED(3) but not greater than LISTENING. Keep the levels in step when inserting
         * a state.
         */
        public boolean greaterThan(SpeechRecognitionState other) {
            return this.mLevel > other.mLevel;
        }
    }

    interface SpeechRecognitionStateListener {
    }
}
