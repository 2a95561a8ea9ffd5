/*
 * Element that a KeyPath can resolve against and that accepts value callbacks for a target.
 */
package app.animation;

import java.util.List;

import lottie.keyframe.ValueCallback;

public interface KeyPathElement {
    <T> void addValueCallback(T target, ValueCallback<T> valueCallback);

    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> resolvedKeyPaths, KeyPath currentKeyPath);
}
