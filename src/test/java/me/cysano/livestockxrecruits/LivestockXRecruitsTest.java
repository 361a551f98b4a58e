/*
 * Drives the mod on a server built for each test and checks its visible effects: who mounts what
 * after the command and screen messages, which mount the mount goal rides, the speed cap on
 * recruit-ridden horses, animal pens and breeding, the mount factory's rolls, wagon rigging from
 * recruit tags, the wagon invoker and the LO id lists. Shared fields give one level, a player at x
 * 0 who sends every message through ctx, and a random group. Helpers add an entity at a chosen x,
 * build an LO entity from its registry path, and build a recruit owned by the player. Tests that
 * depend on mounting, capping or rigging call server.tick() before they check.
 */
package me.cysano.livestockxrecruits;

import static org.junit.jupiter.api.Assertions.*;

import com.dragn0007.dragnlivestock.entities.camel.OCamel;
import com.dragn0007.dragnlivestock.entities.chicken.OChicken;
import com.dragn0007.dragnlivestock.entities.cow.OCow;
import com.dragn0007.dragnlivestock.entities.goat.OGoat;
import com.dragn0007.dragnlivestock.entities.horse.OHorse;
import com.dragn0007.dragnlivestock.entities.pig.OPig;
import com.dragn0007.dragnlivestock.entities.rabbit.ORabbit;
import com.dragn0007.dragnlivestock.entities.sheep.OSheep;
import com.dragn0007.dragnlivestock.entities.wagon.base.AbstractInventoryWagon;
import com.dragn0007.dragnlivestock.entities.wagon.base.AbstractWagon;
import com.talhanation.recruits.entities.AbstractRecruitEntity;
import com.talhanation.recruits.network.MessageMountEntity;
import com.talhanation.recruits.network.MessageMountEntityGui;
import com.talhanation.workers.entities.workarea.AnimalPenArea;

import java.util.*;
import java.util.function.Supplier;

import me.cysano.livestockxrecruits.mixin.AbstractWagonInvoker;
import me.cysano.livestockxrecruits.mount.MountFactory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Each test runs from the mod's start on the stand-in host. */
class LivestockXRecruitsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server, level, player
     * and group.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.addLevel(7L);
    /**
     * The player is the sender of every message run through ctx, so the mixins' 32 and 100 boxes
     * are centred on this player.
     */
    private final ServerPlayer player = add(new ServerPlayer(level), 0);
    private final NetworkEvent.Context ctx = new NetworkEvent.Context(player);
    private final UUID group = UUID.randomUUID();

    /**
     * Only the x argument varies between calls, and the tests choose it to put entities inside or
     * outside the 8, 32 and 100 search boxes.
     */
    private <T extends Entity> T add(T e, double x) {
        e.m_7678_(x, 64, 0, 0, 0);
        level.m_7967_(e);
        return e;
    }

    private Entity lo(String path, double x) {
        return add(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("dragnlivestock", path)).m_20615_(level), x);
    }

    /**
     * The recruit is not added to the level here, so a caller can write further tags before adding
     * it.
     */
    private AbstractRecruitEntity recruit(UUID group, String wagonId) {
        AbstractRecruitEntity r = AbstractRecruitEntity.TYPE.m_20615_(level);
        r.setOwnerAndGroup(player.m_20148_(), group);
        r.getPersistentData().m_128359_("LxRWagon", wagonId);
        return r;
    }

    private static AttributeInstance speed(LivingEntity e) {
        return e.m_21051_(Attributes.f_22279_);
    }

    @Test
    void loadsTheModAndItsMixins() {
        assertInstanceOf(LivestockXRecruits.class, ModLoader.getMod("livestockxrecruits"));
        // The invoker comes only from the mod's mixin config.
        assertTrue(AbstractWagonInvoker.class.isAssignableFrom(AbstractWagon.class));
    }

    @Test
    void commandsRecruitsOntoLOMounts() {
        // other has a null group, so isEffectedByCommand never matches it and its mount stays
        // null.
        AbstractRecruitEntity inGroup = add(recruit(group, ""), 2), other = add(recruit(null, ""), 3);
        Entity lo = lo("o_horse", 50), vanilla = add(new Horse(null, level), 6);
        // Order matters: the unknown UUID comes last and cancels both handlers, so inGroup keeps
        // the vanilla horse from the round before. The LO horse at x 50 lies inside the 100 box,
        // and since it is no Horse, only the mixin can send recruits to it.
        for (UUID target : List.of(lo.m_20148_(), vanilla.m_20148_(), UUID.randomUUID())) {
            new MessageMountEntity(player.m_20148_(), target, group).executeServerSide(ctx);
            // A vanilla target is left to the recruits mod; an unknown one changes nothing.
            assertEquals(target.equals(lo.m_20148_()) ? lo.m_20148_() : vanilla.m_20148_(), inGroup.getMountUUID());
        }
        assertNull(other.getMountUUID());
    }

    @Test
    void mountsOneRecruitFromItsScreen() {
        Entity vanilla = add(new Horse(null, level), 1);
        AbstractRecruitEntity r = add(recruit(group, ""), 0);
        MessageMountEntityGui mount = new MessageMountEntityGui(r.m_20148_(), false);
        // No LO entity is within 8 of the recruit yet, so the mixin falls through and the original
        // handler takes the horse at x 1.
        mount.executeServerSide(ctx);
        assertEquals(vanilla.m_20148_(), r.getMountUUID());
        Entity wagon = lo("cabriolet", 2);
        // The cabriolet at x 2 is now inside the mixin's 8 box, so the same message picks the
        // wagon and skips the horse search.
        mount.executeServerSide(ctx);
        assertEquals(wagon.m_20148_(), r.getMountUUID());
        // Back remounts the remembered mount; riding, the recruits mod decides.
        Entity far = lo("o_mule", 20);
        // Passing false stores the mule as the remembered mount without asking the recruit to ride
        // it.
        r.shouldMount(false, far.m_20148_());
        new MessageMountEntityGui(r.m_20148_(), true).executeServerSide(ctx);
        // The mule at x 20 is not a Horse, yet one tick must leave the recruit riding it, so the
        // mount goal has to accept LO mounts inside its 32 box.
        server.tick();
        assertSame(far, r.m_20202_());
        // The recruit is riding now, so the mixin returns early and the original handler makes the
        // horse the mount again.
        mount.executeServerSide(ctx);
        assertEquals(vanilla.m_20148_(), r.getMountUUID());
    }

    @Test
    void mountGoalTakesTheAssignedLOMount() {
        AbstractRecruitEntity r = add(recruit(group, ""), 0), other = add(recruit(group, ""), 0);
        // The camel at x 30 lies just inside the goal's 32 box, while the horse at x 5 is found by
        // the goal's own Horse search.
        Entity camel = lo("o_camel", 30), vanilla = add(new Horse(null, level), 5);
        r.shouldMount(true, camel.m_20148_());
        other.shouldMount(true, vanilla.m_20148_());
        server.tick();
        assertSame(camel, r.m_20202_());
        assertSame(vanilla, other.m_20202_());
    }

    @Test
    void capsTheSpeedOfARecruitRiddenHorse() {
        // All three horses share one spot, so only the kind of rider differs between them.
        OHorse ridden = (OHorse) lo("o_horse", 0), slow = (OHorse) lo("o_horse", 0), byPlayer = (OHorse) lo("o_horse", 0);
        speed(ridden).m_22100_(0.4);
        speed(slow).m_22100_(0.3);
        speed(byPlayer).m_22100_(0.4);
        Entity rider = add(recruit(group, ""), 0);
        rider.m_20329_(ridden);
        add(recruit(group, ""), 0).m_20329_(slow);
        player.m_20329_(byPlayer);
        server.tick();
        // A recruit's horse at 0.4 comes down to 0.32, one at 0.3 is already below that and keeps
        // it, and a player's horse is not capped at all.
        assertEquals(List.of(0.32, 0.3, 0.4), List.of(speed(ridden).m_22115_(), speed(slow).m_22115_(), speed(byPlayer).m_22115_()));
        // A dismount restores it.
        rider.m_8127_();
        server.tick();
        assertEquals(0.4, speed(ridden).m_22115_());
    }

    @Test
    void animalPensTakeLOAnimalsOfTheirType() {
        // The LO cow passes even though it is built with a null entity type, and so does a plain
        // Animal whose type id is minecraft:cow; an LO goat fails a cow pen, and a pen with no
        // type accepts nothing.
        AnimalPenArea cows = new AnimalPenArea(AnimalPenArea.AnimalTypes.COW);
        assertTrue(cows.isCorrectAnimal(new OCow(null, level)));
        assertTrue(cows.isCorrectAnimal(new Animal(new EntityType<>(null, new ResourceLocation("minecraft", "cow")), level)));
        assertFalse(cows.isCorrectAnimal((Animal) lo("o_goat", 0)));
        assertFalse(new AnimalPenArea(null).isCorrectAnimal(new OCow(null, level)));
    }

    @Test
    void loAnimalsBreedForWorkers() {
        Animal pig = new OPig(null, level);
        // This pig is put in love only so it can serve as a partner of another kind further down.
        pig.m_27595_(null);
        // Each kind is paired only with its own kind, both put in love with no cause; the class
        // name becomes the failure message.
        for (Supplier<Animal> kind : List.<Supplier<Animal>>of(() -> new OSheep(null, level), () -> new OPig(null, level),
                () -> new OChicken(null, level), () -> new OCow(null, level), () -> new OGoat(null, level),
                () -> new OCamel(null, level), () -> new ORabbit(null, level))) {
            Animal a = kind.get(), b = kind.get();
            a.m_27595_(null);
            b.m_27595_(null);
            assertTrue(a.m_7848_(b), a.getClass().getSimpleName());
        }
        Animal a = new OSheep(null, level), b = new OSheep(null, level);
        a.m_27595_(null);
        // b is not in love yet and pig is another kind, so both checks have to fail.
        assertFalse(a.m_7848_(b) || a.m_7848_(pig));
        b.m_27595_(null);
        b.m_6863_(true);
        assertFalse(a.m_7848_(b));
        // With a love cause the sheep's own check decides.
        b.m_6863_(false);
        b.m_27595_(player);
        assertTrue(b.m_7848_(a) && !a.m_7848_(b));
    }

    @Test
    void createsCappedTamedMounts() {
        // A mount id gives its own class, while the wagon id coupe and a string that is no id both
        // fall back to an OHorse.
        assertInstanceOf(OCamel.class, MountFactory.createMount(level, "dragnlivestock:o_camel"));
        assertInstanceOf(OHorse.class, MountFactory.createMount(level, "dragnlivestock:coupe"));
        assertInstanceOf(OHorse.class, MountFactory.createMount(level, "Not an id!"));
        Map<String, Integer> rolled = new HashMap<>();
        // 700 rolls over five kinds: o_horse is expected about 300 times and each of the other
        // four about 100 times, summing to 700, each within 25.
        for (int i = 0; i < 700; i++) {
            var m = MountFactory.createRandomCavalryMount(level);
            rolled.merge(EntityType.m_20613_(m.m_6095_()).path(), 1, Integer::sum);
            assertTrue(m.m_30614_() && speed(m).m_22115_() <= MountFactory.MAX_SPEED);
        }
        assertEquals(5, rolled.size());
        rolled.forEach((id, n) -> assertEquals(id.equals("o_horse") ? 300 : 100, n, 25, id));
    }

    @Test
    void rigsATaggedRecruitWithAMountAndAWagon() {
        AbstractRecruitEntity r = recruit(group, "dragnlivestock:covered_wagon");
        r.getPersistentData().m_128359_("LxRMount", "dragnlivestock:o_goat");
        // Both tags are written before the recruit joins the level, so they are already there when
        // the tick rigs it.
        add(r, 0);
        server.tick();
        // Indices follow join order: 0 is the player, 1 the recruit, then the goat and the wagon
        // spawned by the tick.
        OGoat goat = (OGoat) level.entities.get(2);
        AbstractInventoryWagon wagon = (AbstractInventoryWagon) level.entities.get(3);
        // The goat ends at z -1.4 and the wagon 2 further back at -3.4; the goat's holder is the
        // recruit, and the wagon's owner is the recruit's owner, the player.
        assertEquals(List.of(-1.4, -3.4, r, player.m_20148_(), true, true), List.of(goat.m_20189_(), wagon.m_20189_(),
                goat.m_21524_(), wagon.owner, goat.m_21532_(), r.getPersistentData().m_128471_("LxRWagonDone")));

        // The wagon trails its mount, after a reload too.
        goat.m_7678_(5, 64, 5, 90, 0);
        // The tick must clear this velocity, as the Vec3(0, 0, 0) check further down shows.
        wagon.m_20334_(1, 0, 1);
        Entity reloaded = wagon.m_6095_().m_20615_(level);
        reloaded.getPersistentData().m_128379_("LxRWagonTeam", true);
        reloaded.getPersistentData().m_128362_("LxRHorse", goat.m_20148_());
        // Added at x 50, far from the goat, so ending at x 7 shows it was placed from the goat
        // whose UUID it carries, not from where it joined.
        add(reloaded, 50);
        server.tick();
        // With the goat at x 5, z 5 and yaw 90, both wagons sit at x 7, 2 from the goat along x,
        // at z 5 and yaw 90.
        assertEquals(List.of(7.0, 5.0, 90f, 7.0), List.of(wagon.m_20185_(), Math.rint(wagon.m_20189_()), wagon.m_146908_(), reloaded.m_20185_()));
        assertEquals(new Vec3(0, 0, 0), wagon.m_20184_());

        // A bad wagon id rigs nothing but marks the recruit done.
        AbstractRecruitEntity bad = add(recruit(group, "dragnlivestock:no_wagon"), 0);
        server.tick();
        // The six entities are the player, the rigged recruit, the goat, two wagons and bad, so
        // the bad id spawned nothing.
        assertEquals(List.of(6, true), List.of(level.entities.size(), bad.getPersistentData().m_128471_("LxRWagonDone")));
    }

    @Test
    void hitchesAMobThroughTheInvoker() {
        AbstractWagon wagon = (AbstractWagon) lo("plow", 0);
        Horse horse = new Horse(null, level);
        ((AbstractWagonInvoker) wagon).lxr$hitch(horse, 1);
        // The invoker reaches the wagon's protected hitch, which stored the horse in slot 1.
        assertSame(horse, wagon.getHitched(1));
    }

    @Test
    void listsLOIdsAndChecksTypes() {
        List<String> ids = LOEntities.allWhitelistIds();
        // The seven mount ids come first and the ten wagon ids follow, 17 in all.
        assertEquals(LOEntities.MOUNT_IDS, ids.subList(0, 7));
        assertEquals(LOEntities.WAGON_IDS, ids.subList(7, 17));
        // Clearing the returned list must not shrink the next one, so each call has to return a
        // list of its own.
        ids.clear();
        assertEquals(17, LOEntities.allWhitelistIds().size());
        assertTrue(LOEntities.isMountable(lo("unicorn", 0)) && LOEntities.isMountable(lo("mower", 0)));
        // null has to give false rather than throw.
        assertFalse(LOEntities.isMountable(recruit(group, "")) || LOEntities.isMountable(new Horse(null, level)) || LOEntities.isMountable(null));
    }
}
