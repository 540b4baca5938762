import java.util.EventListener;

/**
 * ShapePanelの表示位置や縮尺の変化を受け取るMapListener.<br>
 *
 * ShapePanelのaddMapListenerで登録する．
 */
public interface MapListener extends EventListener {

	/**
	 * ドラッグで表示位置が動いたときに呼ばれる．
	 * @param e イベント
	 */
	public void mapMoved(MapEvent e);

	/**
	 * ホイール，リサイズ，データ設定で縮尺が変わったときに呼ばれる．
	 * @param e イベント
	 */
	public void mapZoomChanged(MapEvent e);
}
