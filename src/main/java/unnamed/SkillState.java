package unnamed;

/** Transform under the name several callers reach its mode by (the same field, read * 1225671807). */
public class SkillState extends Transform {
	SkillState() {
		super(0);
	}
}
