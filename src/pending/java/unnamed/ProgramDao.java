package unnamed;

/** Writes EPG programmes into the programme table. */
public interface ProgramDao {
    void insert(EpgProgram program);
}
