package com.fenlerix.libraries.alerting.model;

/**
 * Event parameters.
 */
public class UserEventParameters {

    /**
     * Declaration method.
     */
    public enum DeclarationMethod {
        /**
         * The int constructor indexes these constants by position, so reordering or inserting
         * constants changes what each int means. Today 0 is TACTILE and 3 is MIRROR.
         */
        TACTILE,    ///< Screen or volume button (CID)
        VOCAL,      ///< Voice recognition (CID)
        BUTTON,     ///< G2 user wheel button (HUD)
        MIRROR
    }

    private int m_type;
    private boolean m_oppositeWay;
    /**
     * May be null if null is passed to the public constructor or to setDeclarationMethod.
     */
    private DeclarationMethod m_declarationMethod;

    /**
     * Instantiate new UserEventParameters
     *
     * @param type User event type.
     * @param oppositeWay The event is on the opposite way.
     * @param declarationMethod The way the event was declared.
     */
    public UserEventParameters(int type,
                               boolean oppositeWay,
                               DeclarationMethod declarationMethod) {
        m_type = type;
        m_oppositeWay = oppositeWay;
        m_declarationMethod = declarationMethod;
    }

    /**
     * Private, so other Java classes cannot call it. It takes the declaration method as a position
     * in DeclarationMethod.values().
     */
    private UserEventParameters(int type,
                               boolean oppositeWay,
                               int declarationMethod) {
        m_type = type;
        m_oppositeWay = oppositeWay;
        // The index must be 0 to 3. Any other value throws ArrayIndexOutOfBoundsException.
        m_declarationMethod = DeclarationMethod.values()[declarationMethod];
    }


    /**
     * The way the event was declared.
     * @return The way the event was declared.
     */
    public DeclarationMethod getDeclarationMethod() {
        return m_declarationMethod;
    }

    /**
     * User event type.
     * @return User event type.
     */
    public int getType() {
        return m_type;
    }

    /**
     * The event is on the opposite way.
     * @return The event is on the opposite way.
     */
    public boolean isOppositeWay() {
        return m_oppositeWay;
    }

    /**
     * The way the event was declared.
     * @param declarationMethod The way the event was declared.
     */
    public void setDeclarationMethod(DeclarationMethod declarationMethod) {
        this.m_declarationMethod = declarationMethod;
    }

    /**
     * The event is on the opposite way.
     * @param oppositeWay The event is on the opposite way.
     */
    public void setOppositeWay(boolean oppositeWay) {
        this.m_oppositeWay = oppositeWay;
    }

    /**
     * User event type.
     * @param type User event type.
     */
    public void setType(int type) {
        this.m_type = type;
    }

}
