/*
 * Calls the listener installed by registerHeaderButtonEffect directly. Entering or pressing should
 * give one step darker than gray, and exiting should restore gray.
 */
package gr.sr.serialgen.styles;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class StylesTest {

    @Test
    public void headerButtonDarkensOnEnterAndPressAndRestoresOnExit() throws Exception {
        JLabel label = new JLabel("Header");
        label.setBackground(Styles.HEADER_BUTTON_COLOR_EXITED);
        Styles.registerHeaderButtonEffect(label);
        // invokeAndWait with an empty task returns only after tasks already queued on the event
        // thread have run.
        SwingUtilities.invokeAndWait(() -> { });

        // Index 0 assumes the effect's listener is the label's first mouse listener.
        MouseListener listener = label.getMouseListeners()[0];
        MouseEvent event = new MouseEvent(label, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false);
        listener.mouseEntered(event);
        assertEquals(Styles.COLOR_GRAY.darker(), label.getBackground());
        listener.mouseExited(event);
        assertEquals(Styles.COLOR_GRAY, label.getBackground());

        listener.mouseEntered(event);
        listener.mousePressed(event);
        // A second press while inside must not darken again; the colour stays exactly one step
        // darker than gray.
        listener.mousePressed(event);
        assertEquals(Styles.COLOR_GRAY.darker(), label.getBackground());
    }
}
