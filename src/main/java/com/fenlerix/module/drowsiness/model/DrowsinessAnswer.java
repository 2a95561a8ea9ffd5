package com.fenlerix.module.drowsiness.model;

/**
 * The driver's answer to a drowsiness confirmation request.
 */
public enum DrowsinessAnswer {
    YES,
    NO
}
