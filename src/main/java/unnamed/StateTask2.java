package unnamed;

/** The state task ClosureTask case 1 hands on to a KeyedTask of kind 2 (its creator is lost). */
public interface StateTask2 extends Function0 {
}
