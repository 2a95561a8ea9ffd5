package app.overspeed;

import io.reactivex.m_2;

import result.VoidResult;

/**
 * Single accessor for the visual overspeed warning stream.
 */
public interface VisualOverspeedWarningSource {
   m_2<VoidResult> getVisualOverspeedWarning();
}
