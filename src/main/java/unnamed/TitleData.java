package unnamed;

/**
 * The title screen's data, built once in the loading stages over the title archive
 * (TitleStore.titleArchive). What the title screen reads from it is not in this part of the
 * program, so it only keeps the archive.
 */
public class TitleData {
	final ArchiveStore archive;

	TitleData(ArchiveStore archive) {
		this.archive = archive;
	}
}
