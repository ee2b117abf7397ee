// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a message that keeps the fields it does not
// know as raw bytes (tag and value) and writes them back last.
package ads2;

import java.io.ByteArrayOutputStream;

public abstract class ExtendableMessage<M extends ExtendableMessage<M>> extends Message {
    public ByteArrayOutputStream unknownFields;
    public int cachedSize = -1;

    /** Keeps the field whose tag was just read; false for an end-group tag, which ends the message. */
    public boolean storeUnknownField(ProtoReader input, int tag) {
        int start = input.getPosition();
        if (!input.skipField(tag)) {
            return false;
        }
        if (unknownFields == null) {
            unknownFields = new ByteArrayOutputStream();
        }
        for (int v = tag; ; v >>>= 7) {
            if ((v & ~0x7F) == 0) {
                unknownFields.write(v);
                break;
            }
            unknownFields.write((v & 0x7F) | 0x80);
        }
        input.copyTo(unknownFields, start);
        return true;
    }

    @Override
    public int computeSize() {
        return unknownFields == null ? 0 : unknownFields.size();
    }

    @Override
    public void writeTo(ProtoWriter output) throws WriteException {
        if (unknownFields != null) {
            output.writeRawBytes(unknownFields.toByteArray());
        }
    }
}
