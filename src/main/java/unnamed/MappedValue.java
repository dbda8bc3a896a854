package unnamed;

/** A value a mapper passes on unchanged (ActionDispatcher4.apply only casts to it). */
public interface MappedValue {
}
