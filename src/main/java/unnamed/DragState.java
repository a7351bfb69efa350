package unnamed;

/**
 * State of a widget drag. dragY is the y offset within the widget a drag started at, beside
 * FilterControl.dragX; encoded: written as y * -38756201, read as dragY * -2048073945. While
 * locked, no new drag starts (ItemHandler).
 */
public class DragState {
	static boolean locked;
	static int dragY;
}
