/*
 * Empty final class that declares no fields, constructors or methods.
 */
package studio.daldefen.ottnavigator.recording;

public final class SweepTask {}
