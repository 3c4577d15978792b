/*
 * File chooser that keeps the last approved file in a and shows its dialogs over the given parent.
 * Callers add filters, run an open or save dialog, and only after a true result read the name or
 * open a stream; a is null until the first approval.
 */
package on;

import java.awt.Component;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class jR extends JFileChooser
{
    public File a;
    private final Component b;

    public jR(Component parent) {
	this.b = parent;
    }

    public void a(String ext, String description, boolean preferred) {
	FileNameExtensionFilter filter = new FileNameExtensionFilter(description + " (*." + ext + ")", ext);
	this.addChoosableFileFilter(filter);
	if (preferred) {
	    this.setFileFilter(filter);
	}
    }

    public void b(File dir) {
	this.setCurrentDirectory(dir);
    }

    public boolean b(String title) {
	this.setDialogTitle(title);
	if (this.showOpenDialog(this.b) != APPROVE_OPTION) {
	    return false;
	}
	this.a = this.getSelectedFile();
	return true;
    }

    public boolean a(String title, String ext) {
	this.setDialogTitle(title);
	if (this.showSaveDialog(this.b) != APPROVE_OPTION) {
	    return false;
	}
	File f = this.getSelectedFile();
	// A name without the extension gets it appended, so "trace" with ext "txt" becomes
	// "trace.txt"; the check is case-sensitive, so "trace.TXT" also gets ".txt" added.
	this.a = f.getName().endsWith("." + ext) ? f : new File(f.getPath() + "." + ext);
	return true;
    }

    public String a_2() {
	return this.a.getName();
    }

    /**
     * Creates or truncates the chosen file, throwing FileNotFoundException if it cannot be opened;
     * the caller must close the stream.
     */
    public OutputStream a_7() throws FileNotFoundException {
	return new FileOutputStream(this.a);
    }
}
