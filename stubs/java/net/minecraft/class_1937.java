// Stand-in for Minecraft (not the real game): a world holding entities and water blocks, with a time of day and a
// random source seeded per world. An entity that leaves it fires Fabric API's ENTITY_UNLOAD, as Fabric API does.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

public abstract class class_1937 implements class_1924 {

    private final List<class_1309> entities = new ArrayList<>();
    private final Set<class_2338> water = new HashSet<>();
    final class_5819 random;
    private final int bottomY;
    private final int topY;
    private long timeOfDay;

    protected class_1937(long seed, int bottomY, int topY) {
        this.random = new class_5819(seed);
        this.bottomY = bottomY;
        this.topY = topY;
    }

    @Override
    public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1309 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void setTimeOfDay(long time) {
        timeOfDay = time;
    }

    public class_3610 method_8316(class_2338 pos) {
        return new class_3610(water.contains(pos) ? class_3612.field_15910 : class_3612.field_15906);
    }

    public void setWater(class_2338 pos) {
        water.add(pos);
    }

    public int method_31607() {
        return bottomY;
    }

    public int method_31600() {
        return topY;
    }

    public void add(class_1309 entity) {
        entities.add(entity);
    }

    /** Takes the entity out of this world, for whatever reason it leaves. */
    public void remove(class_1309 entity) {
        entity.removed = true;
        if (entities.remove(entity)) {
            ServerEntityEvents.ENTITY_UNLOAD.invoker().onUnload(entity, (class_3218) this);
        }
    }

    /** Time moves on by one; each living entity ticks, then the dead leave. */
    public void tick() {
        timeOfDay++;
        for (class_1309 entity : new ArrayList<>(entities)) {
            if (entity.method_5805()) entity.tick();
        }
        for (class_1309 entity : new ArrayList<>(entities)) {
            if (!entity.method_5805()) remove(entity);
        }
    }
}
