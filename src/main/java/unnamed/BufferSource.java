package unnamed;

/**
 * A source of frame buffers, which FrameSource2 extends with its seven getters. Nothing in this
 * part of the program reaches a source through this type, so it names no method.
 */
public interface BufferSource {
}
