// Stand-in for Minecraft (not the real game): the kinds of entity that can be summoned, each with plain stand-in
// values for health, attack damage and the distance it covers in a tick at speed 1.
package net.minecraft;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiFunction;

public final class class_1299<T extends class_1429> {

    private static final Map<String, class_1299<?>> TYPES = Map.of(
            "wolf", new class_1299<>("wolf", class_1493::new, 8, 4, 0.3),
            "sheep", new class_1299<>("sheep", class_1472::new, 8, 0, 0.23),
            "rabbit", new class_1299<>("rabbit", class_1463::new, 3, 0, 0.3),
            "chicken", new class_1299<>("chicken", class_1428::new, 4, 0, 0.2),
            "fox", new class_1299<>("fox", class_4019::new, 10, 2, 0.3));

    final String name;
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    final float maxHealth;
    final float attackDamage;
    final double step;

    private class_1299(String name, BiFunction<class_1299<T>, class_1937, T> factory, float maxHealth,
                       float attackDamage, double step) {
        this.name = name;
        this.factory = factory;
        this.maxHealth = maxHealth;
        this.attackDamage = attackDamage;
        this.step = step;
    }

    /** The type names; the entity classes are loaded, and so mixed in, when the types are made, at the server's start. */
    public static Set<String> names() {
        return new TreeSet<>(TYPES.keySet());
    }

    public static class_1299<?> byName(String name) {
        class_1299<?> type = TYPES.get(name);
        if (type == null) throw new IllegalArgumentException("unknown entity type " + name);
        return type;
    }

    public T create(class_1937 world) {
        return factory.apply(this, world);
    }
}
