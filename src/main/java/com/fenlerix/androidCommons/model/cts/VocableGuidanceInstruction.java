package com.fenlerix.androidCommons.model.cts;

/**
 * Guidance instruction
 */
public interface VocableGuidanceInstruction {
}
