/*
 * Runs the mod end to end: Main.start loads it into a temporary game directory, type runs a chat
 * line on a freshly started game, and Level ticks hoppers and Create machines. The settings are
 * static fields shared by all tests, and each start reloads them from the directory's files.
 */
package com.example.createtickcontroller;

import static com.example.createtickcontroller.config.TickControllerClientConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.createtickcontroller.config.*;
import com.mojang.brigadier.exceptions.*;
import com.simibubi.create.foundation.blockEntity.*;

import java.nio.file.*;
import java.util.*;

import net.caffeinemc.mods.sodium.api.config.structure.*;
import net.caffeinemc.mods.sodium.client.gui.*;
import net.caffeinemc.mods.sodium.client.gui.options.*;
import net.minecraft.*;
import net.minecraft.client.*;
import net.minecraft.client.main.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class JobsTest {
    private static final BlockState ON = new BlockState(Map.of(HopperBlock.ENABLED, true));
    private final List<Component> chat = new ArrayList<>();
    @TempDir
    private Path gameDir;

    /**
     * Each call restarts the game, rereading the config from gameDir, runs the line without its
     * slash and returns the replies as text; a parse error escapes as CommandSyntaxException.
     */
    private List<String> type(String line) throws Exception {
        chat.clear();
        Main.start(gameDir).execute(line.substring(1), new CommandSourceStack(chat::add));
        return chat.stream().map(Component::getString).toList();
    }

    private String file(String type) throws Exception {
        return Files.readString(gameDir.resolve("config/createtickcontroller-" + type + ".toml"));
    }

    /**
     * Order used by every expected list: enabled, full rate distance, reduced rate distance, far
     * divisor.
     */
    private static List<Object> settings() {
        return List.of(distanceTickReduction, fullRateDistance, reducedRateDistance, farDivisor);
    }

    @Test
    void startWritesDefaultsThenReadsAWrittenClientFileClamped() throws Exception {
        // Chained assignment zeroes both mirrors, so the next assertions prove that start reloaded
        // them rather than kept old values.
        TickControllerConfig.vanillaHopperBackoffMaxTicks = farDivisor = 0;
        Main.start(gameDir);
        assertTrue(file("common").contains("vanillaHopperBackoffMaxTicks = 20") && file("client").contains("farDivisor = 4"));
        assertEquals(List.of(true, 20, 4), List.of(TickControllerConfig.vanillaHopperBackoff, TickControllerConfig.vanillaHopperBackoffMaxTicks, farDivisor));
        // Worked case: reduced 64 is below full 100, so it is raised to 100, and farDivisor 99
        // lies outside its allowed range, so it falls back to the default 4; the missing switch
        // stays at its default true.
        Files.writeString(gameDir.resolve("config/createtickcontroller-client.toml"), "[clientTicks]\nfullRateDistance = 100\nreducedRateDistance = 64\nfarDivisor = 99\n");
        Main.start(gameDir);
        assertEquals(List.of(true, 100, 100, 4), settings());
    }

    private static HopperBlockEntity place(Level level, int items, HopperBlockEntity facing, BlockState state) {
        var hopper = new HopperBlockEntity(level, null, items, facing);
        level.addBlockEntityTicker(() -> HopperBlockEntity.pushItemsTick(level, null, state, hopper));
        return hopper;
    }

    private static int cooldown(HopperBlockEntity hopper) throws Exception {
        var field = HopperBlockEntity.class.getDeclaredField("cooldownTime");
        field.setAccessible(true);
        return field.getInt(hopper);
    }

    /** Ticks until the hopper made this many move attempts; gives the cooldown each one left. */
    private static List<Integer> attempts(Level level, HopperBlockEntity hopper, int count) throws Exception {
        List<Integer> cooldowns = new ArrayList<>();
        // Vanilla lowers the cooldown by one each tick, so a tick where it does not fall by
        // exactly one was a move attempt, whose new cooldown is kept; 0 after 0 counts too.
        for (int before = cooldown(hopper); cooldowns.size() < count; before = cooldown(hopper)) {
            level.tick();
            if (cooldown(hopper) != before - 1) cooldowns.add(cooldown(hopper));
        }
        return cooldowns;
    }

    @Test
    void idleHopperBacksOffUntilAMoveResetsIt() throws Exception {
        Main.start(gameDir);
        var level = new Level(false);
        // full holds 5 items and is not ticked yet, so idle's push into it keeps failing.
        var full = new HopperBlockEntity(level, null, 5, new HopperBlockEntity(level, null, 0, null));
        var idle = place(level, 1, full, ON);
        // Each failure doubles the wait, 2, 4, 8, 16, until it reaches the default maximum of 20.
        assertEquals(List.of(2, 4, 8, 16, 20, 20), attempts(level, idle, 6));
        level.addBlockEntityTicker(() -> HopperBlockEntity.pushItemsTick(level, null, ON, full)); // makes room
        // The successful push leaves vanilla's 8-tick cooldown and resets the backoff, so later
        // failures start again at 2.
        assertEquals(List.of(8, 2, 4), attempts(level, idle, 3));
    }

    @Test
    void poweredClientSideOrSwitchedOffHoppersGetNoBackoff() throws Exception {
        Main.start(gameDir);
        var server = new Level(false);
        var client = new Level(true);
        // A switched-off hopper, a client-side level and a disabled backoff each leave the
        // cooldown at 0, so the hopper retries every tick.
        assertEquals(List.of(0, 0), attempts(server, place(server, 0, null, new BlockState(Map.of(HopperBlock.ENABLED, false))), 2));
        assertEquals(List.of(0, 0), attempts(client, place(client, 0, null, ON), 2));
        // Changes the shared static; later tests get it back to true because starting the game
        // reloads it.
        TickControllerConfig.vanillaHopperBackoff = false;
        assertEquals(List.of(0, 0), attempts(server, place(server, 0, null, ON), 2));
    }

    @Test
    void itemPushedIntoABackingOffHopperWakesIt() throws Exception {
        Main.start(gameDir);
        var level = new Level(false);
        var receiver = place(level, 0, null, ON);
        assertEquals(List.of(2, 4, 8, 16), attempts(level, receiver, 4));
        place(level, 1, receiver, ON);
        level.tick();
        // Receiving the item gives vanilla's 8-tick cooldown in place of the backoff wait, and the
        // flag shows it is no longer a backoff cooldown.
        assertEquals(8, cooldown(receiver));
        assertFalse(((HopperBackoffAccess) receiver).createTickController$isBackoffCooldown());
    }

    @Test
    void statusOffAndOn() throws Exception {
        assertEquals(List.of("=== Reduction de tick client (Create) ===", "Etat: ACTIVE",
                "< 32 blocs: pleine vitesse | 32-64 blocs: 1 tick sur 2 | au-dela: 1 tick sur 4",
                "Presets: /ctcclient light | default | aggressive | extreme | off",
                "Reglage fin: /ctcclient set <pleineVitesse> <vitesseReduite> <diviseurLoin>"), type("/ctcclient"));
        assertEquals(ChatFormatting.GOLD, chat.get(0).getStyle());
        List<String> off = type("/ctcclient off");
        assertEquals(List.of("Etat: DESACTIVE", 4), List.of(off.get(1), off.size()));
        assertEquals("Etat: ACTIVE", type("/ctcclient on").get(1));
    }

    @Test
    void presetAndSetAreStoredWithReducedClampedToFull() throws Exception {
        assertEquals("Preset 'aggressive' applique.", type("/ctcclient aggressive").get(0));
        assertEquals(List.of(true, 24, 48, 8), settings());
        assertTrue(file("client").contains("reducedRateDistance = 48"));
        // Reduced 64 is below full 100, so it is stored as 100, while divisor 3 is taken as given.
        type("/ctcclient set 100 64 3");
        assertEquals(List.of(true, 100, 100, 3), settings());
        assertTrue(file("client").contains("reducedRateDistance = 100"));
    }

    @Test
    void parserRefusesBadInputAndChangesNothing() throws Exception {
        // Full rate distance 2 is under its minimum of 4, so the parser refuses it before any
        // command runs.
        assertEquals("Integer must be 4 to 128, found 2",
                assertThrows(CommandSyntaxException.class, () -> type("/ctcclient set 2 64 4")).getMessage());
        // A word where a number belongs, a missing divisor and an unknown subcommand each fail to
        // parse.
        for (String line : List.of("/ctcclient set 32 far 4", "/ctcclient set 32 64", "/ctcclient bogus")) {
            assertThrows(CommandSyntaxException.class, () -> type(line));
        }
        assertTrue(file("client").contains("fullRateDistance = 32"));
    }

    /**
     * Counts its own ticks and sits on the x axis at the given distance, so with the camera at the
     * origin that is its distance from the camera.
     */
    static class Machine extends SmartBlockEntity {
        int ticks;

        Machine(Level level, int distance) { super(level, new BlockPos(distance, 0, 0)); }
        public void tick() { ticks++; }
    }

    private static List<Integer> ticksOver8(Level level, Machine... machines) {
        for (Machine machine : machines) level.addBlockEntityTicker(() -> new SmartBlockEntityTicker<>().tick(level, null, null, machine));
        for (int i = 0; i < 8; i++) level.tick();
        return Arrays.stream(machines).map(machine -> machine.ticks).toList();
    }

    @Test
    void farMachinesTickLessOftenOnTheClient() throws Exception {
        var level = Minecraft.getInstance().level = new Level(true);
        var preview = new Machine(level, 100);
        preview.markVirtual();
        type("/ctcclient on");
        // Over 8 ticks: 10 blocks runs every tick, 50 blocks one in 2, 100 blocks one in 4; the
        // virtual preview and a machine in another level are not reduced.
        assertEquals(List.of(8, 4, 2, 8, 8), ticksOver8(level, new Machine(level, 10), new Machine(level, 50),
                new Machine(level, 100), preview, new Machine(new Level(true), 100)));
        type("/ctcclient off");
        assertEquals(List.of(8), ticksOver8(level, new Machine(level, 100)));
    }

    @Test
    @SuppressWarnings("unchecked")
    void bothSodiumPagesShowAndStoreTheSettings() throws Exception {
        Main.start(gameDir);
        var screen = new SodiumOptionsGUI();
        assertEquals(List.of("Distance tick reduction: true", "Full rate distance: 32 blocks", "Reduced rate distance: 64 blocks",
                "Far divisor: 1 tick in 4"), screen.config.options.stream().map(ConfigBuilder.Option::show).toList());
        ((ConfigBuilder.Option<Integer>) screen.config.options.get(1)).value = 48;
        screen.applyChanges();
        assertEquals(List.of(true, 48, 64, 4), settings());

        screen = new SodiumOptionsGUI();
        // The legacy page list is private, so reflection reaches the page the mixin appended; its
        // fourth option is the far divisor.
        var pages = SodiumOptionsGUI.class.getDeclaredField("pages");
        pages.setAccessible(true);
        ((OptionImpl<?, Integer>) ((List<OptionPage>) pages.get(screen)).get(0).getGroups().get(0).getOptions().get(3)).setValue(8);
        screen.applyChanges();
        assertEquals(List.of(true, 48, 64, 8), settings());
        assertTrue(file("client").contains("fullRateDistance = 48") && file("client").contains("farDivisor = 8"));
    }
}
