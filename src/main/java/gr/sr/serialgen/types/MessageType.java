/*
 * Pairs each dialog kind with its JOptionPane message-type constant, which picks the dialog icon,
 * and with a prefix that the dialog helpers put before the title, e.g. QUESTION turns "Application
 * exit" into "Question: Application exit".
 */
package gr.sr.serialgen.types;

import javax.swing.JOptionPane;

public enum MessageType {
    INFO(JOptionPane.INFORMATION_MESSAGE, "Info: "),
    QUESTION(JOptionPane.QUESTION_MESSAGE, "Question: "),
    WARNING(JOptionPane.WARNING_MESSAGE, "Warning: "),
    ERROR(JOptionPane.ERROR_MESSAGE, "Error: ");

    private final int _type;
    private final String _prefix;

    private MessageType(int type, String prefix) {
        _type = type;
        _prefix = prefix;
    }

    public int getType() {
        return _type;
    }

    public String getPrefix() {
        return _prefix;
    }
}
