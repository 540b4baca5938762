/*
 * Draws a collection of shapes in a Swing panel that can be panned and zoomed, mapping a screen
 * point to model space as (offset + screen) / zoom. Dragging shifts the offsets, the wheel
 * rescales the zoom around the cursor, and resizing scales the zoom by the geometric mean of the
 * size change. setData measures the shapes' bounding box and fits it into 90% of the panel. paint
 * draws into an off-screen image in three passes (fills and borders, polygon points, then labels),
 * skipping anything outside the visible model rectangle. The single MapListener is told about
 * moves and zoom changes.
 */
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Collection;

import javax.swing.JPanel;

public class ShapePanel extends JPanel {

    /**
     * Screen pixels per model unit; offsetX and offsetY are the screen-space position of the
     * view's top-left corner, so model x = (offsetX + screenX) / zoom.
     */
    double         zoom;
    double         offsetX;
    double         offsetY;
    /**
     * Set on every zoom change and cleared only by isZoomChanged().
     */
    boolean        isZoomChanged;
    /**
     * Bounding box of the shapes, computed by setData and left unchanged by resetData; all zero
     * until setData runs.
     */
    private double minX, maxX;
    private double minY, maxY;
    private String title = "";
    private Collection data;
    /**
     * Holds a single listener; addMapListener replaces any earlier one.
     */
    MapListener mapListener = null;
    double      lastMouseX;
    double      lastMouseY;
    /**
     * Panel size from the previous resize; it is zero when the constructor runs, so the first
     * resize keeps the zoom unchanged.
     */
    double      lastWidth;
    double      lastHeight;

    public ShapePanel() {
        setBackground(Color.white);
        
        offsetX = 0;
        offsetY = 0;
        zoom = 1;
        isZoomChanged = true;
        
        lastMouseX = offsetX;
        lastMouseY = offsetY;
        lastWidth = getWidth();
        lastHeight = getHeight();
        
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                lastMouseX = e.getX();
                lastMouseY = e.getY();
            }
        });
        addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent e) {
                // Dragging 10 pixels right lowers offsetX by 10, so the content follows the
                // cursor.
                offsetX -= e.getX()-lastMouseX;
                offsetY -= e.getY()-lastMouseY;
                lastMouseX = e.getX();
                lastMouseY = e.getY();
                repaint();
                if (mapListener != null)
                    mapListener.mapMoved(new MapEvent(this));
            }
        });
        addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent e) {
                // zoom around the mouse position
                double newZoom = zoom*(1+ e.getWheelRotation()/20.0);
                // Keeps the model point under the cursor fixed. With offsetX 100, mouse x 50, zoom
                // 1 and newZoom 1.05, the new offset is 150 * 1.05 - 50 = 107.5, and (107.5 + 50)
                // / 1.05 gives model x 150 again.
                double newOffsetX = ((offsetX + e.getX())/zoom*newZoom) - e.getX();
                double newOffsetY = ((offsetY + e.getY())/zoom*newZoom) - e.getY();
                offsetX = newOffsetX;
                offsetY = newOffsetY;
                zoom = newZoom;
                isZoomChanged = true;
                repaint();
                if (mapListener != null)
                    mapListener.mapZoomChanged(new MapEvent(this));        
            }
        });
        addComponentListener(new ComponentAdapter() { 
	        public void componentResized(ComponentEvent e) {
                // scale the zoom by the geometric mean of the width and height change,
                // keeping it while the old or new size is empty
                double newZoom = zoom;
                if (lastWidth > 0 && lastHeight > 0 && getWidth() > 0 && getHeight() > 0) {
                    // zoom appears twice, so the square root yields zoom times the root of both
                    // size ratios. At zoom 1, going from 400x300 to 800x300 gives sqrt(2 * 1),
                    // about 1.414.
                    newZoom = zoom*getWidth()/lastWidth*zoom*getHeight()/lastHeight;
                    newZoom = Math.sqrt(newZoom);
                }
                // Scaling the offsets by the same ratio keeps the model point at the top-left
                // corner in place.
                double newOffsetX = offsetX / zoom * newZoom;
                double newOffsetY = offsetY / zoom * newZoom;
                
                
                // Stored before the next resize so that each resize compares against the size just
                // before it.
                lastWidth = getWidth();
                lastHeight = getHeight();

                offsetX = newOffsetX;
                offsetY = newOffsetY;
                zoom = newZoom;
                isZoomChanged = true;
                repaint();
                if (mapListener != null) {
                    mapListener.mapZoomChanged(new MapEvent(this));
                }
	        }
	    });
    }

    public void addMapListener(MapListener mapListener) {
        this.mapListener = mapListener;
    }

    public Collection getData() {
        return data;
    }
	
    public double getMaxX() {
        return maxX;
    }
	
    public double getMaxY() {
        return maxY;
    }
	
    public double getMinX() {
        return minX;
    }
	
    public double getMinY() {
        return minY;
    }
	
    public Rectangle2D getObjectArea() {
        return new Rectangle2D.Double(minX, minY, maxX-minX, maxY-minY);
    }
	
    /**
     * The part of model space the panel currently shows, found by dividing the screen rectangle by
     * zoom.
     */
    public Rectangle2D getVisibleArea() {
        return new Rectangle2D.Double(
            offsetX/zoom, offsetY/zoom, getWidth()/zoom, getHeight()/zoom
        );
    }
	
    public double getZoom() {
        return zoom;
    }
	
	public boolean isVisible(Shape shape) {
		return shape.intersects(getVisibleArea());
	}
	
    /**
     * Reading consumes the flag: a second call returns false until the zoom changes again.
     */
    public boolean isZoomChanged() {
        if (isZoomChanged) {
            isZoomChanged = false;
            return true;
        }
        return false;
    }
  
    public void paint(Graphics g) {
    	// A new image the size of the panel is drawn on each call, and only the finished image is
    	// copied to the screen at the end.
    	Image image = createImage(getWidth(), getHeight());
    	Graphics2D g2D = (Graphics2D)image.getGraphics();
    	// Tracks the current alpha so that setComposite is called only when a shape needs a
    	// different value; it starts at 1 to match the default opaque composite.
    	double alpha = 1;
        
        g2D.setColor(Color.WHITE);
        g2D.fillRect(0, 0, getWidth(), getHeight());
        g2D.setColor(Color.BLACK);
        // Drawn before the transform, so the title stays at a fixed screen position and size.
        g2D.drawString(title, 20, 40);
        
        // Translating and then scaling maps model to screen as model * zoom - offset, the inverse
        // of toVirtualLocation.
        g2D.translate(-offsetX, -offsetY);
        g2D.scale(zoom, zoom);

        // These locals hide the bounds fields and describe the visible model rectangle used to
        // skip shapes.
        double minX = offsetX/zoom;
        double minY = offsetY/zoom;
        double width = getWidth()/zoom;
        double height = getHeight()/zoom;

        boolean isDrawable = false;
        if (data == null)
            return;
        // Shapes that are not Drawable get a gray fill and a black border. A Drawable with a null
        // fill or border colour skips that step. The composite is not reset, so later shapes are
        // drawn with the last alpha that was set.
        for (Object o : data) {
            isDrawable = o instanceof Drawable;
            if (((Shape)o).intersects(minX, minY, width, height)) {
                if (isDrawable) {
                    if (((Drawable)o).getFillColor() != null) {
                        g2D.setColor(((Drawable)o).getFillColor());
                        if (((Drawable)o).getAlpha() != alpha) {
                            alpha = ((Drawable)o).getAlpha();
                            g2D.setComposite(AlphaComposite.getInstance(
                                AlphaComposite.SRC_OVER, (float)alpha
                            ));
                        }
                        g2D.fill((Shape)o);
                    }
                } else {
                    g2D.setColor(Color.GRAY);
                    g2D.fill((Shape)o);
                }
                if (isDrawable) {
                    if (((Drawable)o).getBorderColor() != null) {
                        g2D.setColor(((Drawable)o).getBorderColor());
                        g2D.draw((Shape)o);
                    }
                } else {
                    g2D.setColor(Color.BLACK);
                    g2D.draw((Shape)o);
                }
            }
        }
        // Points are drawn in their own pass after all fills, so they sit on top of every shape;
        // polygons with STATUS_SUB get no point.
        for (Object o : data) {
            isDrawable = o instanceof DrawablePolygon;
            if (
                isDrawable &&
                ((DrawablePolygon)o).getPointColor() != null &&
                ((DrawablePolygon)o).getLocation() != null &&
                ((DrawablePolygon)o).getFont() != null &&
                ((DrawablePolygon)o).getLabel().length() > 0 &&
                ((DrawablePolygon)o).getStatus() != DrawablePolygon.STATUS_SUB
            ) {
                DrawablePoint point = new DrawablePoint(
                    ((DrawablePolygon)o).getX(), ((DrawablePolygon)o).getY()
                );
                point.setSize(((DrawablePolygon)o).getPointSize());
                g2D.setColor(((DrawablePolygon)o).getPointColor());
                g2D.fill(point);
            }
        }
        // Labels come last, so they lie above all shapes and points.
        for (Object o : data) {
            isDrawable = o instanceof Drawable;
            if (
                isDrawable &&
                ((Drawable)o).getLabel() != null &&
                ((Drawable)o).getLabelLocation() != null &&
                ((Drawable)o).getFont() != null
            ) {
                // Metrics come from the panel with the label's font, and the test rectangle starts
                // at the label location with the string's width and the font's ascent.
                FontMetrics metrics = getFontMetrics(((Drawable)o).getFont());
                if (new Rectangle2D.Double(
                    ((Drawable)o).getLabelLocation().getX(),
                    ((Drawable)o).getLabelLocation().getY(),
                    metrics.stringWidth(((Drawable)o).getLabel()),
                    metrics.getAscent() 
                ).intersects(minX, minY, width, height)) {
                    g2D.setColor(Color.BLACK);
                    if (((Drawable)o).getFont() != null) {
                        g2D.setFont(((Drawable)o).getFont());
                    }
                    g2D.drawString(
                        ((Drawable)o).getLabel(),
                        (int)((Drawable)o).getLabelLocation().getX(),
                        (int)((Drawable)o).getLabelLocation().getY()
                    );
                }
            }
        }
        
        g.drawImage(image, 0, 0, this);
    }

    /**
     * Replaces the shapes without recomputing the bounds or zoom and without notifying the
     * listener.
     */
    public void resetData(Collection map) {
        data = map;
    }

    /**
     * The zoom is 90% of the smaller axis ratio. For an 800x600 panel and bounds x 0..400, y
     * 0..100: d1 = 2, d2 = 6, zoom = 1.8, offsetX = 200 * 1.8 - 400 = -40, offsetY = 50 * 1.8 -
     * 300 = -210, which puts the center at screen (400, 300).
     */
    public void setData(Collection map) {
        data = map;
        
        minX = Double.MAX_VALUE;
        minY = Double.MAX_VALUE;
        maxX = -Double.MAX_VALUE;
        maxY = -Double.MAX_VALUE;

        // Each element is cast to Shape, so any other element type throws ClassCastException here.
        for (Shape shape : (Collection<Shape>)map) {
            Rectangle2D bounds = shape.getBounds2D();
            if (bounds.getX() < minX)
                minX = bounds.getX();
            if (bounds.getY() < minY)
                minY = bounds.getY();
            if (maxX < (bounds.getX() + bounds.getWidth()))
                maxX = bounds.getX()+bounds.getWidth();
            if (maxY < (bounds.getY() + bounds.getHeight()))
                maxY = bounds.getY()+bounds.getHeight();
        }
        
        double d1 = getWidth()/(maxX - minX);
        double d2 = getHeight()/(maxY - minY);
        // A span of zero on one axis makes that ratio infinite, so the other axis's ratio is used.
        if (d2 < d1) {
            zoom = 0.9*d2;
        } else {
            zoom = 0.9*d1;
        }

        isZoomChanged = true;
        offsetX = (minX + maxX)/2*zoom - getWidth()/2;
        offsetY = (minY + maxY)/2*zoom - getHeight()/2;
        if (mapListener != null) {
            mapListener.mapZoomChanged(new MapEvent(this));
        }
    }
	
    public void setTitle(String s) {
        title = s;
    }

    /**
     * Converts a screen point to model coordinates by undoing the transform set up in paint.
     */
    public Point2D toVirtualLocation(Point2D p) {
        return new Point2D.Double(
            (offsetX + p.getX())/zoom, (offsetY + p.getY())/zoom
        );
    }
}
