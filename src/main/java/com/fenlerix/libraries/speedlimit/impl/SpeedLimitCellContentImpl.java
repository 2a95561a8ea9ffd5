/*
 * Speed limit cell content holding an ID and a byte payload as given; getContent returns that same
 * array, not a copy.
 */
package com.fenlerix.libraries.speedlimit.impl;

import com.fenlerix.libraries.speedlimit.model.SpeedLimitCellContent;

public class SpeedLimitCellContentImpl implements SpeedLimitCellContent {

    private byte[] _content;
    private String _id;

    public SpeedLimitCellContentImpl(String id, byte[] content) {
        _id = id;
        _content = content;
    }

    @Override
    public byte[] getContent() {
        return _content;
    }

    @Override
    public String getID() {
        return _id;
    }
}
