// Stand-in for Fabric API (not the real library): fired by the world stand-in when an entity leaves it.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

public final class ServerEntityEvents {

    public static final Event<Unload> ENTITY_UNLOAD =
            new Event<>(listeners -> (entity, world) -> listeners.forEach(l -> l.onUnload(entity, world)));

    @FunctionalInterface
    public interface Unload {
        void onUnload(class_1309 entity, class_3218 world);
    }
}
