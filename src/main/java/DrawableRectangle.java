/*
 * Adds Drawable styling and z-order to a double-precision rectangle, whose geometry and Shape
 * methods come from Rectangle2D.Double.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * 長方形を意味するDrawableRectangle.<br>
 *
 * Rectangle2Dの拡張であって，Drawableインタフェースを実装しているため描画可能であ
 * る．
 */

public class DrawableRectangle extends Rectangle2D.Double implements Drawable {

	private String label;
	private int zOrder;
	private Color borderColor,fillColor;
	private double alpha;
	private Font font;
	private Point2D labelLocation;

	/**
	 * Prints the label, which is empty here, because toString is overridden below.
	 */
	public static void main(String args[]) {
		DrawableRectangle dr = new DrawableRectangle(0,0,100,100);
		System.out.println(dr);
	}

	/**
	 * Font and label location are not set here, so both stay null until their setters run.
	 */
	public DrawableRectangle(double _x, double _y, double _w, double _h) {
		super(_x, _y, _w, _h);
		setLabel("");
		setBorderColor(Color.BLACK);
		setFillColor(Color.BLACK);
		setZOrder(0);
		setAlpha(1.0);
	}
	/**
	 * Ascending z-order, with identity hash codes ordering rectangles that share one.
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
	 * Returns only the label, so printing a rectangle shows no coordinates; a null label yields
	 * null.
	 */
	public String toString() {
		return label;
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
