/*
 * Holds an integer-vertex polygon, inherited from Polygon, with Drawable styling, incomplete and
 * used flags, and a reference to a linked DrawablePolygon that setLinkedPolygon stores as given.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Polygon;
import java.awt.geom.Point2D;

public class JoinableArc extends Polygon implements Drawable {

	private boolean isIncomplete;
	private boolean isUsed;
	private String label;
	private int zOrder;
	private DrawablePolygon linkedPolygon;
	private Font font;
	private Color borderColor,fillColor;
	private Point2D labelLocation;
	private double alpha;

	/**
	 * Clears both flags and sets black colors and full opacity; label, font and label location
	 * stay null and z-order keeps the int default 0.
	 */
	public JoinableArc() {
		setIncomplete(false);
		setUsed(false);
		setBorderColor(Color.BLACK);
		setFillColor(Color.BLACK);
		setAlpha(1.0);
	}

	public static void main(String args[]) {

	}

	public boolean isIncomplete() {
		return isIncomplete;
	}

	public void setIncomplete(boolean i) {
		isIncomplete = i;
	}

	/**
	 * Changed only through setUsed; the constructor starts it false.
	 */
	public boolean isUsed() {
		return isUsed;
	}

	public void setUsed(boolean i) {
		isUsed = i;
	}

	/**
	 * Null until setLinkedPolygon is called.
	 */
	public DrawablePolygon getLinkedPolygon() {
		return linkedPolygon;
	}

	public void setLinkedPolygon(DrawablePolygon i) {
		linkedPolygon = i;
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

	public int getZOrder() {
		return zOrder;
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

	public void setZOrder(int z) {
		zOrder = z;
	}

	/**
	 * Ascending z-order, for example 1 before 3; on equal z-order the identity hash codes decide,
	 * and a null or non-Drawable argument throws.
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
