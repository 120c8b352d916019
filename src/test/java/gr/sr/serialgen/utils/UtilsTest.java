/*
 * Runs each blocking dialog helper on a worker thread, then finds the dialog by title and clicks
 * the button whose text comes from a UIManager key. A null key sends a window-closing event
 * instead. The text helpers are checked too: the date format, ?-placeholder substitution and
 * getNotNull.
 */
package gr.sr.serialgen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gr.sr.serialgen.types.MessageType;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void dialogsReturnThePressedAnswer() throws Exception {
		// The message type prefixes the title, so a QUESTION dialog titled "Title" appears as
		// "Question: Title".
		assertTrue(answer(() -> Utils.sendYesNoDialog("Go?", "Title", MessageType.QUESTION), "Question: Title", "OptionPane.yesButtonText"));
		assertFalse(answer(() -> Utils.sendYesNoDialog("Go?", "Title", MessageType.QUESTION), "Question: Title", "OptionPane.noButtonText"));
		assertTrue(answer(() -> Utils.sendOkDialog("Done", "Saved", MessageType.INFO), "Info: Saved", "OptionPane.okButtonText"));
		// Pressing No lets requestClose return; the lambda returns true only because Callable
		// needs a value.
		assertTrue(answer(() -> { Utils.requestClose(); return true; }, "Question: Application exit", "OptionPane.noButtonText"));
	}

	@Test
	public void showConfirmDialogHasTheSizeAndReturnsTheChoiceOrClosed() throws Exception {
		Callable<Integer> confirm = () -> Utils.showConfirmDialog(null, "Sure?", "Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, 320, 140);
		FutureTask<Integer> task = start(confirm);
		// The dialog window takes the last two arguments as its size, 320 by 140.
		assertEquals(new Dimension(320, 140), waitFor("Confirm").getSize());
		press("Confirm", "OptionPane.noButtonText");
		assertEquals(JOptionPane.NO_OPTION, (int) task.get(10, TimeUnit.SECONDS));

		// Closing the window without pressing any button yields CLOSED_OPTION.
		assertEquals(JOptionPane.CLOSED_OPTION, (int) answer(confirm, "Confirm", null));
	}

	@Test
	public void textHelpers() {
		assertTrue(Utils.getCurrentDateTime().matches("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}:\\d{2}"));
		assertEquals("1 of 2", Utils.buildText("? of ?", "1", "2"));
		// A ? with no matching argument stays as it is, and surplus arguments are ignored.
		assertEquals("1 of ?", Utils.buildText("? of ?", "1"));
		assertEquals("a", Utils.buildText("?", "a", "b"));
		assertEquals("?", Utils.buildText("?", (String[]) null));
		// Arguments are inserted literally; a $ or a backslash is not treated as a replacement
		// escape.
		assertEquals("Price $5 in C:\\tmp", Utils.buildText("Price ? in ?", "$5", "C:\\tmp"));
		assertEquals("d", Utils.getNotNull(null, "d"));
		assertEquals("x", Utils.getNotNull("x", "d"));
	}

	/** Runs the call on its own thread, presses the button named by the UIManager key (null closes) and returns the result. */
	private static <T> T answer(Callable<T> call, String title, String buttonKey) throws Exception {
		FutureTask<T> task = start(call);
		press(title, buttonKey);
		// The 10 second limit makes a dialog that never returns fail the test with a
		// TimeoutException instead of hanging it.
		return task.get(10, TimeUnit.SECONDS);
	}

	private static <T> FutureTask<T> start(Callable<T> call) {
		FutureTask<T> task = new FutureTask<>(call);
		// The call needs its own thread because the dialog blocks until answered, while the test
		// thread must stay free to press the button.
		new Thread(task).start();
		return task;
	}

	private static void press(String title, String buttonKey) throws Exception {
		JDialog dialog = waitFor(title);
		// Both the click and the closing event are queued on the event thread, where Swing
		// components are meant to be used.
		if (buttonKey == null) {
			SwingUtilities.invokeLater(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		} else {
			AbstractButton button = find(dialog, UIManager.getString(buttonKey));
			SwingUtilities.invokeLater(button::doClick);
		}
	}

	private static JDialog waitFor(String title) throws InterruptedException {
		// Checks up to 100 times, 100 ms apart, so a dialog gets about ten seconds to appear;
		// isShowing skips dialogs that are already closed.
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
					return (JDialog) window;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog titled " + title);
	}

	/**
	 * Searches the component tree depth first for a button with exactly this text, returning null
	 * if none matches.
	 */
	private static AbstractButton find(Container container, String text) {
		for (Component child : container.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
				return (AbstractButton) child;
			}
			if (child instanceof Container) {
				AbstractButton found = find((Container) child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
