// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a protobuf writer into a byte array of the
// message's computed size; writing past its end throws WriteException.
package ads2;

import java.nio.charset.StandardCharsets;

public final class ProtoWriter {
    private final byte[] buffer;
    private int position;

    public ProtoWriter(byte[] buffer) {
        this.buffer = buffer;
    }

    public static int computeStringSize(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeTagSize(field) + computeVarintSize(length) + length;
    }

    public static int computeMessageSize(int field, Message value) {
        int size = value.computeSize();
        return computeTagSize(field) + computeVarintSize(size) + size;
    }

    static int computeTagSize(int field) {
        return computeVarintSize(field << 3);
    }

    /** Varint size; a negative int32 is sign-extended to ten bytes. */
    static int computeVarintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public void writeString(int field, String value) throws WriteException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(field, 2);
        writeVarint(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeMessage(int field, Message value) throws WriteException {
        writeTag(field, 2);
        writeVarint(value.computeSize());
        value.writeTo(this);
    }

    public void writeInt32(int field, int value) throws WriteException {
        writeTag(field, 0);
        writeVarint(value);
    }

    void writeRawBytes(byte[] bytes) throws WriteException {
        if (bytes.length > buffer.length - position) {
            throw new WriteException("Out of space");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    private void writeTag(int field, int wireType) throws WriteException {
        writeVarint((field << 3) | wireType);
    }

    private void writeVarint(long value) throws WriteException {
        while (true) {
            if (position == buffer.length) {
                throw new WriteException("Out of space");
            }
            if ((value & ~0x7FL) == 0) {
                buffer[position++] = (byte) value;
                return;
            }
            buffer[position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
    }
}
