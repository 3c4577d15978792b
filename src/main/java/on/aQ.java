/*
 * Builds Swing component trees from XML classpath resources and binds them to a target object.
 * Each element names a component class, taken from javax.swing when the tag has no dot, created
 * with its no-argument constructor. Attributes become setter calls; a name attribute registers the
 * component for find and fills a same-named field of the target, and an action attribute installs
 * a public Action field of the target. Child elements are added to their parent under their at
 * constraint, or become a scroll pane's viewport.
 */
package on;

import java.awt.Component;
import java.awt.Container;
import java.beans.Statement;
import java.lang.reflect.Field;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JScrollPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class aQ
{
    /**
     * Object whose fields receive named components and supply actions.
     */
    private final Object a;
    /**
     * Components by name attribute across all renders; a repeated name replaces the earlier entry.
     */
    private final HashMap b = new HashMap();

    public aQ(Object target) {
	this.a = target;
    }

    public void insert(String resource, Container into) {
	into.add(this.render(resource));
    }

    public Component render(String resource) {
	try {
	    // The resource path is taken from the classpath root; any failure, a missing resource
	    // included, is rethrown unchecked with the resource name.
	    return this.a(DocumentBuilderFactory.newInstance().newDocumentBuilder()
			    .parse(aQ.class.getResourceAsStream("/" + resource)).getDocumentElement());
	} catch (Exception e) {
	    throw new IllegalStateException(resource, e);
	}
    }

    public Component find(String name) {
	return (Component) this.b.get(name);
    }

    private Component a(Element e) throws Exception {
	String tag = e.getTagName();
	Component c = (Component) Class.forName(tag.indexOf('.') < 0 ? "javax.swing." + tag : tag)
		    .getConstructor().newInstance();
	NamedNodeMap attributes = e.getAttributes();
	for (int i = 0; i < attributes.getLength(); i++) {
	    String name = attributes.item(i).getNodeName();
	    String value = attributes.item(i).getNodeValue();
	    if (name.equals("name")) {
		this.b.put(value, c);
		this.a(value, c);
	    } else if (name.equals("action")) {
		((AbstractButton) c).setAction((Action) this.a.getClass().getField(value).get(this.a));
	    } else if (!name.equals("at")) {
		a(c, name, value);
	    }
	}
	for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
	    if (n instanceof Element) {
		Component child = this.a((Element) n);
		// getAttribute gives an empty string when at is absent, which maps to a null constraint so
		// the layout's default applies.
		String at = ((Element) n).getAttribute("at");
		if (c instanceof JScrollPane) {
		    ((JScrollPane) c).setViewportView(child);
		} else {
		    ((Container) c).add(child, at.isEmpty() ? null : at);
		}
	    }
	}
	return c;
    }

    private void a(String name, Component c) throws IllegalAccessException {
	// Searches the target's class and then each superclass for a declared field of that name,
	// private ones included; if none has it, nothing is set.
	for (Class k = this.a.getClass(); k != null; k = k.getSuperclass()) {
	    try {
		Field f = k.getDeclaredField(name);
		f.setAccessible(true);
		f.set(this.a, c);
		return;
	    } catch (NoSuchFieldException e) {
	    }
	}
    }

    private static void a(Component c, String name, String value) throws Exception {
	// The value's text picks its type: optional minus and digits give an Integer, true or false a
	// Boolean, anything else stays a String; e.g. columns="20" calls setColumns(20) and text="Go"
	// calls setText("Go").
	Object arg = value.matches("-?\\d+") ? Integer.valueOf(value) : value.matches("true|false") ? Boolean.valueOf(value) : value;
	new Statement(c, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), new Object[] { arg }).execute();
    }
}
