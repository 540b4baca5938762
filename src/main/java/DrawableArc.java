/*
 * Holds an integer-vertex polygon, inherited from Polygon, together with the label, colors, alpha
 * and z-order that Drawable asks for, plus flags and a link to a DrawablePolygon. Setters store
 * values as given with no checks.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Polygon;
import java.awt.geom.Point2D;

/**
 * 円弧を意味するDrawable.<br>
 */
public class DrawableArc extends Polygon implements Drawable {

	private boolean isIncomplete;
	private boolean isUsed;
	private String label;
	private Point2D labelLocation;
	private int zOrder;
	private DrawablePolygon linkedPolygon;
	private Font font;
	private Color borderColor, fillColor;
	private double alpha;

	public static void main(String args[]) {

	}

	/**
	 * Starts with no vertices, black border and fill, an empty label, z-order 0 and full opacity;
	 * font and label location stay null until set.
	 */
	public DrawableArc() {
		super();
		setIncomplete(false);
		setBorderColor(Color.BLACK);
		setFillColor(Color.BLACK);
		setLabel("");
		setZOrder(0);
		setAlpha(1.0);
	}


	/**
	 * Sorts by ascending z-order, so 2 comes before 5; equal z-orders fall back to identity hash
	 * codes so two distinct arcs do not compare as equal. A non-Drawable argument fails the cast.
	 */
	public int compareTo(Object obj) {
		if ( getZOrder() == ((Drawable)obj).getZOrder() ) {
			return Integer.compare(System.identityHashCode(this), System.identityHashCode(obj));
		} else {
			return Integer.compare(getZOrder(), ((Drawable) obj).getZOrder());
		}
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

	public DrawablePolygon getLinkedPolygon() {
		return linkedPolygon;
	}

	public int getZOrder() {
		return zOrder;
	}

	public boolean isIncomplete() {
		return isIncomplete;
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

	public void setLinkedPolygon(DrawablePolygon linked) {
		linkedPolygon = linked;
	}

	public void setZOrder(int z) {
		zOrder = z;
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
