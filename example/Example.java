/*
 * Starts the demo by registering the ShutdownManager instance, which is a Thread, as a JVM
 * shutdown hook before anything else runs. It then prints one serial line to standard output and
 * builds the window on the Swing event thread. The window's close button is routed through
 * Utils.requestClose instead of closing directly. The header label gets its hover colours from
 * Styles and shows an info dialog when clicked.
 */
import gr.sr.serialgen.managers.ShutdownManager;
import gr.sr.serialgen.styles.Styles;
import gr.sr.serialgen.types.MessageType;
import gr.sr.serialgen.utils.Utils;
import gr.sr.sgen.utils.Base64;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/** The caller's part: registers the shutdown hook, prints one line and opens a small window. */
public class Example {

    public static void main(String[] args) {
        Runtime.getRuntime().addShutdownHook(ShutdownManager.getInstance());

        // getSerialNumber is given null here; its test expects six uppercase hex pairs joined by
        // dashes.
        String serial = gr.sr.sgen.utils.Utils.getSerialNumber(null);
        // Each ? is replaced in order by the following arguments: the serial, its Base64 form,
        // then the current date and time.
        System.out.println(Utils.buildText("Serial ? (Base64 ?) at ?", serial, Base64.encode(serial), Utils.getCurrentDateTime()));

        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("serialgen example");
            // DO_NOTHING_ON_CLOSE leaves closing to requestClose, which first shows an
            // "Application exit" question dialog.
            frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    Utils.requestClose();
                }
            });

            JLabel header = new JLabel("Click me", SwingConstants.CENTER);
            // A JLabel paints no background unless it is opaque, so without this the colour set
            // below and the hover effect would not show.
            header.setOpaque(true);
            header.setBackground(Styles.HEADER_BUTTON_COLOR_EXITED);
            header.setForeground(Styles.COLOR_WHITE);
            Styles.registerHeaderButtonEffect(header);
            header.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    Utils.sendOkDialog("Hello from the header.", "Example", MessageType.INFO);
                }
            });

            frame.add(header);
            frame.setSize(300, 120);
            frame.setVisible(true);
        });
    }
}
