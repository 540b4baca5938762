/*
 * Treats a point as a Drawable shape: the coordinates come from Point2D.Double, and a circle of
 * diameter pointSize centred on them supplies the outline through getPathIterator. Hit tests,
 * however, use the bare point, not the circle. setSize rebuilds the circle from the current
 * coordinates and setLocation calls it, so the circle follows moves made through setLocation.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * 点（ノード）を意味するDrawablePoint.<br>
 * 描画形状は点を中心とする円である．
 */
public class DrawablePoint extends Point2D.Double
implements Drawable, java.awt.Shape, Comparable {

	/**
	 * Cached outline; only setSize rebuilds it, so it must be refreshed after any change of x or
	 * y.
	 */
	private Ellipse2D ellipse;
	private String label;
	private int zOrder;
	private Color borderColor,fillColor;
	private Point2D labelLocation;
	private double pointSize;
	private Font font;
	private double alpha;

	public static void main(String args[]) {

	}

	public DrawablePoint() {
		super(0,0);
		setLabel("");
		setLabelLocation(new Point2D.Double(0.0, 0.0));
		setSize(4.0);
		setZOrder(0);
		setBorderColor(Color.BLACK);
		setFillColor(Color.BLACK);
		setAlpha(1.0);
	}
	public DrawablePoint(double _x, double _y) {
		super(_x,_y);
		setLabel("");
		// The label starts at the point itself; the font stays null until set.
		setLabelLocation(new Point2D.Double(_x, _y));
		// Runs after super(_x,_y) so the circle is built around the final coordinates.
		setSize(4.0);
		setZOrder(0);
		setBorderColor(Color.BLACK);
		setFillColor(Color.BLACK);
		setAlpha(1.0);
	}

	public int compareTo(Object obj) {
		if ( getZOrder() == ((Drawable)obj).getZOrder() ) {
			return Integer.compare(System.identityHashCode(this), System.identityHashCode(obj));
		} else {
			return Integer.compare(getZOrder(), ((Drawable) obj).getZOrder());
		}
	}


	/**
	 * Only an exact coordinate match counts, so a position inside the drawn circle but off its
	 * centre returns false.
	 */
	public boolean contains(double dx, double dy) {
		if ( dx == x && dy == y ) {
			return true;
		}
		return false;
	}

	public boolean contains(double rx, double ry, double rw, double rh) {
		return false;
	}

	public boolean contains(Point2D p) {
		return contains(p.getX(), p.getY());
	}

	public boolean contains(Rectangle2D r) {
		return false;
	}

	/**
	 * Zero-sized bounds at the point; the int version truncates, so (3.7, 2.2) gives a rectangle
	 * at (3, 2).
	 */
	public Rectangle getBounds() {
		return new Rectangle((int) x, (int) y, 0, 0);
	}

	public Rectangle2D getBounds2D() {
		return new Rectangle2D.Double(x,y,0,0);
	}

	public Font getFont() {
		return font;
	}

	public String getLabel() {
		return label;
	}

	public Point2D getLabelLocation() {
		return labelLocation;
	}

	public PathIterator getPathIterator(AffineTransform af) {
		return ellipse.getPathIterator(af);
	}

	public PathIterator getPathIterator(AffineTransform af, double flatness) {
		return ellipse.getPathIterator(af, flatness);
	}

	public double getPointSize() {
		return pointSize;
	}

	public int getZOrder() {
		return zOrder;
	}

	/**
	 * Edges are inclusive: point (10, 5) against rectangle (0, 0, 10, 10) gives true because x
	 * equals rx+rw.
	 */
	public boolean intersects(double rx, double ry, double rw, double rh) {
		if ( rx <= x && x <= rx+rw &&
				ry <= y && y <= ry+rh ) {
			return true;
		}
		return false;
	}

	public boolean intersects(Rectangle2D r) {
		return intersects(r.getX(),r.getY(),r.getWidth(),r.getHeight());
	}

	public void setFont(Font f) {
		font = f;
	}

	public void setLabel(String n) {
		label = n;
	}

	public void setLabelLocation(Point2D l) {
		labelLocation = l;
	}

	public void setLocation(double _x, double _y) {
		super.setLocation(_x,_y);
		setSize(pointSize);
	}

	public void setSize(double s) {
		pointSize = s;
		// Example: point (10, 20) with s = 4 gives the circle's box (8, 18, 4, 4).
		ellipse = new Ellipse2D.Double(x - s / 2, y - s / 2, s, s);
	}

	public void setZOrder(int z) {
		zOrder = z;
	}

	/**
	 * Formats as (x, y)[label], for example (1.0, 2.0)[A].
	 */
	public String toString() {
		return new StringBuffer()
		.append("(")
		.append(x)
		.append(", ")
		.append(y)
		.append(")[")
		.append(label)
		.append("]")
		.toString();
	}

	public Color getBorderColor() {
		return borderColor;
	}

	public Color getFillColor() {
		return fillColor;
	}

	public void setBorderColor(Color c) {
		borderColor = c;
	}

	public void setFillColor(Color c) {
		fillColor = c;
	}

	public double getAlpha() {
		return alpha;
	}

	public void setAlpha(double a) {
		alpha = a;
	}

}
