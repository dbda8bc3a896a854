package unnamed;

import android.util.JsonReader;

import kotlin.Unit;

import java.util.ArrayList;

/**
 * Kind 3 (TaggedAction kind 2): reads one programme of a channel's array in a JSON guide, as the
 * guide loader's programme reader does (TaskRunnable3's last kind): the programme takes the
 * channel id and is kept only with a positive start, an end after the start and a non-blank title.
 */
public final class EntryCollector implements kotlin.jvm.functions.Function0 {
    public final JsonReader reader;
    public final Channel2 channel;
    public final String key;
    public final ArrayList result;
    public final int kind;

    public EntryCollector(JsonReader reader, Channel2 channel, String key, ArrayList result, int kind) {
        this.reader = reader;
        this.channel = channel;
        this.key = key;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 3) {
            throw new IllegalStateException("kind " + this.kind);
        }
        EpgProgram program = new EpgProgram();
        program.separator = this.channel.id;
        try {
            JsonParser.readObject(this.reader, new SwitchFunction(program, this.reader, 18));
        } catch (Exception e) {
            Closeables.<RuntimeException>rethrow(e);
        }
        if (program.startTime > 0L && program.endTime > program.startTime && !StringUtils.isBlank(program.prefix)) {
            this.result.add(program);
        }
        return Unit.INSTANCE;
    }
}
