/*
 * Builds a PartnerConfig with OperatorSettingsFactory.create from two dynamic proxies, one playing
 * the SIM operator and one the operator settings. Each proxy answers only its named methods; any
 * other boolean method gets false. The third argument is null in every case.
 */
package operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;

import org.junit.Test;

import java.lang.reflect.Proxy;

/**
 * The login screen's partner button: SFR's when the SIM is SFR's, else Orange's, else none; a
 * partner button is offered only while the operator settings say the user is a partner.
 */
public class OperatorSettingsFactoryTest {

    /**
     * isSfr and isOrange return the given flags. Other boolean methods return false, and every
     * other method returns null. A method returning another primitive type would therefore throw a
     * NullPointerException when null is unboxed.
     */
    private static OperatorService operator(boolean sfr, boolean orange) {
        return (OperatorService) Proxy.newProxyInstance(OperatorService.class.getClassLoader(), new Class<?>[]{OperatorService.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isSfr":
                            return sfr;
                        case "isOrange":
                            return orange;
                        default:
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }

    /**
     * Only isPartner is answered from the flag; this is what decides isAvailable in the cases
     * below.
     */
    private static OperatorSettings settings(boolean partner) {
        return (OperatorSettings) Proxy.newProxyInstance(OperatorSettings.class.getClassLoader(), new Class<?>[]{OperatorSettings.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("isPartner")) {
                        return partner;
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
    }

    @Test
    public void sfrWinsOverOrangeAndFollowsThePartnerFlag() {
        // Both operators true gives key "sfr", so SFR is checked before Orange.
        PartnerConfig config = OperatorSettingsFactory.create(settings(true), operator(true, true), null);

        assertEquals("sfr", config.getKey());
        assertTrue(config.isEnabled());
        assertTrue(config.isAvailable());
        // Even on an SFR SIM, a non-partner gets no available button.
        assertFalse(OperatorSettingsFactory.create(settings(false), operator(true, false), null).isAvailable());
    }

    @Test
    public void orangeWhenNotSfr() {
        PartnerConfig config = OperatorSettingsFactory.create(settings(true), operator(false, true), null);

        assertEquals("orange", config.getKey());
        assertTrue(config.isAvailable());
    }

    @Test
    public void otherOperatorsGetNoPartnerButton() {
        // Neither operator gives a config that is neither enabled nor available, even for a
        // partner.
        PartnerConfig config = OperatorSettingsFactory.create(settings(true), operator(false, false), null);

        assertFalse(config.isEnabled());
        assertFalse(config.isAvailable());
    }
}
