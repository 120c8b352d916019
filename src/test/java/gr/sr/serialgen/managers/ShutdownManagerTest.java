/*
 * Checks that getInstance returns one object each time and that running it prints "Shutting
 * down!".
 */
package gr.sr.serialgen.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ShutdownManagerTest {

    @Test
    public void singleHookThreadPrintsShuttingDown() {
        assertSame(ShutdownManager.getInstance(), ShutdownManager.getInstance());

        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Output is redirected to a buffer so the printed line can be read. It is restored in
        // finally so later tests still print even if run throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            ShutdownManager.getInstance().run();
        } finally {
            System.setOut(out);
        }
        assertEquals("Shutting down!", buffer.toString().trim());
    }
}
