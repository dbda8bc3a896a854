/*
 * A grid item for the VOD screen. Its name is also what pendingKey is matched against in
 * ApplyResultTask and CategoryPanel.updateGroups.
 */
package unnamed;

import java.util.List;

import studio.daldefen.ottnavigator.recording.Recording;

/**
 * VOD 网格中一个「内容组」：多条录播归为一组，在网格中占一格。
 *
 * <p>按 [name] 标识；[recordings] 为该组的全部录播。
 * 相等与哈希只看 [name]（即 [equals]/[hashCode]）。</p>
 */
public final class RecordingGroup {
    public final String name;
    public final List<Recording> recordings;

    public RecordingGroup(String name, List<Recording> recordings) {
        this.name = name;
        this.recordings = recordings;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof RecordingGroup) && ObjectUtils.areEqual(((RecordingGroup) obj).name, this.name);
    }

    @Override
    public final int hashCode() {
        // Requires a non-null name, whereas equals uses areEqual.
        return this.name.hashCode();
    }
}
