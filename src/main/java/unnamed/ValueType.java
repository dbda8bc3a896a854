package unnamed;

import org.msgpack.core.MessageFormat;

/** The msgpack format of the next value (as org.msgpack.core.MessageFormat), with the kind of value it holds. */
public enum ValueType {
    POSFIXINT,
    FIXMAP,
    FIXARRAY,
    FIXSTR,
    NIL,
    NEVER_USED,
    BOOLEAN,
    BIN8,
    BIN16,
    BIN32,
    EXT8,
    EXT16,
    EXT32,
    FLOAT32,
    FLOAT64,
    UINT8,
    UINT16,
    UINT32,
    UINT64,
    INT8,
    INT16,
    INT32,
    INT64,
    FIXEXT1,
    FIXEXT2,
    FIXEXT4,
    FIXEXT8,
    FIXEXT16,
    STR8,
    STR16,
    STR32,
    ARRAY16,
    ARRAY32,
    MAP16,
    MAP32,
    NEGFIXINT;

    /** The kind of value; null for NEVER_USED, which holds none. */
    public final org.msgpack.value.ValueType kind;

    ValueType() {
        MessageFormat format = MessageFormat.valueOf(name());
        this.kind = format == MessageFormat.NEVER_USED ? null : format.getValueType();
    }

    public static ValueType of(MessageFormat format) {
        return format == null ? null : valueOf(format.name());
    }
}
