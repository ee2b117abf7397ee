/*
 * Protocol-buffer message with eight optional fields, each null when absent. mergeFrom reads
 * tagged fields until the input ends, computeSize sums the encoded length of every non-null field,
 * and writeTo emits the same fields in field-number order. The three must agree on field numbers
 * and wire types, or the computed size will differ from the bytes written. Fields 6 to 8 accept
 * only values that pass EnumValues.check; rejected values are kept as unknown fields rather than
 * dropped.
 */
package ads2;

import api.EnumValues;

/**
 * Information about an ad request.
 */
public final class AdRequestProto extends ExtendableMessage<AdRequestProto> {

    /**
     * Field 1, a string; null means not present, and nothing is counted or written for it.
     */
    public String label = null;

    public RequestDetails details = null;

    public Integer sequence = null;

    public RequestExtras extras = null;

    public Integer priority = null;

    public Integer mode = null;

    public Integer level = null;

    public Integer limit = null;

    /**
     * unknownFields starts empty and cachedSize at -1, marking the size as not yet computed.
     */
    public AdRequestProto() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final Message mergeFrom(ProtoReader input) {
        while (true) {
            // A tag packs the field number and wire type as (field << 3) | type, so 10 is field 1
            // length-delimited (1 << 3 | 2) and 24 is field 3 varint (3 << 3 | 0).
            int tag = input.readTag();
            // Tag 0 signals the end of the input, and the message is returned with whatever fields
            // were read.
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.label = input.readString();
            } else if (tag == 18) {
                // An existing nested message is reused, so a second occurrence of field 2 merges
                // into the first instead of replacing it.
                if (this.details == null) {
                    this.details = new RequestDetails();
                }
                input.readMessage(this.details);
            } else if (tag == 24) {
                this.sequence = input.readInt32();
            } else if (tag == 34) {
                if (this.extras == null) {
                    this.extras = new RequestExtras();
                }
                input.readMessage(this.extras);
            } else if (tag == 40) {
                this.priority = input.readInt32();
            } else if (tag == 48) {
                // The position is saved before the varint is read so that, if EnumValues.check
                // throws, the reader can be rewound and the raw field stored as unknown; mode then
                // keeps its previous value.
                int position = input.getPosition();
                try {
                    int value = input.readInt32();
                    EnumValues.check(value);
                    this.mode = value;
                } catch (IllegalArgumentException e) {
                    // Invalid enum value: rewind and keep it as an unknown field.
                    input.rewindTo(position, input.lastTag);
                    storeUnknownField(input, tag);
                }
            } else if (tag == 56) {
                int position = input.getPosition();
                try {
                    int value = input.readInt32();
                    EnumValues.check(value);
                    this.level = value;
                } catch (IllegalArgumentException e) {
                    input.rewindTo(position, input.lastTag);
                    storeUnknownField(input, tag);
                }
            } else if (tag == 64) {
                int position = input.getPosition();
                try {
                    int value = input.readInt32();
                    EnumValues.check(value);
                    this.limit = value;
                } catch (IllegalArgumentException e) {
                    input.rewindTo(position, input.lastTag);
                    storeUnknownField(input, tag);
                }
            } else if (!storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final int computeSize() {
        // Counting starts from the superclass part, which writeTo emits after the eight known
        // fields.
        int size = super.computeSize();
        String label = this.label;
        if (label != null) {
            size += ProtoWriter.computeStringSize(1, label);
        }
        RequestDetails details = this.details;
        if (details != null) {
            size += ProtoWriter.computeMessageSize(2, details);
        }
        Integer sequence = this.sequence;
        if (sequence != null) {
            // addInt32Size takes the value, field number and running size and returns the new
            // running size, so its result replaces size rather than being added to it.
            size = SizeUtil.addInt32Size(sequence, 3, size);
        }
        RequestExtras extras = this.extras;
        if (extras != null) {
            size += ProtoWriter.computeMessageSize(4, extras);
        }
        Integer priority = this.priority;
        if (priority != null) {
            size = SizeUtil.addInt32Size(priority, 5, size);
        }
        Integer mode = this.mode;
        if (mode != null) {
            size = SizeUtil.addInt32Size(mode, 6, size);
        }
        Integer level = this.level;
        if (level != null) {
            size = SizeUtil.addInt32Size(level, 7, size);
        }
        Integer limit = this.limit;
        return limit != null ? SizeUtil.addInt32Size(limit, 8, size) : size;
    }

    @Override
    public final void writeTo(ProtoWriter output) throws WriteException {
        // Fields go out in ascending field number, each only when non-null, matching the cases
        // counted in computeSize.
        String label = this.label;
        if (label != null) {
            output.writeString(1, label);
        }
        RequestDetails details = this.details;
        if (details != null) {
            output.writeMessage(2, details);
        }
        Integer sequence = this.sequence;
        if (sequence != null) {
            output.writeInt32(3, sequence);
        }
        RequestExtras extras = this.extras;
        if (extras != null) {
            output.writeMessage(4, extras);
        }
        Integer priority = this.priority;
        if (priority != null) {
            output.writeInt32(5, priority);
        }
        Integer mode = this.mode;
        if (mode != null) {
            output.writeInt32(6, mode);
        }
        Integer level = this.level;
        if (level != null) {
            output.writeInt32(7, level);
        }
        Integer limit = this.limit;
        if (limit != null) {
            output.writeInt32(8, limit);
        }
        super.writeTo(output);
    }
}
