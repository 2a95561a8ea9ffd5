/*
 * Receives String messages through a single sendMessage method.
 */
package callbacks;

public interface MessageSink {
    void sendMessage(String str);
}
