package com.fenlerix.coyote.services.logger;

/**
 * Logger writing content into a named file.
 */
public interface FileLogger {

    /**
     * write a content into the datafile
     * @param aFileName name of the file
     * @param aContentToWrite content to write
     */
    void log(String aFileName, Object aContentToWrite);

}
