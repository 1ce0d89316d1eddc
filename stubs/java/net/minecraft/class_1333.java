// Stand-in for Minecraft (not the real game): a mob's look control, keeping what it looks at.
package net.minecraft;

public class class_1333 {

    private class_1309 lookingAt;

    public void method_6226(class_1309 entity, float maxYawChange, float maxPitchChange) {
        lookingAt = entity;
    }
}
