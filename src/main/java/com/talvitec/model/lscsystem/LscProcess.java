/*
 * Process subtype for a scenario line; Parser creates it with index -1, outside the process list.
 */
package com.talvitec.model.lscsystem;

import com.talvitec.model.core2.Template;
import com.talvitec.model.system.Process;

import java.util.Map;

public class LscProcess extends Process
{
    public LscProcess(String name, Template template, Map translator, int index) {
	super(name, template, translator, index);
    }
}
