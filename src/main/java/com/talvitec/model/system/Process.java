/*
 * Instance of a template with a name, a map from parameter name to value text, and an index. For
 * entries of the system's process list the index equals the list position, which bj and fg use to
 * pick per-process counters and columns.
 */
package com.talvitec.model.system;

import com.talvitec.model.core2.Template;

import java.util.Map;

public class Process
{
    private final String name;
    private final Template template;
    private final Map translator;
    private final int index;

    public Process(String name, Template template, Map translator, int index) {
	this.name = name;
	this.template = template;
	this.translator = translator;
	this.index = index;
    }

    public String getName() {
	return this.name;
    }

    public Template getTemplate() {
	return this.template;
    }

    public Map getTranslator() {
	return this.translator;
    }

    public int getIndex() {
	return this.index;
    }
}
