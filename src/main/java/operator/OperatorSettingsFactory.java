package operator;

import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;

import alert.MapThemeResources;

public final class OperatorSettingsFactory {
    public static PartnerConfig create(OperatorSettings operatorSettings, OperatorService operatorService, MapThemeResources mapThemeResources) {
        // SFR is checked first, so it wins if both checks pass; any other operator gets the
        // no-partner config.
        return operatorService.isSfr() ? new SfrPartnerConfig(operatorSettings, mapThemeResources) : operatorService.isOrange() ? new OrangePartnerConfig(operatorSettings, mapThemeResources) : new NoPartnerConfig();
    }
}
