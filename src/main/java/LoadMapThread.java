/*
 * Runs forever, about once a second, deciding for each entry in the shared map whether its
 * detailed data should be loaded or freed, based on where the map's bounds lie relative to the
 * panel's visible area. Loading needs the zoom above 0.05; freeing happens only outside a wider
 * keep area, so maps between the two areas are left as they are.
 */
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.Map;

/**
 * 地図データをメモリにロードするときに別スレッドで動かすLoadMapThread.<br>
 *
 * MapPanelのgetVisibleAreaからとった画面領域から計算する．
 * 表示領域の周囲も先読みし，さらに広い範囲はメモリに保持する．
 */
class LoadMapThread extends Thread {
	private Map maps;
	private MapPanel panel;

	private double preLoadCoefficient;
	private double keepCoefficient;

	public static void main(String args[]) {
	}

	LoadMapThread(Map m, MapPanel p) {
		maps = m;
		panel = p;
		preLoadCoefficient = 1.0;
		keepCoefficient = 2.0;
	}

	public void run() {
		while (true) {
			try {
				double zoom = panel.getZoom();
				boolean changed = false;
				MapData m;
				for ( Iterator i = maps.entrySet().iterator(); i.hasNext(); ) {

					Map.Entry entry = (Map.Entry) i.next();
					m = (MapData) entry.getValue();

					// Example: visible (100, 100, 50, 40) with coefficients 1 and 2 gives load
					// area (50, 60, 150, 120) and keep area (0, 20, 250, 200).
					Rectangle2D v = panel.getVisibleArea();
					// LoadArea ＝表示領域とその周囲の，ロードする部分
					Rectangle2D loadArea = new Rectangle2D.Double(
							v.getX() - v.getWidth()*preLoadCoefficient,
							v.getY() - v.getHeight()*preLoadCoefficient,
							v.getWidth()+  v.getWidth()*preLoadCoefficient*2,
							v.getHeight()+ v.getHeight()*preLoadCoefficient*2);
					// KeepArea ＝この外に出たら解放される，保持する部分
					Rectangle2D keepArea = new Rectangle2D.Double(
							v.getX() - v.getWidth()*keepCoefficient,
							v.getY() - v.getHeight()*keepCoefficient,
							v.getWidth()+ v.getWidth()*keepCoefficient*2,
							v.getHeight()+ v.getHeight()*keepCoefficient*2);
					if ( loadArea.intersects(m.getBounds()) ) {
						if ( zoom > 0.05 && ! m.hasGyousei() ) {
							System.out.println("Loaded " + entry.getKey() + ".");
							m.loadGyousei();
							changed = true;
						}
					} else {
						if ( ! keepArea.intersects(m.getBounds()) &&
								m.hasGyousei() ) {
							System.out.println("Freed " + entry.getKey() + ".");
							m.freeGyousei();
							changed = true;
						}
					}
				}
				// Handed over on every pass; repainting waits for a load or a free.
				panel.setMapData(maps);
				if ( changed ) {
					panel.repaint();
				}
				// An exception skips this sleep, so the next pass starts at once.
				Thread.sleep(1000);
			} catch ( Exception e ) {
				System.err.println("Failed to load map.");
				e.printStackTrace(System.err);
			}
		}
	}

}
