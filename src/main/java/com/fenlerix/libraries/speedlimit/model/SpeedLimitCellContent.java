package com.fenlerix.libraries.speedlimit.model;

/**
 * The speed limit data of one map cell, as the geo content server sends it.
 */
public interface SpeedLimitCellContent {

    byte[] getContent();

    String getID();
}
