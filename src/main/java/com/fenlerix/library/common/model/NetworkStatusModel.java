package com.fenlerix.library.common.model;

import java.io.Serializable;

/**
 * Contient l'état de la connectivité pour ValriLin
 */

public class NetworkStatusModel implements Serializable {
    /**
     * Changing this stops instances serialized under the current value from deserializing.
     */
    private static final long serialVersionUID = -2291741889619886407L;
    /**
     * Values for mStatus. The constructor accepts any int and does not check it against these.
     */
    public static final int STATUS_GOOD = 0;
    public static final int STATUS_MORE_ONE_MINUTE = 1;
    public static final int STATUS_MORE_TWO_MINUTE = 2;
    public static final int STATUS_NONE = 3;

    /**
     * Every field is final, so each status change needs a new instance.
     */
    private final int mStatus;
    private final long mLastTimeCoyoteOk;

    private final boolean mTcpConnected;
    private final boolean mServerResponded;
    /**
     * Byte counts are int, so they top out at 2,147,483,647.
     */
    private final int mRxBytes;
    private final int mTxBytes;
    private final int mSessionCount;

    public NetworkStatusModel(int status, long lastTimeCoyoteOk, boolean tcpConnected, boolean serverResponded, int rxBytes, int txBytes, int sessionCount){
        mStatus = status;
        mLastTimeCoyoteOk = lastTimeCoyoteOk;
        mTcpConnected = tcpConnected;
        mServerResponded = serverResponded;
        mRxBytes = rxBytes;
        mTxBytes = txBytes;
        mSessionCount = sessionCount;
    }

    /**
     * Date à laquelle une session a été faite avec succès
     */
    public long getLastTimeCoyoteOk() {
        return mLastTimeCoyoteOk;
    }

    /**
     * Nombre d'octets recus
     * @return nombre d'octets recus
     */
    public int getRxBytes() {
        return mRxBytes;
    }

    /**
     * Nombre de sessions réussites
     * @return nombre de sessions
     */
    public int getSessionCount() {
        return mSessionCount;
    }

    /**
     * One of the STATUS_ constants when the caller built the object with one.
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * Nombre d'octets émis
     * @return nombre d'octets émis
     */
    public int getTxBytes() {
        return mTxBytes;
    }

    /**
     * Le serveur a répondu au dernier message envoyé
     * @return boolean
     */
    public boolean isServerResponded() {
        return mServerResponded;
    }

    /**
     * Etat de la connexion tcp/ip
     * @return boolean
     */
    public boolean isTcpConnected() {
        return mTcpConnected;
    }
}
