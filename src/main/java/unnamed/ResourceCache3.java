package unnamed;

/**
 * The varbit loader under the name the var domain (SlotTable) and two script ops give it:
 * SceneBase itself, whose statics it shares.
 */
public class ResourceCache3 extends SceneBase {

	public ResourceCache3(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, java.util.Map sourceMap) {
		super(mode, language, archive, sourceMap);
	}
}
