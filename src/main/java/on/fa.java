/*
 * Abstract list model base with no added members.
 */
package on;

import javax.swing.AbstractListModel;

public abstract class fa extends AbstractListModel
{
}
