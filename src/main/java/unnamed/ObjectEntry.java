package unnamed;

/**
 * A sound placed in the scene, with the playbacks (at most two) that play it: listA holds those
 * of the scene's objects, listB and listC the others. Clearing the scene closes each playback
 * and unlinks its entry.
 */
public class ObjectEntry extends Node {
	static EventQueue3 listA = new EventQueue3();
	static EventQueue3 listB = new EventQueue3();
	static EventQueue3 listC = new EventQueue3();

	MovementController widgetA;
	MovementController widgetB;
}
