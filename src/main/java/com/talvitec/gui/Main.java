/*
 * Starts the GUI on the event thread: builds the inspector in a 1200 by 760 frame with its view
 * menu, and when a path is given as the first argument, parses that file as a system and stores it
 * in the inspector's system repository.
 */
package com.talvitec.gui;

import com.talvitec.engine.Parser;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

import on.eU;
import on.jB;
import on.jD;

public class Main
{
    public static jB mainOptions = new jB();
    public static jD choiceError = new jD(true);
    public static jD infoError = new jD(false);

    /**
     * Absolute form of the current working directory.
     */
    public static File a_3() {
	return new File("").getAbsoluteFile();
    }

    public static void main(final String[] args) {
	EventQueue.invokeLater(new Runnable() {
	    public void run() {
		SystemInspector inspector = new SystemInspector();
		JFrame frame = new JFrame(eU.locale.getString("s_tabname"));
		frame.setJMenuBar(new JMenuBar());
		frame.getJMenuBar().add(inspector.viewMenu);
		frame.add(inspector);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(1200, 760);
		frame.setVisible(true);
		// With no argument the window stays open with no system loaded.
		if (args.length == 0) {
		    return;
		}
		try (InputStream in = new FileInputStream(args[0])) {
		    // Storing the system notifies the repository's listeners, which reset and rebuild the
		    // simulator.
		    inspector.registry.c().set(new Parser(in).parseSystem());
		} catch (FileNotFoundException e) {
		    infoError.a(eU.locale.getString("s_fileNotFoundError") + " " + args[0]);
		} catch (Exception e) {
		    // Read and parse failures show their message; a ProtocolException message names the
		    // bad line.
		    infoError.a(e.getMessage());
		}
	    }
	});
    }
}
