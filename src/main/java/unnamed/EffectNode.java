package unnamed;

/**
 * The entry client.effectList keeps, under the key x << 16 | y, for the spot effect a zone update
 * places on that tile. The next update for the tile stops and unlinks it.
 */
public class EffectNode extends Node {

	final Player entity;

	EffectNode(Player entity) {
		this.entity = entity;
	}
}
