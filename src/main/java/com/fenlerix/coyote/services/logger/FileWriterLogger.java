package com.fenlerix.coyote.services.logger;

/**
 * Writes lines of text on disk.
 */
public interface FileWriterLogger {

    /**
     * Type for the lines passed to write; it declares no methods.
     */
    interface LineToWrite {}

    /**
     * buffer a line of text to be written on disk
     * @param aLineToWrite the line to write
     */
    void write(LineToWrite aLineToWrite);

}
