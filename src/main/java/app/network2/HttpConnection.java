package app.network2;

import java.io.InputStream;

/**
 * Read access to one HTTP response: the status code and message, headers looked up by name, and
 * the body stream. close releases the connection.
 */
public interface HttpConnection {
    /**
     * Close the connection.
     */
    void close();

    /**
     * Returns the InputStream for the connection
     * @return a readable InputStream of the connection
     */
    InputStream getInputStream();

    /**
     * Gets the value of the response header with the specified name
     * @param headerName a String containing the name of the header asked for
     * @return a String containing the value of the requested header
     */
    String getHeader(String headerName);

    /**
     * Gets the connection status code.
     * @return an int corresponding to the HTTP Code for the connection.
     */
    int getResponseCode();
    /**
     * Gets the connection status message.
     * @return an String corresponding to the HTTP Message for the connection.
     */
    String getResponseMessage();
}
