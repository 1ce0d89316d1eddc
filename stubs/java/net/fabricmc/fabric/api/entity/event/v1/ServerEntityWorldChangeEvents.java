// Stand-in for Fabric API (not the real library): fired by the server stand-in when an entity changes world.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

public final class ServerEntityWorldChangeEvents {

    public static final Event<AfterEntityChange> AFTER_ENTITY_CHANGE_WORLD =
            new Event<>(listeners -> (original, moved, origin, destination) ->
                    listeners.forEach(l -> l.afterChangeWorld(original, moved, origin, destination)));

    @FunctionalInterface
    public interface AfterEntityChange {
        void afterChangeWorld(class_1309 originalEntity, class_1309 newEntity, class_3218 origin, class_3218 destination);
    }
}
