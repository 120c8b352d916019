/*
 * Static helpers for Swing dialogs and text: OK and yes/no dialogs built on JOptionPane whose
 * result is reduced to a boolean, an exit prompt that ends the process on yes, a sized confirm
 * dialog that returns the raw option code, a timestamp string, a null default and placeholder
 * filling.
 */
package gr.sr.serialgen.utils;

import gr.sr.serialgen.types.MessageType;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.HeadlessException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class Utils {

	public static void requestClose() {
		// Only a Yes answer exits, with status 0; No or closing the dialog returns and the
		// application keeps running.
		boolean result = sendYesNoDialog("Are you sure you want to exit?", "Application exit", MessageType.QUESTION);
		if(result) {
			System.exit(0);
		}
	}

	public static boolean sendOkDialog(String message, String title, MessageType type) {
		return sendDialog(message, title, JOptionPane.DEFAULT_OPTION, type);
	} 
	
	public static boolean sendYesNoDialog(String message, String title, MessageType type) {
		return sendDialog(message, title, JOptionPane.YES_NO_OPTION, type);
	}
	
	public static boolean sendDialog(String message, String title, int dialogType, MessageType type) {
		
		// Every dialog type takes the same branch, since DEFAULT_OPTION shares the default case.
		switch(dialogType) {
			case JOptionPane.DEFAULT_OPTION:
			default:
				// True only for YES_OPTION (0). OK_OPTION is also 0, so the OK button of an OK
				// dialog counts as true, while closing the window gives CLOSED_OPTION (-1) and
				// false.
				if(JOptionPane.showConfirmDialog(null, message, type.getPrefix() + title, dialogType, type.getType()) == JOptionPane.YES_OPTION) {
					return true;
				} else {
					return false;
				}
		}
	}
	
	public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType, int messageType, int width, int height)
			throws HeadlessException {
		// No custom options or icon are given, so the buttons come from optionType and a chosen
		// button yields an Integer code.
		JOptionPane pane = new JOptionPane(message, messageType, optionType, null, null, null);
		pane.setInitialValue(null);
		
		if (parentComponent == null) {
			pane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		} else {
			pane.setComponentOrientation(parentComponent.getComponentOrientation());
		}
	
		// createDialog returns a modal dialog, so setVisible blocks until the user answers or
		// closes it; only then is the chosen value read.
		JDialog dialog = pane.createDialog(parentComponent, title);
		dialog.setSize(width, height);
		dialog.setResizable(true);
		dialog.setVisible(true);
		dialog.dispose();
	
		Object selectedValue = pane.getValue();
		// A null value, or any value that is not an Integer, maps to CLOSED_OPTION (-1).
		if (selectedValue == null) {
			return JOptionPane.CLOSED_OPTION;
		}
	
		if (selectedValue instanceof Integer) {
			return ((Integer) selectedValue).intValue();
		}
	
		return JOptionPane.CLOSED_OPTION;
	}

	/**
	 * Formats the current local time as day/month/year with 24-hour hours, minutes and seconds.
	 */
	public static String getCurrentDateTime() {
		// A new formatter is made per call, so no SimpleDateFormat is shared.
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}
	
	/**
	 * Returns the object if it is not null, otherwise the default object
	 *
	 * @param obj
	 * @param defaultobj
	 * @param <T>
	 * @return
	 */
	public static <T> T getNotNull(T obj, T defaultobj) {
		if (obj == null) {
			return defaultobj;
		}

		return obj;
	}

	/**
	 * Fills each "?" in order, e.g. ("? of ?", "1", "2") gives "1 of 2". Extra values are ignored
	 * and unfilled marks stay. Each value goes in literally, '$' and '\' included.
	 */
	public static String buildText(String text, String ... texts) {
		if (texts != null) {
			for (String tx : texts) {
				text = text.replaceFirst("\\?", Matcher.quoteReplacement(tx));
			}
		}

		return text;
	}
}
