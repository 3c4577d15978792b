/*
 * Panel with a border layout whose setCaption replaces its border with a titled border showing the
 * text.
 */
package com.talvitec.gui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ModePanel extends JPanel
{
    public ModePanel() {
	super(new BorderLayout());
    }

    public void setCaption(String caption) {
	this.setBorder(BorderFactory.createTitledBorder(caption));
    }
}
