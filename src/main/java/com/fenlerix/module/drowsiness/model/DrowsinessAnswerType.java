package com.fenlerix.module.drowsiness.model;

/**
 * How the driver gave a drowsiness answer.
 */
public enum DrowsinessAnswerType {
    VOCAL,
    TACTILE
}
