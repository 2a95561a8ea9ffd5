/*
 * Describes a road element by identifier and by whether it is a tunnel.
 */
package app.tunnel;

public interface TunnelInfo {
    String getIdentifier();
    boolean isTunnel();
}
