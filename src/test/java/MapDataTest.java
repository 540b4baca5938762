/*
 * Checks that MapData reads the sheets under data/, and that LoadMapThread loads and frees town
 * boundaries as a live MapPanel moves. The thread's results are polled because they arrive
 * asynchronously.
 */
import static org.junit.Assert.*;

import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;

/**
 * MapDataの読み込みと，LoadMapThreadによる行政界のロードと解放のテスト．
 */
public class MapDataTest {

	@Test
	public void readsASheetAndJoinsItsArcsIntoTowns() throws Exception {
		MapData d = new MapData("data", "07md623");
		// Panel coordinates of 07md623's frame, after the (Y, -X) swap.
		assertEquals(new Rectangle2D.Double(-32000, 79500, 2000, 1500), d.getBounds());
		assertFalse(d.hasGyousei());
		d.loadGyousei();
		Set labels = new HashSet();
		DrawablePolygon east = null;
		for ( Iterator i = d.getGyousei().iterator(); i.hasNext(); ) {
			DrawablePolygon p = (DrawablePolygon) i.next();
			labels.add(p.getLabel());
			if ( p.getLabel().equals("本町二丁目") ) {
				east = p;
			}
		}
		// Both towns of the sheet are present, each labelled with its name from tyome.atr.
		assertEquals(Set.of("本町一丁目", "本町二丁目"), labels);
		// 弧3を順向きに，弧1を逆向きに
		assertArrayEquals(new int[] {-31000, -30000, -30000, -31000, -31000, -31100, -31000},
				Arrays.copyOf(east.xpoints, east.npoints));
		assertArrayEquals(new int[] {81000, 81000, 79500, 79500, 79500, 80250, 81000},
				Arrays.copyOf(east.ypoints, east.npoints));
		// Panel position of the town's representative point, which is also where its label sits.
		assertEquals(-30500, east.getX(), 0);
		assertEquals(80250, east.getY(), 0);
		assertEquals(east.getLocation(), east.getLabelLocation());
		assertNotNull(east.getFillColor());
		assertNotNull(east.getFont());
	}

	@Test
	public void loadMapThreadLoadsNearSheetsAndFreesFarOnes() throws Exception {
		Map maps = new HashMap();
		MapPanel p = MapPanelTest.start(maps);
		// At zoom 0.1 the 600×400 view spans 6000 by 4000 units, enough to cover the 4000 by 1500
		// union of both sheets.
		p.zoom(0.1);
		p.moveToCenter();
		LoadMapThread t = new LoadMapThread(maps, p);
		t.setDaemon(true);
		t.start();
		// Both sheets loaded, with two towns each, gives four polygons.
		waitFor(() -> loaded(maps) == 2 && polygons(p.getData()) == 4);
		// 100000 pixels at zoom 0.1 shifts the view by 1,000,000 units, far from both sheets.
		MapPanelTest.drag(p, 0, 0, 100000, 0);
		waitFor(() -> loaded(maps) == 0 && polygons(p.getData()) == 0);
		// Only the two frames remain once the towns are freed.
		assertEquals(2, p.getData().size());
	}

	static int loaded(Map maps) {
		int n = 0;
		for ( Iterator i = maps.values().iterator(); i.hasNext(); ) {
			n += ((MapData) i.next()).hasGyousei() ? 1 : 0;
		}
		return n;
	}

	static int polygons(Collection data) {
		int n = 0;
		for ( Iterator i = data.iterator(); i.hasNext(); ) {
			n += (i.next() instanceof DrawablePolygon) ? 1 : 0;
		}
		return n;
	}

	static void waitFor(BooleanSupplier b) throws InterruptedException {
		// Polls up to 50 times at 100 ms (about 5 seconds), then checks once more so that a
		// timeout fails the test.
		for ( int i = 0; i < 50 && ! b.getAsBoolean(); i++ ) {
			Thread.sleep(100);
		}
		assertTrue(b.getAsBoolean());
	}
}
