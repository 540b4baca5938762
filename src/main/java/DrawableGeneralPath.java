/*
 * Wraps a floating-point GeneralPath and answers every Shape query by delegating to it, while also
 * carrying Drawable styling, a point color and size, and a separate location. The location is kept
 * apart from the path geometry: moving the location does not move the path, and getX and getY
 * report the location, not the path bounds. Ordering among drawables comes from compareTo on
 * z-order.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * 任意多角形（GeneralPath）を意味するDrawableGeneralPath.<br>
 * DrawablePolygonと違い，点座標が浮動小数点型で表現できる．<p>
 *
 * Shapeインタフェースの各メソッドは内部のGeneralPathに委譲する．
 */
public class DrawableGeneralPath implements Drawable,
java.awt.Shape, Comparable {

	private GeneralPath path;
	private String label;
	private int zOrder;
	private boolean isIncomplete;
	private Color borderColor,fillColor, pointColor;
	private Point2D labelLocation;
	private Point2D location;
	private double pointSize;
	private double alpha;
	private Font font;

	public static void main(String args[]) {

	}

	/**
	 * Builds the path from the outline of s; both constructors give the same defaults: black
	 * colors, point size 4, origin location and label location, full opacity and a plain 10-point
	 * font.
	 */
	public DrawableGeneralPath(Shape s) {
		path = new GeneralPath(s);
		label = "";
		setZOrder(0);
		setBorderColor(Color.BLACK);
		setFillColor(Color.BLACK);
		setPointColor(Color.BLACK);
		setPointSize(4.0);
		labelLocation = new Point2D.Double();
		location = new Point2D.Double();
		setAlpha(1.0);
		setFont( new Font("default", Font.PLAIN, 10));
	}

	public DrawableGeneralPath() {
		path = new GeneralPath();
		label = "";
		setZOrder(0);
		setBorderColor(Color.BLACK);
		setFillColor(Color.BLACK);
		setPointColor(Color.BLACK);
		setPointSize(4.0);
		labelLocation = new Point2D.Double();
		location = new Point2D.Double();
		setAlpha(1.0);
		setFont( new Font("default", Font.PLAIN, 10));
	}

	/**
	 * Ascending z-order, with identity hash codes separating distinct objects that share a
	 * z-order, so sorted sets keep both.
	 */
	public int compareTo(Object obj) {
		if ( getZOrder() == ((Drawable)obj).getZOrder() ) {
			return Integer.compare(System.identityHashCode(this), System.identityHashCode(obj));
		} else {
			return Integer.compare(getZOrder(), ((Drawable) obj).getZOrder());
		}
	}

	public double getAlpha() {
		return alpha;
	}

	public Color getBorderColor() {
		return borderColor;
	}

	public Color getFillColor() {
		return fillColor;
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

	public Point2D getLocation() {
		return location;
	}

	public Color getPointColor() {
		return pointColor;
	}

	public double getPointSize() {
		return pointSize;
	}

	/**
	 * Reads the separate location, so it stays 0 for a new path whatever its bounds are.
	 */
	public double getX() {
		return location.getX();
	}

	public double getY() {
		return location.getY();
	}

	public int getZOrder() {
		return zOrder;
	}

	public boolean isIncomplete() {
		return isIncomplete;
	}

	public void setAlpha(double a) {
		alpha = a;
	}

	public void setBorderColor(Color c) {
		borderColor = c;
	}

	public void setFillColor(Color c) {
		fillColor = c;
	}

	public void setFont(Font f) {
		font = f;
	}

	public void setIncomplete(boolean b) {
		isIncomplete = b;
	}

	public void setLabel(String n) {
		label = n;
	}

	public void setLabelLocation(Point2D l) {
		labelLocation = l;
	}

	/**
	 * Moves the current location object in place; if setLocation(Point2D) stored a caller's point
	 * earlier, that caller's point changes too.
	 */
	public void setLocation(double x, double y) {
		location.setLocation(x,y);
	}

	/**
	 * Stores the reference itself rather than a copy, sharing it with the caller.
	 */
	public void setLocation(Point2D l) {
		location = l;
	}

	public void setPointColor(Color c) {
		pointColor = c;
	}

	public void setPointSize(double s) {
		pointSize = s;
	}

	public void setZOrder(int z) {
		zOrder = z;
	}
	/**
	 * Each Shape method from here on forwards to the wrapped path, so hit tests and bounds follow
	 * the path geometry and ignore location.
	 */
	public boolean contains(double x, double y, double w, double h) {
		return path.contains(x,y,w,h);
	}
	public boolean contains(double x, double y) {
		return path.contains(x,y);
	}
	public boolean contains(Point2D p) {
		return path.contains(p);
	}
	public boolean contains(Rectangle2D r) {
		return path.contains(r);
	}
	public Rectangle getBounds() {
		return path.getBounds();
	}
	public Rectangle2D getBounds2D() {
		return path.getBounds2D();
	}
	public PathIterator getPathIterator(AffineTransform a, double f) {
		return path.getPathIterator(a,f);
	}
	public PathIterator getPathIterator(AffineTransform a) {
		return path.getPathIterator(a);
	}
	public boolean intersects(double x, double y, double w, double h) {
		return path.intersects(x,y,w,h);
	}
	public boolean intersects(Rectangle2D r) {
		return path.intersects(r);
	}
}
