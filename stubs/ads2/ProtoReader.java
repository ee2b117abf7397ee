// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a protobuf reader over a byte array
// (varints, length-delimited fields, nested messages). Malformed input throws IllegalStateException.
package ads2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class ProtoReader {
    private final byte[] buffer;
    private int position;
    private int limit;
    public int lastTag;

    public ProtoReader(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** Reads the next tag, or returns 0 at the end of the message. */
    public int readTag() {
        lastTag = position >= limit ? 0 : readRawVarint32();
        return lastTag;
    }

    public String readString() {
        int length = readLength();
        String value = new String(buffer, position, length, StandardCharsets.UTF_8);
        position += length;
        return value;
    }

    public int readInt32() {
        return (int) readRawVarint64();
    }

    public void readMessage(Message message) {
        int length = readLength();
        int outerLimit = limit;
        limit = position + length;
        message.mergeFrom(this);
        if (position != limit) {
            throw new IllegalStateException("Malformed nested message");
        }
        limit = outerLimit;
    }

    public int getPosition() {
        return position;
    }

    public void rewindTo(int position, int tag) {
        this.position = position;
        this.lastTag = tag;
    }

    /** Skips the value of a field whose tag was read; false for an end-group tag. */
    boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readLength());
                return true;
            case 5:
                skip(4);
                return true;
            case 4:
                return false;
            default:
                throw new IllegalStateException("Unsupported wire type in tag " + tag);
        }
    }

    void copyTo(ByteArrayOutputStream out, int start) {
        out.write(buffer, start, position - start);
    }

    private int readLength() {
        int length = readRawVarint32();
        if (length < 0 || length > limit - position) {
            throw new IllegalStateException("Truncated message");
        }
        return length;
    }

    private void skip(int count) {
        if (count > limit - position) {
            throw new IllegalStateException("Truncated message");
        }
        position += count;
    }

    private int readRawVarint32() {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= limit) {
                throw new IllegalStateException("Truncated message");
            }
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException("Malformed varint");
    }
}
