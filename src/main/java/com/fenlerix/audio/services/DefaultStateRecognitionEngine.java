/*
 * Implements StateRecognitionEngine, keeping its listeners in a UniqueSafelyIterableArrayList that
 * the constructor creates empty.
 */
package com.fenlerix.audio.services;

import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

public class DefaultStateRecognitionEngine implements StateRecognitionEngine{
    private UniqueSafelyIterableArrayList<StateRecognitionEngineListener> listeners;

    public DefaultStateRecognitionEngine(){
        this.listeners = new UniqueSafelyIterableArrayList<>();
    }

}
