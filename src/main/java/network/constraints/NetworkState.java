/*
 * Immutable value holding four connection flags, with equals, hashCode and toString all derived
 * from the four flags. The fields are set only in the constructor, so two instances built from the
 * same flags compare equal and hash alike.
 */
package network.constraints;

/**
 * The current state of the connection
 */
public final class NetworkState
{
    private boolean connected;
    private boolean validated;
    private boolean metered;
    private boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming)
    {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }


    @Override
    public final boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (!(o instanceof NetworkState))
        {
            return false;
        }
        else
        {
            NetworkState other = (NetworkState)o;
            // All four flags must match; no other state takes part in equality.
            return this.connected == other.connected
                    && this.validated == other.validated
                    && this.metered == other.metered
                    && this.notRoaming == other.notRoaming;
        }
    }


    @Override
    public final int hashCode()
    {
        // Each flag sets its own bit: connected 1, validated 16, metered 256, notRoaming 0x100 <<
        // 4 = 4096. Example: connected and metered give 1 + 256 = 257. Different flag combinations
        // never share a hash, and equal states always do.
        int i = 0;
        int x100 = 0x100;

        if (this.connected)
        {
            i += 1;
        }

        if (this.validated)
        {
            i += 1 << 4;
        }

        if (this.metered)
        {
            i += 1 << 8;
        }

        if (this.notRoaming)
        {
            i += x100 << 4;
        }


        return i;
    }


    @Override
    public final String toString()
        {
        // Example output: [ Connected=true Validated=false Metered=true NotRoaming=true ].
        return String.format("[ Connected=%b" +
                                    " Validated=%b" +
                                    " Metered=%b" +
                                    " NotRoaming=%b" +
                                " ]",
                                this.connected, this.validated, this.metered, this.notRoaming);
    }

    public final boolean getConnected() {
        return this.connected;
    }

    public final boolean getMetered() {
        return this.metered;
    }

    public final boolean getNotRoaming() {
        return this.notRoaming;
    }

    public final boolean getValidated() {
        return this.validated;
    }
}
