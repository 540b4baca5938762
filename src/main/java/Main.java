/*
 * Starts the map viewer: shows the frame, registers one MapData per entry of the data directory
 * under its lowercased name, gives them to the panel at zoom 0.005, then starts the background
 * loader.
 */
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Main {

	private static MapFrame frame;
	private static Map maps;

	public static void main(String[] args) throws Exception {
		maps = new HashMap();

		frame = new MapFrame();
		frame.show();

		MapPanel sp = (MapPanel) frame.shapePanel;

		System.out.println("Loading map infomation...");
		String mapDir = "data";
		String[] mapNames = new File(mapDir).list();
		for ( int i = 0; i < mapNames.length; i++ ) {
			String key = mapNames[i].toLowerCase();
			maps.put(key, new MapData(mapDir,key));
		}
		System.out.println("Map information loading finished.");

		sp.setMapData(maps);
		sp.zoom(0.005);
		sp.moveToCenter();
		sp.repaint();

		new LoadMapThread(maps, sp).start();
	}
}
