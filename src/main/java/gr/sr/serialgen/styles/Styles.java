/*
 * Holds the colour palette as constants, with role names such as background, separator and buttons
 * aliased onto base colours. It also adds a hover and press darkening effect to header labels,
 * which remembers a label's background on mouse entry and restores it on exit.
 */
package gr.sr.serialgen.styles;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class Styles {

    public static final Color COLOR_WHITE = new Color(227, 227, 227);
    public static final Color COLOR_BLUE = new Color(0, 100, 175);
    public static final Color COLOR_RED = new Color(255, 102, 102);
    public static final Color COLOR_RED_DARK = new Color(117, 24, 24);
    public static final Color COLOR_CYAN = new Color(120, 206, 232);
    public static final Color COLOR_CYAN_DARK = Color.decode("#00bcd4");
    public static final Color COLOR_BLACK = Color.black;
    public static final Color COLOR_GRAY = new Color(130, 130, 130);
    public static final Color COLOR_GREEN = new Color(25, 174, 0);
    public static final Color COLOR_YELLOW = new Color(174, 160, 0);
    public static final Color COLOR_ORANGE = new Color(241, 193, 27);
    public static final Color COLOR_PINK = new Color(255, 165, 226);
    public static final Color COLOR_GRAY_LIGHT = new Color(173, 173, 173);
    public static final Color COLOR_GRAY_DARK = new Color(73, 72, 72);

    public static final Color BACKGROUND_COLOR = COLOR_GRAY;
    public static final Color SEPARATOR_COLOR = COLOR_GRAY;
    public static final Color PLACEHOLDER_COLOR = COLOR_GRAY.darker();
    public static final Color LIST_SELECTED_ITEM_COLOR = COLOR_CYAN;

    public static final Color BUTTONS_COLOR = COLOR_BLUE;
    public static final Color BUTTONS_COLOR_2 = COLOR_RED_DARK;

    public static final Color HEADER_BUTTON_COLOR_EXITED = COLOR_GRAY;
    /**
     * darker() scales each RGB part by 0.7, so BLUE (0,100,175) becomes (0,70,122) here and
     * (0,49,85) when darkened twice.
     */
    public static final Color BUTTONS_COLOR_ENTER = COLOR_BLUE.darker();
    public static final Color BUTTONS_COLOR_ENTER_FOCUSED = COLOR_BLUE.darker().darker();

    /**
     * Black with alpha 0.26, about 26% opaque.
     */
    public static final Color MIN_BLACK = new Color(0.0f, 0.0f, 0.0f, 0.26f);

    public static void registerHeaderButtonEffect(JLabel label) {
        // The listener is attached on the Swing event thread, so it may start working a moment
        // after this call returns.
        SwingUtilities.invokeLater(() -> {
            label.addMouseListener(new MouseAdapter() {
                // Starts as the background at attach time and is refreshed on each entry.
                Color previousColor = label.getBackground();
                boolean enter = false;

                @Override
                public void mouseEntered(MouseEvent me) {
                    enter = true;
                    // Saving the colour on entry means a background changed elsewhere in the
                    // meantime is the one restored on exit.
                    previousColor = label.getBackground();
                    label.setBackground(previousColor.darker());
                }

                @Override
                public void mouseExited(MouseEvent me) {
                    if (enter || label.getBackground() == previousColor.darker()) {
                        label.setBackground(previousColor);
                    }
                }

                @Override
                public void mousePressed(MouseEvent e) {
                    enter = true;
                    // Darkens from the saved colour rather than the current one, so repeated
                    // presses stay at one shade instead of darkening further.
                    label.setBackground(previousColor.darker());
                }
            });
        });
    }
}
