// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the request details submessage; its fields are not known here, so it
// keeps them all as unknown fields and writes them back unchanged.
package ads2;

public final class RequestDetails extends ExtendableMessage<RequestDetails> {
    @Override
    public Message mergeFrom(ProtoReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
