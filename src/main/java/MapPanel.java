/*
 * Puts every MapData's frame and any loaded town polygons on a ShapePanel, and changes the zoom
 * and offsets that ShapePanel holds. moveToCenter reads maps, so setMapData must run before it.
 */
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 地図を表示するMapPanel.<br>
 *
 * 各図葉（MapData）の図郭と図葉名，ロードされた行政界を描画する．
 */
public class MapPanel extends ShapePanel {

	private Map maps;

	/**
	 * 地図を設定する．表示位置と縮尺はそのまま．
	 * @param m 図葉名からMapDataへのMap
	 */
	public void setMapData(Map m) {
		maps = m;
		ArrayList shapes = new ArrayList();
		for ( Iterator i = m.values().iterator(); i.hasNext(); ) {
			MapData d = (MapData) i.next();
			shapes.add(d.getBounds());
			// 図郭を行政界の上に描く
			if ( d.hasGyousei() ) {
				// Inserting at the front keeps every polygon ahead of every frame in the list,
				// across all sheets.
				shapes.addAll(0, d.getGyousei());
			}
		}
		resetData(shapes);
	}

	/**
	 * 縮尺を設定する．
	 * @param z 縮尺．0.005で1ピクセルが200m
	 */
	public void zoom(double z) {
		// Scaling the pixel offsets with the zoom keeps the point at the panel's top-left corner
		// fixed. For example, offset 100 at zoom 0.005 becomes 200 at zoom 0.01.
		offsetX = offsetX / zoom * z;
		offsetY = offsetY / zoom * z;
		zoom = z;
		isZoomChanged = true;
		if (mapListener != null) {
			mapListener.mapZoomChanged(new MapEvent(this));
		}
	}

	/**
	 * 今の縮尺のまま，全図葉の中央を表示の中心にする．
	 */
	public void moveToCenter() {
		Rectangle2D r = null;
		for ( Iterator i = maps.values().iterator(); i.hasNext(); ) {
			Rectangle2D b = ((MapData) i.next()).getBounds();
			r = (r == null) ? b : r.createUnion(b);
		}
		// The union's centre is multiplied into pixels, then half the panel size is subtracted, so
		// that centre lands mid-panel.
		offsetX = r.getCenterX()*zoom - getWidth()/2;
		offsetY = r.getCenterY()*zoom - getHeight()/2;
	}
}
