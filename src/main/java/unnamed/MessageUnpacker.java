package unnamed;

import org.msgpack.core.MessagePack;
import org.msgpack.core.buffer.MessageBufferInput;

/**
 * The served msgpack unpacker read through UnpackerOptions, the copy's unpacker configuration: its
 * fields stand in the library's UnpackerConfig order (string as binary, binary as string, malformed
 * and unmappable string actions, string size limit, buffer size, string decoder buffer size) with
 * the same defaults.
 */
public class MessageUnpacker extends org.msgpack.core.MessageUnpacker {
    public MessageUnpacker(MessageBufferInput in, UnpackerOptions options) {
        super(in, new MessagePack.UnpackerConfig()
                .withAllowReadingStringAsBinary(options.ignoreBom)
                .withAllowReadingBinaryAsString(options.allowPartial)
                .withActionOnMalformedString(options.malformedAction)
                .withActionOnUnmappableString(options.unmappableAction)
                .withStringSizeLimit(options.maxStringSize)
                .withBufferSize(options.bufferSize)
                .withStringDecoderBufferSize(options.stringBufferSize));
    }
}
