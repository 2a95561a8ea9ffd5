package com.fenlerix.libraries.geocontent.impl;

import com.fenlerix.libraries.geocontent.model.CellContent;

/**
 * This class is used to represent the cell content.
 */
public class CellContentImpl implements CellContent {

    /*
     * Cell id.
     */
    private String _id;

    /*
     * Cell content.
     */
    private byte[] _content;

    /**
     * Creates a cell content from its id and its raw content.
     */
    CellContentImpl(String id, byte[] content) {
        // The array is kept by reference and getCellContent returns that same array, so a caller
        // who modifies it changes this cell's content.
        _id = id;
        _content = content;
    }


    @Override
    public byte[] getCellContent() {
        return _content;
    }

    @Override
    public String getCellID() {
        return _id;
    }
}
