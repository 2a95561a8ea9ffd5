/*
 * Shared instance for an unknown element: its identifier is "N/A" and it is never a tunnel.
 */
package app.tunnel;

public final class UnknownTunnel implements TunnelInfo {
    public static final UnknownTunnel UNKNOWN = new UnknownTunnel();

    /**
     * The private constructor leaves UNKNOWN as the only instance.
     */
    private UnknownTunnel() {}

    @Override
    public String getIdentifier() {
        return "N/A";
    }

    @Override
    public boolean isTunnel() {
        return false;
    }
}
