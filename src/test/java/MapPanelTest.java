/*
 * Drives MapPanel through synthetic resize, drag and wheel events and checks the resulting visible
 * area, zoom and listener calls. start loads every sheet under data/, sizes the panel to 600×400,
 * sets zoom 0.005 and centres the view. Most tests begin from that state.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * MapPanelとShapePanelの表示位置，縮尺，MapListenerのテスト．
 */
public class MapPanelTest {

	/** data/ の2図葉を合わせた範囲（パネル座標） */
	static final Rectangle2D SHEETS = new Rectangle2D.Double(-32000, 79500, 4000, 1500);

	/**
	 * Mainと同じ手順で data/ の全図葉をMapPanelに渡す．
	 */
	static MapPanel start(Map maps) throws Exception {
		// File.list gives no fixed order, but maps is keyed by name, so the order does not matter.
		String[] names = new File("data").list();
		for ( int i = 0; i < names.length; i++ ) {
			maps.put(names[i], new MapData("data", names[i]));
		}
		MapPanel p = new MapPanel();
		// Sized before the zoom is set, so the resize does not change the 0.005 set next.
		resize(p, 600, 400);
		p.setMapData(maps);
		p.zoom(0.005);
		p.moveToCenter();
		return p;
	}

	/** パネルの大きさを変え，そのリサイズイベントが処理されるまで待つ． */
	static void resize(MapPanel p, int w, int h) throws Exception {
		p.setSize(w, h);
		// invokeAndWait with an empty task returns only after the event thread has handled the
		// events queued before it, including the resize.
		SwingUtilities.invokeAndWait(() -> {});
	}

	static void drag(MapPanel p, int x0, int y0, int x1, int y1) {
		// Only press and drag are sent; the 30-pixel drags below are measured between these two
		// positions.
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, 0,
				MouseEvent.BUTTON1_DOWN_MASK, x0, y0, 1, false, MouseEvent.BUTTON1));
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_DRAGGED, 0,
				MouseEvent.BUTTON1_DOWN_MASK, x1, y1, 0, false, MouseEvent.BUTTON1));
	}

	static void wheel(MapPanel p, int x, int y, int rotation) {
		// The last argument is the wheel rotation; the tests pass 2 and -1.
		p.dispatchEvent(new MouseWheelEvent(p, MouseEvent.MOUSE_WHEEL, 0, 0, x, y,
				0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, rotation));
	}

	@Test
	public void startShowsBothSheetsInTheMiddle() throws Exception {
		Map maps = new HashMap();
		MapPanel p = start(maps);
		assertEquals(2, maps.size());
		assertEquals(0.005, p.getZoom(), 1e-12);
		Rectangle2D v = p.getVisibleArea();
		Rectangle2D s = ((MapData) maps.get("07md623")).getBounds()
				.createUnion(((MapData) maps.get("07md624")).getBounds());
		assertEquals(SHEETS, s);
		assertTrue(v.contains(s));
		// The tolerance 1/zoom is 200 units, that is, one pixel.
		assertEquals(s.getCenterX(), v.getCenterX(), 1 / p.getZoom());
		assertEquals(s.getCenterY(), v.getCenterY(), 1 / p.getZoom());
		assertTrue(p.getData().contains(((MapData) maps.get("07md623")).getBounds()));
		assertTrue(p.getData().contains(((MapData) maps.get("07md624")).getBounds()));
	}

	@Test
	public void dragMovesTheView() throws Exception {
		MapPanel p = start(new HashMap());
		Rectangle2D before = p.getVisibleArea();
		drag(p, 100, 100, 130, 80);
		Rectangle2D after = p.getVisibleArea();
		// Dragging 30 pixels right and 20 up moves the visible area 6000 units left and 4000 units
		// down the panel's y axis.
		assertEquals(before.getX() - 30 / p.getZoom(), after.getX(), 1e-6);
		assertEquals(before.getY() + 20 / p.getZoom(), after.getY(), 1e-6);
		assertEquals(0.005, p.getZoom(), 1e-12);
	}

	@Test
	public void wheelZoomsAroundThePointer() throws Exception {
		MapPanel p = start(new HashMap());
		Point2D pointer = new Point2D.Double(150, 120);
		Point2D before = p.toVirtualLocation(pointer);
		wheel(p, 150, 120, 2);
		// Two wheel notches give a zoom factor of 1.1. The virtual point under the pointer must
		// stay put, which is the zoom-around-pointer rule.
		assertEquals(0.005 * 1.1, p.getZoom(), 1e-12);
		assertEquals(before.getX(), p.toVirtualLocation(pointer).getX(), 1e-6);
		assertEquals(before.getY(), p.toVirtualLocation(pointer).getY(), 1e-6);
	}

	@Test
	public void resizeKeepsTheSheetsInView() throws Exception {
		MapPanel p = start(new HashMap());
		resize(p, 800, 400);
		// Going from 600×400 to 800×400 multiplies the area by 4/3, and the zoom scales by its
		// square root.
		assertEquals(0.005 * Math.sqrt(4.0 / 3), p.getZoom(), 1e-12);
		assertTrue(p.getVisibleArea().contains(SHEETS));
		resize(p, 300, 300);
		assertTrue(p.getVisibleArea().contains(SHEETS));
	}

	@Test
	public void resizeFromOrToNoSizeKeepsTheZoom() throws Exception {
		MapPanel p = new MapPanel();
		p.zoom(0.005);
		resize(p, 600, 400);
		assertEquals(0.005, p.getZoom(), 1e-12);
		// A zero width in between must not change the zoom on the way down or on the way back.
		resize(p, 0, 400);
		resize(p, 600, 400);
		assertEquals(0.005, p.getZoom(), 1e-12);
	}

	@Test
	public void sortedShapesKeepEachShapeAtTheSamePlace() {
		TreeSet shapes = new TreeSet();
		shapes.add(new DrawablePoint(1, 2));
		shapes.add(new DrawablePoint(1, 2));
		shapes.add(new DrawableRectangle(1, 2, 3, 4));
		shapes.add(new DrawableRectangle(1, 2, 3, 4));
		// TreeSet keeps only elements whose compareTo is nonzero, so four entries mean
		// identical-looking shapes still compare as distinct.
		assertEquals(4, shapes.size());
	}

	@Test
	public void listenerHearsDragWheelResizeAndSetData() throws Exception {
		MapPanel p = start(new HashMap());
		final List heard = new ArrayList();
		p.addMapListener(new MapListener() {
			public void mapMoved(MapEvent e) {
				heard.add("moved");
			}
			public void mapZoomChanged(MapEvent e) {
				heard.add("zoom");
			}
		});
		drag(p, 10, 10, 20, 20);
		wheel(p, 10, 10, -1);
		resize(p, 500, 500);
		p.setData(p.getData());
		// Drag gives mapMoved, while wheel, resize and setData each give one mapZoomChanged, in
		// the order they happen.
		assertEquals(List.of("moved", "zoom", "zoom", "zoom"), heard);
	}
}
