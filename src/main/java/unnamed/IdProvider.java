package unnamed;

/**
 * Something with an int id, such as a constant of a kind table, found by id through
 * DefinitionLoader.findById. The no-argument forms are the names the implementing classes give the
 * same id.
 */
public interface IdProvider {

	int getId(int check);

	default int getId() {
		return this.getId(0);
	}

	default int getPosition() {
		return this.getId(0);
	}

	default int getKey() {
		return this.getId(0);
	}

	default int getIndex() {
		return this.getId(0);
	}

	default int getCode() {
		return this.getId(0);
	}

	default int getCodeAlt() {
		return this.getId(0);
	}

	default int id() {
		return this.getId(0);
	}

	default int idValue() {
		return this.getId(0);
	}

	default int getIdAlt() {
		return this.getId(0);
	}

	default int getOrdinal() {
		return this.getId(0);
	}

	default int getPriority() {
		return this.getId(0);
	}
}
