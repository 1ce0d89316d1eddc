// Stand-in for Minecraft's dedicated server (not the real game): an overworld and a second world, ticked in turn,
// firing Fabric API's END_SERVER_TICK after each tick as Fabric API does, and a console reading an operator's
// commands, one a line.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Runs the two stub worlds from typed console commands: each tick runs both worlds in list order
 * and then fires END_SERVER_TICK, while the move and unload commands find an entity by id across
 * both worlds.
 */
public class MinecraftServer {

    private static final String HELP = "commands: summon <" + String.join("|", class_1299.names())
            + "> <x> <y> <z> [baby] [tamed] [love] [age=N] [world=NAME] | water <x> <y> <z> [world=NAME] | time <N> "
            + "| tick <N> | list | move <id> | unload <id> | stop";
    private static final class_238 EVERYWHERE = new class_238(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY,
            Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

    private final List<class_3218> worlds = List.of(new class_3218("overworld", -64, 320), new class_3218("the_nether", 0, 256));

    /**
     * Holds only an overworld and a nether, whereas the real server by default also holds the end.
     */
    public Iterable<class_3218> method_3738() {
        return worlds;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            worlds.forEach(class_3218::tick);
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        }
    }

    /** Runs the commands read from the console until "stop" or the end of input. */
    public void runConsole(BufferedReader console) throws IOException {
        System.out.println("Server started; " + HELP);
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                if (!line.isBlank()) execute(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage() + "; " + HELP);
            }
        }
        System.out.println("Server stopped.");
    }

    public void execute(String command) {
        String[] words = command.split("\\s+", 2);
        String args = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "summon" -> System.out.println("Summoned " + summon(args));
            case "water" -> {
                String[] a = args.split("\\s+");
                class_2338 pos = class_2338.method_49638(new class_243(Double.parseDouble(a[0]),
                        Double.parseDouble(a[1]), Double.parseDouble(a[2])));
                world(a.length > 3 ? a[3].substring("world=".length()) : "overworld").setWater(pos);
            }
            case "time" -> worlds.forEach(world -> world.setTimeOfDay(Long.parseLong(args)));
            case "tick" -> tick(Integer.parseInt(args));
            case "list" -> worlds.forEach(world ->
                    world.method_8390(class_1429.class, EVERYWHERE, e -> true).forEach(System.out::println));
            case "move" -> {
                class_1429 entity = entity(Integer.parseInt(args));
                class_3218 origin = (class_3218) entity.method_37908();
                class_3218 destination = worlds.get(origin == worlds.get(0) ? 1 : 0);
                class_1309 moved = entity.changeWorld(destination);
                // The event is fired here by hand, once the move is done, and is given both the
                // old entity and the returned one, then the origin and destination worlds.
                ServerEntityWorldChangeEvents.AFTER_ENTITY_CHANGE_WORLD.invoker()
                        .afterChangeWorld(entity, moved, origin, destination);
                System.out.println("Moved " + moved);
            }
            case "unload" -> {
                class_1429 entity = entity(Integer.parseInt(args));
                entity.method_37908().remove(entity);
                System.out.println("Unloaded #" + entity.id);
            }
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    /** Summons from "type x y z [baby] [tamed] [love] [age=N] [world=NAME]", as the console's summon does. */
    public class_1429 summon(String args) {
        String[] a = args.split("\\s+");
        String worldName = "overworld";
        for (String option : a) {
            if (option.startsWith("world=")) worldName = option.substring("world=".length());
        }
        class_3218 world = world(worldName);
        class_1429 entity = class_1299.byName(a[0]).create(world);
        entity.setPos(new class_243(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])));
        for (int i = 4; i < a.length; i++) {
            switch (a[i].split("=")[0]) {
                case "baby" -> entity.baby = true;
                case "tamed" -> ((class_1321) entity).tamed = true;
                case "love" -> entity.inLove = true;
                case "age" -> entity.field_6012 = Integer.parseInt(a[i].substring("age=".length()));
                case "world" -> { }
                default -> throw new IllegalArgumentException("unknown option " + a[i]);
            }
        }
        world.add(entity);
        return entity;
    }

    private class_3218 world(String name) {
        return worlds.stream().filter(world -> world.name.equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown world " + name));
    }

    private class_1429 entity(int id) {
        return worlds.stream().flatMap(world -> world.method_8390(class_1429.class, EVERYWHERE, e -> e.id == id).stream())
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no entity #" + id));
    }
}
