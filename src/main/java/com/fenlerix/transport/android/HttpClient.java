package com.fenlerix.transport.android;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpClient {
	
	static {
		System.setProperty("http.keepAlive", "false");
	}

	private ByteArrayOutputStream responseBody = new ByteArrayOutputStream();
    private Map<String,List<String>> headers;
    private int responseCode;
    public int timeoutMillis;
    private String host;
    private int port;
    private String scheme;

    /**
     * construct HTTP client for a host (port)
     * @param scheme URL scheme to use to connect (http/https/...)
     * @param host URL host to connect to
     * @param port URL port to connect to
     * @param timeout connection/read timeout in milliseconds
     */
	public HttpClient(String scheme, String host, int port, int timeout) {
		this.timeoutMillis = timeout;
		this.host = host;
		this.port = port;
		this.scheme = scheme;
	}

	/**
	 * perform an HTTP GET request and retrieve the results
	 * @param contentUrl the url subpath of the resource to GET
	 * @param headerFields request header fields defined as key/value pairs (need to be even in number)
	 * @return true if reply header received, false otherwise. Note that the reply body might still be empty regardless of return value
	 */
	public final boolean get(String contentUrl, String[] headerFields) {
        return getWithRetry(contentUrl, headerFields, 0);
	}

    private boolean getWithRetry(String contentUrl, String[] headerFields, int count) {
        while (true) {
            try {
                HttpURLConnection conn = openConnection(contentUrl, headerFields);
                try {
                    readResponse(conn);
                } catch (SocketException se) {
                    ++count;
                    int maxRetries = 2; /* stupid hardcoding of magic number */
                    if (count <= maxRetries) {
                        continue;
                    } else {
                        responseCode = -1;
                        return false;
                    }
                } finally {
                    conn.disconnect();
                }
            } catch (EOFException eofe) {
            	++count;
            	int maxRetries = 5; /* stupid hardcoding of magic number */ 
            	if (count <= maxRetries) {
                    continue;
                } else {
                    responseCode = -2;
            		return false;
            	}
            } catch (IOException ioe) {
                responseCode = -3;
                return false;
            }
            if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || 
            	responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
            	responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
            	final String newURL = getHeader("Location");
            	if (newURL != null) {
            		try {
            			URL url = new URL(newURL);
            			scheme = url.getProtocol();
            			host = url.getHost();
            			int pt = url.getPort();
            			if (pt != -1) {
            				port = pt;
            			} else {
            				port = url.getDefaultPort();
            			}
            			contentUrl = url.getFile();
            			return getWithRetry(contentUrl, headerFields, 0);
            		} catch (MalformedURLException e) {
            			responseCode = -3;
                        return false;
					}
            	}
            }
            return true;
        }
    }

	/**
	 * perform an HTTP POST request and retrieve the results
	 * @param contentUrl the url subpath of the resource to POST
     * @param body request body
	 * @param headerFields request header fields defined as key/value pairs (need to be even in number)
	 * @return true if reply header received, false otherwise. Note that the reply body might still be empty regardless of return value
	 */
	public final boolean post(String contentUrl, byte[] body, String[] headerFields) {
        return postWithRetry(contentUrl, body, body.length, headerFields, 0);
    }

    private boolean postWithRetry(String contentUrl, byte[] body, int bodyLen, String[] headerFields, int count) {
        while (true) {
            try {
                HttpURLConnection conn = openConnection(contentUrl, headerFields);
                try {
                    conn.setFixedLengthStreamingMode(bodyLen);
                    conn.setDoOutput(true);
                    try {
						OutputStream os = conn.getOutputStream();
						os.write(body, 0, bodyLen);
						os.flush();
						os.close();
					} catch (SocketException e) {
						++count;
						if (count <= 2) {
							continue;
						} else {
							responseCode = -1;
							return false;
						}
					}
                    readResponse(conn);
                } finally {
                    conn.disconnect();
                }
            } catch (EOFException eofe) {
            	++count;
            	int maxRetries = 5; /* stupid hardcoding of magic number */ 
            	if (count <= maxRetries) {
                    continue;
                } else {
                    responseCode = -2;
            		return false;
            	}
            } catch (IOException ioe) {
                responseCode = -3;
                return false;
            }
            if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || 
                	responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
                	responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
                final String newURL = getHeader("Location");
                if (newURL != null) {
                	try {
                		URL url = new URL(newURL);
                		scheme = url.getProtocol();
                		host = url.getHost();
                		int pt = url.getPort();
                		if (pt != -1) {
                			port = pt;
                		} else {
                			port = url.getDefaultPort();
                		}
                		contentUrl = url.getFile();
                		return postWithRetry(contentUrl, body, bodyLen, headerFields, 0);
		            } catch (MalformedURLException e) {
		                responseCode = -3;
		                return false;
					}
                }
            }
            return true;
        }
    }

    /**
     * get response code of the last HTTP request.
     * @return negative if IO error occurs, positive if HTTP reply is received
     */
    public final int getResponseCode() {
    	return responseCode;
    }

	/**
	 * get request response body
	 * @return the body received in last GET/POST request
	 */
	public final byte[] getResponseBody() {
    	return responseBody.toByteArray();
    }

	/**
	 * extract HTTP response header value by key name
	 * @param key the name of the header field
	 * @return the response header value of the field, or {@code null} if no such field in response header
	 */
	public final String getHeader(String key) {
    	List<String> header = headers.get(key);
        if (header != null) {
        	return header.get(0);
        } else {
			return null;
        }
    }

    /**
     * open URL connection for reading/writing request bodies
     * @param contentUrl the url subpath of the resource to GET/POST
     * @param headerFields request header fields defined as key/value pairs (need to be even in number)
     * @return opened URL connection
     */
    private HttpURLConnection openConnection(String contentUrl, String[] headerFields) throws MalformedURLException, IOException {
        URL url;
        if (port != 80 && port >= 0) {
			url= new URL(scheme + "://" + host + ":" + port + contentUrl);
		} else {
			url= new URL(scheme + "://" + host + contentUrl);
		}
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    	conn.setConnectTimeout(timeoutMillis);
		conn.setReadTimeout(timeoutMillis);
		if (headerFields != null) {
	        for (int i = 0; (i+1) < headerFields.length && headerFields[i] != null; i += 2) {
				conn.setRequestProperty(headerFields[i], headerFields[i+1]);
			}
		}
        return conn;
    }

    /**
     * read request reply from URL connection
     * @param conn the URL connection
     */
    private void readResponse(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        InputStream raw = (code >= HttpURLConnection.HTTP_BAD_REQUEST) ? conn.getErrorStream() : conn.getInputStream();
        int data;
        responseBody.reset();
        if (raw != null) {
        	InputStream in = new BufferedInputStream(raw);
        	while ((data = in.read()) != -1) {
        		responseBody.write(data);
        	}
        	in.close();
        }
        headers = conn.getHeaderFields();
        responseCode = code;
    }

}
