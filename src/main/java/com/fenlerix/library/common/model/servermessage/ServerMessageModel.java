package com.fenlerix.library.common.model.servermessage;

/**
 * Model storing the properties of a popup message sent by the servers.
 */
public class ServerMessageModel {
    /**
     * All fields are final and set once, and the strings are immutable, so instances never change
     * after construction.
     */
    private final long _arrivalTime;
    private final int _bgColor;
    private final boolean _blocking;
    private final int _duration;
    private final String _html;
    private final int _idMsg;
    private final int _order;
    private final String _text;
    private final int _templateId;
    /**
     * Codes for bgColor. The constructor stores any int without checking it against these.
     */
    public static final int MESSAGE_COLOR_GREEN = 0;
    public static final int MESSAGE_COLOR_RED = 1;
    public static final int MESSAGE_COLOR_YELLOW = 2;
    public static final int MESSAGE_COLOR_ORANGE = 3;
    public static final int MESSAGE_COLOR_BLUE = 4;

    /**
     *  Creates an instance of a message model
     *
     * @param idMsg                 Message ID.
     * @param order                 Order in which the message should be displayed if multiple
     *                              messages are sent together
     * @param templateId            Template number (if applicable).
     * @param bgColor               The coding for the color of the background of the modal.
     *                              Values can be {@code MESSAGE_COLOR_GREEN},
     *                              {@code MESSAGE_COLOR_RED}, {@code MESSAGE_COLOR_YELLOW}, {@code MESSAGE_COLOR_ORANGE},
     *                              {@code MESSAGE_COLOR_BLUE}
     * @param duration              Duration of display if applicable.
     * @param isBlocking            Whether the modal is blocking.
     * @param text                  Fallback character string for the modal.
     * @param arrivalTime           The arrival time of the message.
     * @param html                  HTML code for the template.
     */
    public ServerMessageModel(int idMsg, int order, int templateId, int bgColor, int duration,
                              boolean isBlocking, String text, long arrivalTime,String html) {
        // No argument is validated. A null text or html is stored as given.
        _idMsg = idMsg;
        _order = order;
        _templateId = templateId;
        _bgColor = bgColor;
        _duration = duration;
        _blocking = isBlocking;
        _text = text;
        _arrivalTime = arrivalTime;
        _html = html;
    }

    /**
     *  Creates an instance of a new message model with all default properties.
     */
    public ServerMessageModel() {
        // Unset numbers become -1 and strings become empty rather than null. bgColor becomes 0,
        // the same code as MESSAGE_COLOR_GREEN, so a default message reads as green.
        this(-1, -1, -1, 0, -1, false, "", -1, "");

    }

    /**
     * @return Returns the arrival time of the message.
     */
    public final long getArrivalTime() {
        return _arrivalTime;
    }

    /**
     * @return Returns the code representing the type of color of the modal. Values can be
     * {@code MESSAGE_COLOR_GREEN},{@code MESSAGE_COLOR_RED}, {@code MESSAGE_COLOR_YELLOW}, {@code MESSAGE_COLOR_ORANGE},
     * {@code MESSAGE_COLOR_BLUE}
     */
    public final int getBgColor() {
        return _bgColor;
    }

    /**
     * @return Returns the duration for which the message must be displayed.
     */
    public final int getDuration() {
        return _duration;
    }

    /**
     * @return Returns the HTML code for the modal
     */
    public final String getHtml() {
        return _html;
    }

    /**
     * @return Returns the identifier of the message.
     */
    public final int getIdMsg() {
        // Returns -1 for a model built with the no-argument constructor.
        return _idMsg;
    }

    /**
     * @return Returns the order in which the message should be displayed if multiple messages are sent together
     */
    public final int getOrder() {
        return _order;
    }

    /**
     * @return Returns the identifier of the template to use for the message.
     */
    public final int getTemplateId() {
        return _templateId;
    }

    /**
     * @return Returns the fallback text for the message
     */
    public final String getText() {
        return _text;
    }

    /**
     * Returns true if the message is blocking.
     * @return Returns true if the message is blocking.
     */
    public final boolean isBlocking() {
        return _blocking;
    }
}
