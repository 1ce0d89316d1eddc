// Stand-in for Minecraft (not the real game): a kind of fluid, told apart by identity.
package net.minecraft;

public class class_3611 {
}
