package net.fabricmc.loader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Starts the mod through the loader before any test class is loaded, as a server start does: Mixin is booted, the
 * loader's class loader becomes the context class loader (so JUnit loads the tests, and with them the mixed-in
 * classes, through it), and the main entrypoints run once.
 */
public class LoaderSessionListener implements LauncherSessionListener {

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            if (Loader.classLoader == null) {
                Loader.boot();
                Loader.entrypoints("main");
            }
            Thread.currentThread().setContextClassLoader(Loader.classLoader);
        } catch (Exception e) {
            throw new IllegalStateException("the loader could not start the mod", e);
        }
    }
}
