package device.sim;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.fenlerix.android.mobile.services.operator.OperatorService;

public final class DualSimChecker implements DualSimService {
    private Context context;
    private OperatorService operator;

    public DualSimChecker(Context context, OperatorService operator) {
        this.context = context;
        this.operator = operator;
    }

    @Override
    public final boolean hasDualSim() {
        // The telephony service can be absent; that case counts as a single SIM.
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) return false;

        // Two or more phone slots count as dual SIM.
        return telephonyManager.getPhoneCount() >= 2;
    }

    @Override
    public final boolean isOperatorAllowed() {
        // Allowed only when the operator is both unrestricted and available.
        return !operator.isRestricted() && operator.isAvailable();
    }
}
