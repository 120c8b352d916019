/*
 * Loads classpath images for Swing labels, keeping two caches keyed by resource path, one of
 * decoded BufferedImages and one of ImageIcons, both guarded by one read/write lock. Lookups read
 * under the read lock and, on a miss, fall to a loader that takes the write lock, checks again and
 * reads the resource, so concurrent misses on one path load it once. The setSmoothIcon and setIcon
 * methods scale an icon smoothly to a given size or to the label's current size and install a new
 * ImageIcon on the label. getImageIcon, which they use, reads the resource anew on each call. One
 * shared instance is reachable through getInstance.
 */
package gr.sr.serialgen.managers;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ImageManager {

    /**
     * Non-fair lock shared by both caches: many readers may look up at once, while a load holds it
     * alone.
     */
    private final ReentrantReadWriteLock _lock;
    private final Map<String, BufferedImage> _images;
    private final Map<String, ImageIcon> _icons;

    public ImageManager() {
        _lock = new ReentrantReadWriteLock(false);
        _images = new HashMap<>();
        _icons = new HashMap<>();
    }

    public void setSmoothIcon(JLabel label) {
        // The cast requires the label's current icon to be an ImageIcon; a label with no icon is
        // left unchanged.
        final ImageIcon icon = (ImageIcon) label.getIcon();
        if (icon != null) {
            setIcon(label, icon);
        }
    }

    public void setSmoothIcon(JLabel label, String imagename) {
        // getImageIcon reads the resource on every call, so this path is not cached; a missing
        // resource leaves the label as it is.
        final ImageIcon icon = getImageIcon(imagename);
        if (icon != null) {
            setIcon(label, icon);
        }
    }

    public void setSmoothIcon(JLabel label, int width, int height) {
        final ImageIcon icon = (ImageIcon) label.getIcon();
        if (icon != null) {
            setIcon(label, icon, width, height);
        }
    }

    public void setSmoothIcon(JLabel label, String imagename, int width, int height) {
        final ImageIcon icon = getImageIcon(imagename);
        if (icon != null) {
            setIcon(label, icon, width, height);
        }
    }

    public void setIcon(JLabel label, ImageIcon icon) {
        // Uses the label's current bounds, so the label must already be laid out and sized for the
        // scaled icon to fit it.
        setIcon(label, icon, (int) label.getBounds().getWidth(), (int) label.getBounds().getHeight());
    }

    public void setIcon(JLabel label, ImageIcon icon, int width, int height) {
        // SCALE_SMOOTH favours quality over speed; the source icon is not changed, and a fresh
        // ImageIcon wraps the scaled copy.
        final Image img = icon.getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH);
        label.setIcon(new ImageIcon(img));
    }

    public BufferedImage getImage(String resourceid) {
        _lock.readLock().lock();
        // Only the map read is held under the read lock; it is released before loading, since a
        // read lock cannot be upgraded to the write lock.
        final BufferedImage img = _images.get(resourceid);
        _lock.readLock().unlock();

        if (img != null) {
            return img;
        }

        return loadImage(resourceid);
    }

    private BufferedImage loadImage(final String resourceid) {
        try {
            _lock.writeLock().lock();

            // Checked again under the write lock because another thread may have loaded this path
            // between the read-locked miss and here.
            BufferedImage img = _images.get(resourceid);
            if (img != null) {
                return img;
            }

            final URL resource = getClass().getResource(resourceid);
            // An exception here, for instance for a missing resource, goes to the catch below,
            // which prints the trace and returns null without caching, so a later call tries
            // again.
            img = ImageIO.read(resource);

            _images.put(resourceid, img);
            return img;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Released in finally so every exit, including the early cached return, frees the
            // write lock.
            _lock.writeLock().unlock();
        }

        return null;
    }

    public ImageIcon getIcon(String resourceid) {
        _lock.readLock().lock();
        // Same read-then-load pattern as getImage, over the icon cache.
        final ImageIcon img = _icons.get(resourceid);
        _lock.readLock().unlock();

        if (img != null) {
            return img;
        }

        return loadIcon(resourceid);
    }

    private ImageIcon loadIcon(final String resourceid) {
        try {
            _lock.writeLock().lock();

            ImageIcon img = _icons.get(resourceid);
            if (img != null) {
                return img;
            }

            final URL resource = getClass().getResource(resourceid);
            img = new ImageIcon(resource);
            _icons.put(resourceid, img);
            return img;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            _lock.writeLock().unlock();
        }

        return null;
    }

    public ImageIcon getImageIcon(String imagename) {
        final URL source = getClass().getResource(imagename);
        if (source == null) {
            return null;
        }
        return new ImageIcon(source);
    }

    public static ImageManager getInstance() {
        // The JVM initialises the holder class on the first call here, which creates the single
        // instance lazily.
        return SingletonHolder._instance;
    }

    private static class SingletonHolder {

        protected static ImageManager _instance = new ImageManager();
    }

}
