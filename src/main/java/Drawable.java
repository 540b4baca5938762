import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Point2D;

/**
 * 
 * Drawableインタフェースを定義したクラス．<p>
 *
 * ShapePanelに描画する場合，このインタフェースを実装していなければならない．<br>
 * ラベル描画等のため．
 */
public interface Drawable extends Comparable {
	
	/**
	 * 境界線色を取得する．
	 * @return 境界線色
	 * @see Color
	 */
	public Color getBorderColor();
	
	/**
	 * 塗りつぶし色を取得する．
	 * @return 塗りつぶし色
	 * @see Color
	 */
	public Color getFillColor();
	
	/**
	 * ラベル用のフォントを取得する．
	 * @return フォント
	 * @see Font
	 */
	public Font getFont();

	/**
	 * ラベルを取得する．
	 * @return ラベル
	 */
	public String getLabel();

	/**
	 * ラベルの描画位置を取得する．
	 * @return ラベルの描画位置
	 * @see Point2D
	 */
	public Point2D getLabelLocation();

	/**
	 * ZOrderを取得する．
	 * @return ZOrder
	 * @see #setZOrder
	 */
	public int getZOrder();

	/**
	 * 境界線色を設定する．
	 * @param c 境界線色
	 * @see Color
	 */
	public void setBorderColor(Color c);
	
	/**
	 * 塗りつぶし色を設定する．
	 * @param c 塗りつぶし色
	 * @see Color
	 */
	public void setFillColor(Color c);
	
	/**
	 * ラベル用フォントを設定する．
	 * @param f ラベル用フォント
	 * @see Font
	 */
	public void setFont(Font f);

	/**
	 * ラベルを設定する．
	 * @param n ラベル
	 */
	public void setLabel(String n);

	/**
	 * ラベルの描画位置を設定する．
	 * @param l ラベルの描画位置
	 * @see Point2D
	 */
	public void setLabelLocation(Point2D l);

	/**
	 * ZOrderを設定する．<br>
	 * オブジェクトを深さソートして描画する場合に使用できる．<p>
	 * 
	 * DrawableはComparable inf を実装しているため，descのZOrderでSortし，
	 * Iteratorを使用すれば手前から奥の向きに，ascのZOrderでSortし，Iteratorを使用
	 * すれば奥から手前に向かってオブジェクトの描画ができる．<p>
	 * 
	 * @param z ZOrder
	 * @see #getZOrder
	 */
	public void setZOrder(int z);
	
	/**
	 * 透明値を設定する．<br>
	 * @param a 透明値：0.0～1.0．0：完全に透明，1.0：完全に不透明
	 * @see #getAlpha
	 */
	public void setAlpha(double a);
	
	/**
	 * 透明値を取得する．<br>
	 * @return 透明値
	 */
	public double getAlpha();

}
