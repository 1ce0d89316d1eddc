package com.lorrovan;

import com.lorrovan.manager.PopulationManager;
import com.lorrovan.manager.WildlifeEventHandler;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LorroVanMod implements ModInitializer {

    /**
     * The value is also the logger name, so log output is tagged with it.
     */
    public static final String MOD_ID = "wildlife_dynamics";
    /**
     * Every class in this mod logs through this logger, which is named after MOD_ID.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // -------------------------------------------------------------------------
    // Configuration Constants
    // -------------------------------------------------------------------------

    /** Range (blocks) at which wolves can detect and trigger a pack hunt */
    public static final int WOLF_PACK_HUNT_RANGE = 24;

    /** Range (blocks) at which a wolf alerts nearby pack members when hunting */
    public static final int WOLF_PACK_ALERT_RADIUS = 16;

    /** Hunger level below which wolves will trigger a pack hunt */
    public static final int WOLF_HUNGER_HUNT_THRESHOLD = 60;

    /** Range (blocks) at which prey animals detect a predator */
    public static final int PREY_FLEE_RANGE = 18;

    /** Radius (blocks) within which prey alerts other herd members */
    public static final int PREY_ALERT_RADIUS = 12;

    /** Range (blocks) for fox raids */
    public static final int FOX_RAID_RANGE = 20;

    /** Radius for population check - if too many of same species nearby, suppress breeding */
    public static final int POPULATION_CHECK_RADIUS = 64;

    /** Max animals of the same type in POPULATION_CHECK_RADIUS before breeding is suppressed */
    public static final int MAX_SAME_SPECIES_IN_RADIUS = 12;

    /**
     * Both register calls only attach server callbacks. Call each once, because a second call
     * would attach duplicate callbacks and run every handler twice.
     */
    @Override
    public void onInitialize() {
        LOGGER.info("[Wildlife Dynamics] Initializing ecosystem...");

        // Register server-side event handlers
        PopulationManager.register();
        WildlifeEventHandler.register();

        LOGGER.info("[Wildlife Dynamics] Ecosystem online. Nature is alive.");
    }
}
