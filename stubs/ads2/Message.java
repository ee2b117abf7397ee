// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the base of protobuf-nano messages.
package ads2;

public abstract class Message {
    public abstract Message mergeFrom(ProtoReader input);

    public abstract int computeSize();

    public abstract void writeTo(ProtoWriter output) throws WriteException;
}
