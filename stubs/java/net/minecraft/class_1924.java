// Stand-in for Minecraft (not the real game): what can be asked of a world about its entities.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {

    /** The entities of the class whose box meets the given box and that pass the filter. */
    <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter);
}
