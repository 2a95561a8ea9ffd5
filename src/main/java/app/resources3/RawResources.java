/*
 * Integer identifiers for raw resources, kept as named constants so code can refer to a resource
 * by name. Each value is a distinct fixed int, and all but animation_vocal_white are compile-time
 * constants that the compiler copies into code using them.
 */
package app.resources3;

public final class RawResources {
    public static final int animation_attente_android = 2131755010;
    public static final int animation_retour_veille = 2131755012;
    public static final int animation_vitesse_android = 2131755013;
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant: callers read it at run time instead of inlining it, and it cannot serve as a
     * switch case label.
     */
    public static final int animation_vocal_white;
    public static final int compo2_micro = 2131755016;
    public static final int compo2_micro_active = 2131755017;
    public static final int compo2_speaking = 2131755018;
    public static final int compo3_analyse = 2131755019;
    public static final int compo3_speaking = 2131755020;
    public static final int compo3_waiting = 2131755021;
    public static final int compo4_vocal_end = 2131755022;
    public static final int compo_2_listening = 2131755023;
    public static final int composition1 = 2131755024;
    public static final int composition2 = 2131755025;
    public static final int coyote = 2131755027;
    public static final int micro = 2131755030;
    public static final int onboarding_01 = 2131755031;
    public static final int test_onboarding_01 = 2131755032;
    public static final int test_onboarding_02 = 2131755033;
    public static final int text = 2131755034;
    public static final int vocal_active = 2131755035;
    public static final int vocal_analysing = 2131755036;
    public static final int vocal_end = 2131755037;
    public static final int vocal_listening = 2131755038;
    public static final int vocal_speaking = 2131755039;
    public static final int vocal_waiting = 2131755040;

    static {
        animation_vocal_white = 2131755014;
    }
}
