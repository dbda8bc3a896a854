/*
 * Key listener for a VOD screen that turns Android key events into menu and category actions. Mode
 * 0 works on the screen's dirAdapter list and any other mode on its itemList. Only key-down events
 * act, and the repeat count sets their role: a first press (count 0) handles the menu key and the
 * digit keys, the first auto-repeat (count 1) acts as a long press, and later repeats are
 * swallowed except for vertical navigation. Returning true consumes the event; false leaves it to
 * the view.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

public final class KeyHandler3 implements View.OnKeyListener {
    public final int mode;
    public final VodScreen target;

    public KeyHandler3(VodScreen target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (this.mode) {
            case 0:
                // Action 0 is KeyEvent.ACTION_DOWN, so key-up events are never consumed in this
                // mode.
                if (event.getAction() == 0) {
                    // Once a key is held past its first repeat, every key except the vertical ones
                    // is swallowed, so a held confirm key cannot reopen the menu while held up or
                    // down keeps scrolling.
                    if (event.getRepeatCount() >= 2) {
                        if (!KeyCodeSets.verticalKeys.contains(keyCode)) {
                            return true;
                        }
                        return false;
                    } else if (event.getRepeatCount() == 1) {
                        if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                            DpadListController<ChapterNode> dpadListController = this.target.dirAdapter;
                            if (dpadListController != null) {
                                ChapterNode selectedDir = (ChapterNode) dpadListController.getSelectedItem();
                                if (selectedDir != null) {
                                    this.target.showMenu(selectedDir);
                                }
                            }
                            return true;
                        }
                        return false;
                    } else if (keyCode == 82) {
                        DpadListController<ChapterNode> dpadListController2 = this.target.dirAdapter;
                        if (dpadListController2 != null) {
                            ChapterNode selectedDir2 = (ChapterNode) dpadListController2.getSelectedItem();
                            if (selectedDir2 != null) {
                                this.target.showMenu(selectedDir2);
                            }
                        }
                        return true;
                    } else {
                        // Codes 7 through 16 are KEYCODE_0 to KEYCODE_9, so digit presses are
                        // consumed and every other first press passes through; for example 12
                        // (KEYCODE_5) returns true and 19 returns false.
                        if (7 > keyCode) {
                            return false;
                        }
                        if (17 > keyCode) {
                            return true;
                        }
                        return false;
                    }
                }
                return false;
            default:
                // Cancelled events are ignored before any other check.
                if (event.isCanceled()) {
                    return false;
                }
                if (event.getAction() == 0) {
                    // On the second and later repeats every key except 19 and 20 (DPAD up and
                    // down) is consumed; those two reach the final return false, so the list keeps
                    // scrolling.
                    if (event.getRepeatCount() >= 2) {
                        if (keyCode != 19 && keyCode != 20) {
                            return true;
                        }
                    } else {
                        if (event.getRepeatCount() != 1) {
                            // On a first press, confirm keys and DPAD left/right (21/22) start
                            // tracking so the framework can follow them as long presses; the event
                            // itself still returns false.
                            if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                                event.startTracking();
                            } else if (keyCode == 21 || keyCode == 22) {
                                event.startTracking();
                            } else if (keyCode == 82) {
                                VodScreen vodScreen = this.target;
                                DpadListController<ChapterNode> dpadListController3 = vodScreen.itemList;
                                if (dpadListController3 == null) {
                                    dpadListController3 = null;
                                }
                                ChapterNode selectedNode = (ChapterNode) dpadListController3.getSelectedItem();
                                if (selectedNode != null) {
                                    vodScreen.showMenu(selectedNode);
                                }
                                return true;
                            } else {
                                // Digit keys 7 to 16 are consumed; every other first press is left
                                // to the view.
                                if (7 <= keyCode) {
                                    if (17 > keyCode) {
                                        return true;
                                    }
                                }
                                return false;
                            }
                        } else if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                            VodScreen vodScreen2 = this.target;
                            DpadListController<ChapterNode> dpadListController4 = vodScreen2.itemList;
                            if (dpadListController4 == null) {
                                dpadListController4 = null;
                            }
                            ChapterNode selectedNode2 = (ChapterNode) dpadListController4.getSelectedItem();
                            if (selectedNode2 != null) {
                                vodScreen2.showMenu(selectedNode2);
                            }
                            return true;
                        } else if (keyCode == 21 || keyCode == 22) {
                            ChapterNode currentDir = this.target.currentCategory;
                            if (currentDir != null) {
                                DialogBuilder builder = new DialogBuilder(2, null, currentDir.metadata.prefix, true);
                                DialogBuilder.setSubtitle(builder, currentDir.getPath(), null, 2);
                                SnapshotIterator it = (SnapshotIterator) currentDir.getChildren().iterator();
                                ArrayList arrayList = new ArrayList();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    ChapterNode next = (ChapterNode) it.next();
                                    // Children that have sub-entries are always listed; a leaf is
                                    // kept only if its kind is enabled or is Group or
                                    // DeferredGroup, so a disabled leaf of any other kind is
                                    // skipped.
                                    if (next.getChildCount() <= 0) {
                                        EntryKind entryType = next.kind;
                                        if (!entryType.enabled && entryType != EntryKind.Group && entryType != EntryKind.DeferredGroup) {
                                            continue;
                                        }
                                    }
                                    arrayList.add(next);
                                }
                                // The kept entries are sorted with SortComparator6(5). The entry
                                // equal to the current category is marked in its item, and
                                // choosing any entry runs ActionRunnable2 for it.
                                Iterable<ChapterNode> sortedChildren = (Iterable<ChapterNode>) CollectionUtils.sortWith(arrayList, new SortComparator6(5));
                                for (ChapterNode dir : sortedChildren) {
                                    DialogBuilder.addItem(builder, dir.metadata.prefix, null, null, false, false, null, null, null, null, null, null, dir.equals(this.target.currentCategory), null, null, false, null, null, null, new ActionRunnable2(this.target, dir, 0), 522238);
                                }
                                builder.show(this.target.getActivity());
                            }
                        }
                    }
                }
                return false;
        }
    }
}
