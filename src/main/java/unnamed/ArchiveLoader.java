package unnamed;

/**
 * One of the request records at the head of a scene file (ArchiveLoader2.loadDefinitions and
 * ParamTable.loadArchive read them, one unsigned byte giving their count, into
 * ArchiveLoader2.requestQueue). Their layout is not in this part of the program.
 */
public class ArchiveLoader extends CalendarSync {

	ArchiveLoader(ByteBuffer2 stream) {
		throw new UnsupportedOperationException("the scene file's request records are not in this part of the program");
	}
}
