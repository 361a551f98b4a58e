// Stands in for Minecraft's Level: its entities, its random and its difficulty.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final RandomSource random;

    protected Level(long seed) { random = new RandomSource(seed); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public boolean m_5776_() { return !(this instanceof ServerLevel); }

    public RandomSource m_213780_() { return random; }

    /**
     * This is always NORMAL here, while the real level reports the world's difficulty setting.
     */
    public Difficulty m_46791_() { return Difficulty.NORMAL; }
}
