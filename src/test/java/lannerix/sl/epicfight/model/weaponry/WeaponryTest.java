/*
 * Writes weaponry.json into the test data folder, reloads it through chat commands, and counts or
 * locates the particles that one client tick adds around the client player's hand. The entries
 * describe a linear line, a cube volume and an arc, each with a size and a point count, plus one
 * entry of an unknown type that must be skipped. testWeaponryData toggles the preview on and off,
 * so each test that turns it on turns it off again in a finally block. removeData deletes the file
 * and reloads, so nothing from this class stays loaded.
 */
package lannerix.sl.epicfight.model.weaponry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lannerix.sl.epicfight.TestGame;

class WeaponryTest {
    /**
     * Six points along a line of size 1.2; the preview test expects six distinct z values between
     * -0.1 and -1.3, a span of 1.2 from the hand joint.
     */
    private static final String IRON_SWORD = "\"minecraft:iron_sword\": {\"type\": \"linear\", \"size\": 1.2, \"points\": 6}";
    /**
     * Upper-case type name that still loads; the preview test expects 20 particles, each offset
     * from the joint by no more than the width, height and depth on x, y and z.
     */
    private static final String DIAMOND_SWORD = "\"minecraft:diamond_sword\": {\"type\": \"CUBE\", \"size\": 2, \"points\": 4,"
            + " \"shape\": {\"width\": 0.5, \"height\": 1, \"depth\": 0.25}}";
    /**
     * Arc entry that gives 40 particles per tick once it is the only entry loaded.
     */
    private static final String BOW = "\"minecraft:bow\": {\"type\": \"arc\", \"size\": 0.6, \"points\": 8, \"shape\": {\"angle\": 120}}";

    @BeforeAll
    static void startGame() throws Exception {
        TestGame.start();
        // Puts the player at the origin and ticks it once so particle positions can be compared
        // directly with offsets of the hand joint from (0, 0, 0).
        TestGame.MC.player.setPos(0, 0, 0);
        TestGame.MC.player.tick();
    }

    @AfterAll
    static void removeData() throws Exception {
        Files.deleteIfExists(TestGame.DATA.resolve("weaponry.json"));
        // Reloading after the delete clears the parameters this class loaded.
        ShapeJsonReaderSystem.reloadWeaponryParams();
    }

    private static void writeWeaponry(String... entries) throws Exception {
        // Overwrites the whole file each call, so after the next reload only the given entries
        // exist.
        Files.writeString(TestGame.DATA.resolve("weaponry.json"), "{" + String.join(",", entries) + "}");
    }

    /** The particles one client tick adds around the client player's main hand while it holds the item. */
    private static List<Level.AddedParticle> particlesHolding(Item item) {
        TestGame.MC.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        // Live list of the level's added particles; its size before the tick marks where this
        // tick's particles start, and the copy keeps them fixed when later ticks append more.
        List<Level.AddedParticle> particles = TestGame.MC.level.getAddedParticles();
        int before = particles.size();
        TestGame.ticks(1);
        return List.copyOf(particles.subList(before, particles.size()));
    }

    @Test
    void reloadCommandReadsTheChangedFile() throws Exception {
        writeWeaponry(IRON_SWORD);
        // The client player's login loads the file.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(TestGame.MC.player));
        // This first testWeaponryData call turns the preview on; the call in finally turns it off.
        assertEquals(List.of("Initializing test particles for the Weaponry Data"), TestGame.type("sl module epicfight testWeaponryData"));
        try {
            // The iron sword gives 30 particles per tick, while the bow has no entry yet and gives
            // none.
            assertEquals(30, particlesHolding(Items.IRON_SWORD).size());
            assertEquals(0, particlesHolding(Items.BOW).size());

            // After the new file is written and reloadWeaponryData runs, the iron sword entry is
            // gone and the bow's arc gives 40.
            writeWeaponry(BOW);
            assertEquals(List.of("Reassigning configuration sequence for Weaponry Data!", "Done!"),
                    TestGame.type("sl module epicfight reloadWeaponryData"));
            assertEquals(0, particlesHolding(Items.IRON_SWORD).size());
            assertEquals(40, particlesHolding(Items.BOW).size());
        } finally {
            assertEquals(List.of("Finalizing test particles for the Weaponry Data"), TestGame.type("sl module epicfight testWeaponryData"));
        }
        // With the preview off, even an item that still has an entry adds no particles.
        assertEquals(0, particlesHolding(Items.BOW).size());
    }

    @Test
    void previewPlacesCurveAndVolumePointsAroundTheHandJoint() throws Exception {
        // An entry of an unknown type is skipped with a log line; the others load.
        writeWeaponry(IRON_SWORD, DIAMOND_SWORD, "\"minecraft:stick\": {\"type\": \"spiral\", \"size\": 1, \"points\": 3}");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures System.err to read the skip message; the original stream comes back in finally
        // even if the command throws.
        System.setErr(new PrintStream(log, true));
        try {
            TestGame.type("sl module epicfight reloadWeaponryData");
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Skipping the entry of minecraft:stick"), log.toString());

        TestGame.type("sl module epicfight testWeaponryData");
        try {
            // The skipped stick entry yields no particles.
            assertEquals(0, particlesHolding(Items.STICK).size());
            // Tool_R sits at (-0.4, 0.8, 0.1) in model space; the model is turned 180° about Y.
            List<Level.AddedParticle> line = particlesHolding(Items.IRON_SWORD);
            for (Level.AddedParticle particle : line) {
                Vec3 at = particle.position();
                assertEquals(0.4, at.x, 1e-5);
                assertEquals(0.8, at.y, 1e-5);
                assertTrue(at.z <= -0.1 + 1e-5 && at.z >= -1.3 - 1e-5, at.toString());
            }
            // Rounding z to thousandths groups the particles by line point, so six distinct values
            // mean all six points of the line appear.
            assertEquals(6, line.stream().map(particle -> Math.round(particle.position().z * 1000)).distinct().count());

            List<Level.AddedParticle> cube = particlesHolding(Items.DIAMOND_SWORD);
            assertEquals(20, cube.size());
            for (Level.AddedParticle particle : cube) {
                Vec3 offset = particle.position().subtract(new Vec3(0.4, 0.8, -0.1));
                assertTrue(Math.abs(offset.x) <= 0.5 && Math.abs(offset.y) <= 1 && Math.abs(offset.z) <= 0.25, offset.toString());
            }
        } finally {
            TestGame.type("sl module epicfight testWeaponryData");
        }
    }
}
