package unnamed;

/**
 * A camera effect decoded with its toggle switched on (ToggleState2.ON) (EffectFactory.createForTypeA..D).
 * Nothing in this part of the program creates one; the effect's encoding and its drawing are not
 * in this part of the program, so it is made as EffectOff is, each of whose members throws, naming
 * what is missing.
 */
public class EffectOn extends EffectOff {

	EffectOn(int priority, ByteBuffer2 buf) {
		super(priority, buf);
	}
}
