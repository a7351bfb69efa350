package unnamed;

/**
 * RecordReader under the name a script op reads the shared settings through
 * (ReaderHolder.sharedReader); it adds nothing of its own.
 */
public class ReaderHolder extends RecordReader {
}
