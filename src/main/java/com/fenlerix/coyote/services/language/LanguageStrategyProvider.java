package com.fenlerix.coyote.services.language;

/**
 * Declares no methods, so any class can implement it.
 */
public interface LanguageStrategyProvider {}
