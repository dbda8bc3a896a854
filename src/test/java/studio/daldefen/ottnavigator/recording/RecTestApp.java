package studio.daldefen.ottnavigator.recording;

import studio.daldefen.ottnavigator.App;

/** The program's App base for the recording tests while the variant class (AppStd) waits in pending; unpaid. */
public class RecTestApp extends App {
    @Override public void setUp() {}
    @Override public void registerListeners() {}
    @Override public int[] getCodes() { return new int[0]; }
    @Override public String getTag() { return "rec"; }
}
