/*
 * Wraps a server message model for display. getDisplayText reformats the text by template id:
 * template 1 wraps to width 20, templates 2, 5 and 6 to width 30, and any other id leaves the text
 * unchanged. The remaining getters read the model directly, with the duration converted from
 * seconds.
 */
package servermessage;

import com.fenlerix.library.common.model.servermessage.ServerMessageModel;

import app.measure.Duration2;

/**
 * Server message presenter.
 */
public final class ServerMessageItem {
    private ServerMessageModel message;

    /**
     * Creates a new server message item from an element of the model.
     * @param model the server message model
     */
    public ServerMessageItem(ServerMessageModel model){
        message = model;
    }

    // keeps at most 5 lines, each cut to the given width
    private String wrapText(String in, int width){
        int i;
        String [] raws;

        // With limit 0 trailing empty strings are dropped, so "\n\n" splits into no elements,
        // while "" gives one empty element.
        raws = in.split("\\n",0);
        // Reached only for input made solely of newlines, which is returned unchanged.
        if(raws.length == 0) {
            return in;
        }
        String out = "";
        for (i = 0; (i < raws.length) && (i < 5); i++)
        {
            // Empty lines are skipped without adding a newline. Tracing "ab\n\ncdef" with width 2
            // gives "ab", a skip, then "cd", so the result is "ab\ncd".
            if (raws[i].length() == 0)
                continue;
            if (raws[i].length() > width)
            {
                out += raws[i].substring(0, width);
            }
            else
            {
                out += raws[i];
            }
            // No newline follows the last split line or the fifth kept line, so text cut at five
            // lines has no trailing newline.
            if ((i < (raws.length - 1)) && (i < 4))
            {
                out += "\n";
            }
        }
        return out;
    }

    public String getDisplayText(){
        int id = message.getTemplateId();
        String text = message.getText();
        switch(id){
            case 1:
                text = wrapText(text, 20);
                break;
            case 2:
                text = wrapText(text, 30);
                break;
            case 5:
                text = wrapText(text, 30);
                break;
            case 6:
                text = wrapText(text, 30);
                break;
            default:
                break;
        }
        return text;
    }

    public int getMessageId(){
        return message.getIdMsg();
    }
    public boolean isBlocking(){
        return message.isBlocking();
    }

    public ServerMessageModel getModel() {
        return message;
    }

    public Duration2 getDurationType() {
        return Duration2.ofSeconds(message.getDuration());
    }
}
