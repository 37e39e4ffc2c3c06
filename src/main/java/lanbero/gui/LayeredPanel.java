package lanbero.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * A panel in the layered pane of a component's root pane, shown over the
 * component's top right corner.
 */
public class LayeredPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private final Component component;

	private LayeredPanel(Component component) {
		this.component = component;
	}

	/**
	 * Returns a hidden panel above the component; unattached while the component
	 * has no root pane yet. It joins the layered pane once the pending events are
	 * done, since it may be asked for while the root pane's children are added.
	 */
	public static JPanel createLayeredPanel(Component component) {
		final LayeredPanel panel = new LayeredPanel(component);
		panel.setVisible(false);
		final JRootPane root = SwingUtilities.getRootPane(component);
		if (root != null)
			SwingUtilities.invokeLater(() -> root.getLayeredPane().add(panel,
					JLayeredPane.POPUP_LAYER));
		return panel;
	}

	@Override
	public void setVisible(boolean b) {
		if (b && getParent() != null) {
			Dimension d = getPreferredSize();
			Point p = SwingUtilities.convertPoint(component,
					component.getWidth() - d.width, 0, getParent());
			setBounds(p.x, p.y, d.width, d.height);
			validate();
		}
		super.setVisible(b);
	}
}
