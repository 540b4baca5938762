/*
 * Holds an integer-vertex polygon, inherited from Polygon, with Drawable styling, a status code,
 * point color and size, and a location stored apart from the vertices. Shape queries come from
 * Polygon and so use only the vertices; getX and getY report the location instead.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Polygon;
import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * 多角形を意味するDrawablePolygon.<br>
 *
 * Polygonとは別に位置情報（location）を保持する．
 */
public class DrawablePolygon extends Polygon implements Drawable,
java.awt.Shape, Comparable {

	private boolean isIncomplete;
	private String label = "";
	private int zOrder;
	/**
	 * Meant to take one of the STATUS_ constants below; setStatus accepts any int.
	 */
	private int status;
	private Color borderColor, fillColor, pointColor;
	private double alpha;
	private Point2D labelLocation;
	private Point2D location;
	private double pointSize;
	private Font font;

	public static final int STATUS_NORMAL = 0;
	public static final int STATUS_MAIN = 1;
	public static final int STATUS_SUB = 2;

	public static void main(String args[]) {

	}

	/**
	 * Starts with no vertices, status NORMAL, black colors, point size 4, origin location and
	 * label location, and full opacity; the font stays null.
	 */
	public DrawablePolygon() {
		setZOrder(0);
		setStatus(STATUS_NORMAL);
		setBorderColor(Color.BLACK);
		setFillColor(Color.BLACK);
		setPointColor(Color.BLACK);
		setPointSize(4.0);
		labelLocation = new Point2D.Double();
		location = new Point2D.Double();
		setAlpha(1.0);
	}

	/**
	 * Ascending z-order, for example 1 before 3; equal z-orders are ordered by identity hash code.
	 */
	public int compareTo(Object obj) {
		if ( getZOrder() == ((Drawable)obj).getZOrder() ) {
			return Integer.compare(System.identityHashCode(this), System.identityHashCode(obj));
		} else {
			return Integer.compare(getZOrder(), ((Drawable) obj).getZOrder());
		}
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

	public int getStatus() {
		return status;
	}

	/**
	 * Returns the location's x, not a vertex or bounds coordinate.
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
	 * Changes the held location in place; after setLocation(Point2D) this also moves the caller's
	 * point, since that method keeps the reference.
	 */
	public void setLocation(double x, double y) {
		location.setLocation(x,y);
	}

	public void setLocation(Point2D l) {
		location = l;
	}

	public void setPointColor(Color c) {
		pointColor = c;
	}

	public void setPointSize(double s) {
		pointSize = s;
	}

	public void setStatus(int s) {
		status = s;
	}

	public void setZOrder(int z) {
		zOrder = z;
	}
	public double getAlpha() {
		return alpha;
	}
	
	public void setAlpha(double a) {
		alpha = a;
	}
}
