/*
 * Checks that ImageManager returns the same image or icon object for repeated requests of one
 * path, and null for a missing resource. It also checks that icons are scaled to an explicit size
 * or to the label's bounds. When the resource is missing, the label keeps its previous icon.
 */
package gr.sr.serialgen.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.junit.Test;

public class ImageManagerTest {

    private final ImageManager manager = ImageManager.getInstance();

    @Test
    public void loadsAndCachesImagesAndIcons() {
        assertNotNull(manager.getImage("/tiny.png"));
        assertSame(manager.getImage("/tiny.png"), manager.getImage("/tiny.png"));
        assertNotNull(manager.getIcon("/tiny.png"));
        assertSame(manager.getIcon("/tiny.png"), manager.getIcon("/tiny.png"));
        assertNull(manager.getImage("/missing.png"));
        assertNull(manager.getIcon("/missing.png"));
    }

    @Test
    public void setSmoothIconScalesToSizeOrBounds() {
        JLabel label = new JLabel();
        manager.setSmoothIcon(label, "/tiny.png", 8, 6);
        assertEquals(8, label.getIcon().getIconWidth());
        assertEquals(6, label.getIcon().getIconHeight());

        // With no size given, the icon takes the label's current bounds, 10 by 4 here.
        label.setBounds(0, 0, 10, 4);
        manager.setSmoothIcon(label, "/tiny.png");
        assertEquals(10, label.getIcon().getIconWidth());
        assertEquals(4, label.getIcon().getIconHeight());

        Icon before = label.getIcon();
        manager.setSmoothIcon(label, "/missing.png");
        manager.setSmoothIcon(label, "/missing.png", 8, 6);
        // Both failed calls leave the earlier 10 by 4 icon in place as the same object.
        assertSame(before, label.getIcon());
    }
}
