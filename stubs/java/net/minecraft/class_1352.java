// Stand-in for Minecraft (not the real game): a goal a mob's goal selector runs.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {

    /** Whether the goal can start now. */
    public abstract boolean method_6264();

    /** Whether the running goal goes on. */
    public abstract boolean method_6266();

    public abstract void method_6269();

    public abstract void method_6268();

    public abstract void method_6270();

    /** Names the controls the goal takes; the stand-in's selector runs every goal and does not share them out. */
    protected void method_6265(EnumSet<class_4134> controls) {
    }

    public enum class_4134 {
        field_18405,
        field_18406
    }
}
