package unnamed;

import java.util.logging.Logger;

/** Writes protobuf wire data (as protobuf's CodedOutputStream): the shared logger and the writer it is wrapped in. */
public abstract class ProtoOutput {
    public static final Logger logger = Logger.getLogger(ProtoOutput.class.getName());

    /** The schema writer over this output, once one is made (ProtoWriter sets it). */
    public ProtoWriter writer;
}
