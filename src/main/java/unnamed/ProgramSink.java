package unnamed;

import java.util.List;

/** Takes the programmes a guide load reads, one at a time or as a channel's whole list. */
public interface ProgramSink {
    /** One programme, with the type code of its channel's group (0 for none). */
    void add(EpgProgram program, int groupType);

    /** All programmes read for a channel. */
    void put(Channel2 channel, List programs);
}
