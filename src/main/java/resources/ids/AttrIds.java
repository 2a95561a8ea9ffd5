/*
 * Holds integer resource identifiers for view and font attributes as public static final
 * constants, for code that refers to those attributes by id.
 */
package resources.ids;

/**
 * Each value is a compile-time constant, so the compiler copies it into calling classes, and
 * changing a value here takes effect there only after those classes are recompiled.
 */
public final class AttrIds {

    /**
     * Attribute
     */
    public static final int alpha = 2130968623;

    /**
     * Attribute
     */
    public static final int lStar = 2130969152;

    /**
     * Attribute
     */
    public static final int nestedScrollViewStyle = 2130969372;

    /**
     * Attribute
     */
    public static final int font = 2130969046;

    /**
     * Attribute
     */
    public static final int fontProviderAuthority = 2130969048;

    /**
     * Attribute
     */
    public static final int fontProviderCerts = 2130969049;

    /**
     * Attribute
     */
    public static final int fontProviderFetchStrategy = 2130969050;

    /**
     * Attribute
     */
    public static final int fontProviderFetchTimeout = 2130969051;

    /**
     * Attribute
     */
    public static final int fontProviderPackage = 2130969052;

    /**
     * Attribute
     */
    public static final int fontProviderQuery = 2130969053;

    /**
     * Attribute
     */
    public static final int fontProviderSystemFontFamily = 2130969054;

    /**
     * Attribute
     */
    public static final int fontStyle = 2130969055;

    /**
     * Attribute
     */
    public static final int fontVariationSettings = 2130969056;

    /**
     * Attribute
     */
    public static final int fontWeight = 2130969057;

    /**
     * Attribute
     */
    public static final int queryPatterns = 2130969461;
    /**
     * This is the same kind of fixed attribute identifier as the documented ones above.
     */
    public static final int shortcutMatchRequired = 2130969522;

    public static final int ttcIndex = 2130969754;
}
