/*
 * Reads one map sheet's description file into a frame rectangle in panel coordinates. On demand it
 * also reads the sheet's boundary arcs, town polygons and town names into labelled, coloured
 * polygons. The constructor fixes dir, name and bounds; loadGyousei fills gyousei, freeGyousei
 * clears it, and hasGyousei reports which state holds. Every file is opened through reader,
 * relative to dir and decoded as Shift_JIS.
 */
import java.awt.Font;
import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 数値地図2500(空間データ基盤)の1図葉を意味するMapData.<br>
 *
 * dir/name/ から図葉記述ファイルを読み，図郭を保持する．
 * 行政界（町丁目のポリゴン）はloadGyouseiでロードし，freeGyouseiで解放する．<p>
 *
 * 座標(X, Y)（Xは北向き，Yは東向きのメートル）はパネル上の(Y, -X)に置く．
 */
public class MapData {

	/** 図葉名のフォント */
	private static final Font SHEET_FONT = new Font("Default", Font.PLAIN, 200);
	/** 町丁目名のフォント */
	private static final Font TYOME_FONT = new Font("Default", Font.PLAIN, 100);

	private String dir;
	private String name;
	private DrawableRectangle bounds;
	/**
	 * Raw collection of DrawablePolygon; null before loadGyousei succeeds and again after
	 * freeGyousei.
	 */
	private Collection gyousei;

	/**
	 * 図葉記述ファイル dir/name/name.txt を読む．
	 * @param dir 図葉のフォルダを置くフォルダ
	 * @param name 図葉名
	 * @throws IOException 読めないとき
	 */
	public MapData(String dir, String name) throws IOException {
		this.dir = dir;
		this.name = name;
		BufferedReader in = reader(name + "/" + name + ".txt");
		String line = in.readLine();
		// 5つの数値：座標系番号,X1,Y1,X2,Y2
		while ( ! line.matches(" *-?[\\d.]+( *, *-?[\\d.]+){4} *") ) {
			line = in.readLine();
		}
		in.close();
		String[] c = line.split(",");
		double x1 = Double.parseDouble(c[1].trim());
		double y1 = Double.parseDouble(c[2].trim());
		double x2 = Double.parseDouble(c[3].trim());
		double y2 = Double.parseDouble(c[4].trim());
		// The top edge is minus the largest X because panel y grows southward. For example, X from
		// -81000 to -79500 and Y from -32000 to -30000 give (-32000, 79500, 2000, 1500).
		bounds = new DrawableRectangle(Math.min(y1, y2), -Math.max(x1, x2),
				Math.abs(y2 - y1), Math.abs(x2 - x1));
		bounds.setFillColor(null);
		bounds.setLabel(name);
		bounds.setFont(SHEET_FONT);
		// The sheet name's baseline sits one font size (200 units) below the frame's top-left
		// corner, so the text falls inside the frame.
		bounds.setLabelLocation(new Point2D.Double(bounds.getX(),
				bounds.getY() + SHEET_FONT.getSize()));
	}

	/**
	 * 図郭を取得する．
	 * @return パネル座標での図郭
	 */
	public DrawableRectangle getBounds() {
		return bounds;
	}

	/**
	 * 行政界を取得する．
	 * @return 町丁目のDrawablePolygon．ロードされていなければnull
	 */
	public Collection getGyousei() {
		return gyousei;
	}

	/**
	 * 行政界がロードされているかどうか．
	 * @return ロードされていればtrue
	 */
	public boolean hasGyousei() {
		return gyousei != null;
	}

	/**
	 * 行政界を dir/name/gyousei/ からロードする．<br>
	 * gyousei.arcの弧をtyome.pgnの順と向きでつないで町丁目のポリゴンにし，
	 * tyome.atrの町丁目名をラベルにする．
	 * @throws IOException 読めないとき
	 */
	public void loadGyousei() throws IOException {
		String path = name + "/gyousei/";
		String line;
		String[] r;

		Map arcs = new HashMap();
		BufferedReader in = reader(path + "gyousei.arc");
		// The first line of each file is a header and is skipped.
		in.readLine();
		while ( (line = in.readLine()) != null ) {
			r = line.split(",");
			JoinableArc arc = new JoinableArc();
			// Field 3 is the number of point lines that follow; each point line is X,Y, stored as
			// (Y, -X) and truncated to int.
			for ( int n = Integer.parseInt(r[3].trim()); n > 0; n-- ) {
				String[] p = in.readLine().split(",");
				arc.addPoint((int) Double.parseDouble(p[1].trim()),
						(int) -Double.parseDouble(p[0].trim()));
			}
			// Arcs are keyed by field 2, the arc number that tyome.pgn refers to.
			arcs.put(Integer.valueOf(r[2].trim()), arc);
		}
		in.close();

		Map names = new HashMap();
		in = reader(path + "tyome.atr");
		in.readLine();
		while ( (line = in.readLine()) != null ) {
			r = line.split(",");
			// Town code (field 1) maps to town name (field 3), matched later against field 1 of
			// tyome.pgn.
			names.put(r[1].trim(), r[3].trim());
		}
		in.close();

		Collection polygons = new ArrayList();
		RandomColor color = new RandomColor();
		in = reader(path + "tyome.pgn");
		in.readLine();
		while ( (line = in.readLine()) != null ) {
			r = line.split(",");
			DrawablePolygon p = new DrawablePolygon();
			// Field 2 is the number of arc-number lines that follow for this town.
			for ( int n = Integer.parseInt(r[2].trim()); n > 0; n-- ) {
				// 負の弧番号は弧を逆向きにたどる
				int id = Integer.parseInt(in.readLine().trim());
				Polygon arc = (Polygon) arcs.get(Math.abs(id));
				for ( int i = 0; i < arc.npoints; i++ ) {
					// Shared endpoints are not merged. In the test sheet, arc 3 (4 points)
					// followed by arc -1 (3 points) gives 7 points, with (-31000, 79500) appearing
					// twice.
					int j = id > 0 ? i : arc.npoints - 1 - i;
					p.addPoint(arc.xpoints[j], arc.ypoints[j]);
				}
			}
			// Fields 3 and 4 are the town's representative X,Y, stored as (Y, -X), where the label
			// is also placed.
			p.setLocation(Double.parseDouble(r[4].trim()), -Double.parseDouble(r[3].trim()));
			p.setLabelLocation(p.getLocation());
			p.setLabel((String) names.get(r[1].trim()));
			// One RandomColor is used per load, and each town draws its own fill colour from it.
			p.setFillColor(color.getRandomColor());
			p.setPointSize(60.0);
			p.setFont(TYOME_FONT);
			polygons.add(p);
		}
		in.close();
		// Assigned only after all three files are read, so an IOException part-way leaves the
		// previous state unchanged.
		gyousei = polygons;
	}

	/**
	 * 行政界を解放する．
	 */
	public void freeGyousei() {
		gyousei = null;
	}

	/**
	 * dir の下のファイルをShift_JISで開く．
	 */
	private BufferedReader reader(String file) throws IOException {
		return new BufferedReader(new InputStreamReader(
				new FileInputStream(dir + "/" + file), "Shift_JIS"));
	}
}
