package unnamed;

/** Converts each element of a protobuf repeated field as it is read (the list adapter's converter). */
public interface ConverterMap<F, T> {
    T convert(F from);
}
