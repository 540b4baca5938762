import java.util.EventObject;

/**
 * ShapePanelの表示位置や縮尺の変化を表すMapEvent.<br>
 *
 * MapListenerに渡される．
 */
public class MapEvent extends EventObject {

	/**
	 * @param source イベントを発生させたオブジェクト
	 */
	public MapEvent(Object source) {
		// Carries only its source. Listeners read position and zoom from the panel.
		super(source);
	}
}
