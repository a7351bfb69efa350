/*
 * Wraps a connected TCP socket as a byte stream. The constructor builds an InputBuffer and an
 * OutputBuffer over the socket's streams, and the read, write, available and pending methods
 * forward to them. The flush methods clear the reader and then flush the writer. Every close-style
 * method, and finalize, closes the writer, then the socket, then releases the reader, so the same
 * teardown runs whichever entry point is used.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public class SocketStream extends Cache {
    OutputBuffer writer;
    Socket socket;
    InputBuffer reader;

    @Override
    public void dispose() {
        // Teardown order is writer, socket, reader. An IOException from socket.close is ignored,
        // so the reader is still released.
        this.writer.closeOutput(-899546662);

        try {
            this.socket.close();
        } catch (IOException ignored) {
        }

        this.reader.release(-396873517);
    }

    @Override
    public void release() {
        // Same teardown as dispose.
        this.writer.closeOutput(-525620150);

        try {
            this.socket.close();
        } catch (IOException ignored) {
        }

        this.reader.release(-428118245);
    }

    @Override
    public int readByte(int param) throws IOException {
        try {
            return this.reader.readValue(-1796054686);
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahy.t(" + ')');
        }
    }

    @Override
    public int readBytes(byte[] buffer, int offset, int length, byte param) throws IOException {
        try {
            return this.reader.readInto(buffer, offset, length, (byte) 13);
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahy.x(" + ')');
        }
    }

    @Override
    public void writeBytes(byte[] buffer, int offset, int length, int param) throws IOException {
        try {
            this.writer.write(buffer, offset, length, 494874004);
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahy.p(" + ')');
        }
    }

    @Override
    public void flushStreams() {
        // The reader is cleared before the writer is flushed.
        this.reader.clear(279938750);
        this.writer.flush(-1966225525);
    }

    @Override
    public void flushPartial(int param) {
        try {
            this.reader.clear(1807824635);
            this.writer.flush(10738680);
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahy.b(" + ')');
        }
    }

    SocketStream(Socket socket, int bufferSize) throws IOException {
        this.socket = socket;
        // Reads on the socket's input stream throw SocketTimeoutException after 30000 ms without
        // data. TCP_NODELAY turns off Nagle's algorithm, so small writes are not held back for
        // batching.
        this.socket.setSoTimeout(30000);
        this.socket.setTcpNoDelay(true);
        // Both buffers get the same bufferSize.
        this.reader = new InputBuffer(this.socket.getInputStream(), bufferSize);
        this.writer = new OutputBuffer(this.socket.getOutputStream(), bufferSize);
    }

    void closeNow() {
        // Goes through shutdown, so a RuntimeException during teardown comes back wrapped with
        // shutdown's tag.
        this.shutdown((byte) -99);
    }

    @Override
    public boolean isAvailable(int value) throws IOException {
        // Forwards value to the reader's hasData check; hasPending does the same but wraps
        // RuntimeExceptions.
        return this.reader.hasData(value, 1459389738);
    }

    @Override
    public int available() throws IOException {
        return this.reader.available(-515739750);
    }

    @Override
    public int readUnsignedByte() throws IOException {
        return this.reader.readValue(493885485);
    }

    @Override
    protected void finalize() {
        try {
            // Runs the full teardown if the object is collected while still open. Closing a
            // java.net.Socket that is already closed has no effect.
            this.shutdown((byte) -94);
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahy.finalize(" + ')');
        }
    }

    @Override
    public int readBuffer(byte[] buffer, int offset, int length) throws IOException {
        // Every read variant forwards to reader.readInto and returns its count; they differ only
        // in the constant they pass.
        return this.reader.readInto(buffer, offset, length, (byte) 2);
    }

    @Override
    public int readBufferAlt(byte[] buffer, int offset, int length) throws IOException {
        return this.reader.readInto(buffer, offset, length, (byte) 44);
    }

    @Override
    public void writeBytesAlt(byte[] buffer, int offset, int length) throws IOException {
        this.writer.write(buffer, offset, length, -768816578);
    }

    @Override
    public void shutdown(byte param) {
        try {
            this.writer.closeOutput(-1716373834);

            try {
                this.socket.close();
            } catch (IOException ignored) {
            }

            this.reader.release(-1679936986);
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahy.s(" + ')');
        }
    }

    @Override
    public void writeBytesChecked(byte[] buffer, int offset, int length) throws IOException {
        this.writer.write(buffer, offset, length, 471406498);
    }

    @Override
    public int readSegment(byte[] buffer, int offset, int length) throws IOException {
        return this.reader.readInto(buffer, offset, length, (byte) 14);
    }

    @Override
    public void closeResources() {
        this.writer.closeOutput(-1772780958);

        try {
            this.socket.close();
        } catch (IOException ignored) {
        }

        this.reader.release(14284130);
    }

    @Override
    public void writeBytesSimple(byte[] buffer, int offset, int length) throws IOException {
        this.writer.write(buffer, offset, length, -1171904484);
    }

    @Override
    public void flushStreamsAlt() {
        this.reader.clear(899568167);
        this.writer.flush(305897676);
    }

    @Override
    public boolean hasPending(int value, int param) throws IOException {
        try {
            return this.reader.hasData(value, 1268825344);
        } catch (RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "ahy.a(" + ')');
        }
    }
}
