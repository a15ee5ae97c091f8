/*
 * Registers a client-side /ctcclient command tree that edits the distance tick reduction settings
 * in TickControllerClientConfig and reports them back. The bare root, on, off, each preset literal
 * and set all end by calling showStatus, which reads the static config fields afresh, so the
 * printed values reflect whatever setEnabled or setValues just stored. Presets and set go through
 * setValues with the flag forced to true, while on and off change only the flag.
 */
package com.example.createtickcontroller.client;

import com.example.createtickcontroller.config.TickControllerClientConfig;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

/**
 * Subscribed on the client distribution only, where RegisterClientCommandsEvent supplies the
 * dispatcher for client-side commands.
 */
@EventBusSubscriber(modid = "createtickcontroller", value = Dist.CLIENT)
public class ClientCommands {

    // Presets : nom -> { pleine, reduite, diviseur }
    private static final String[][] PRESETS = {
            {"light", "48", "96", "2"},
            {"default", "32", "64", "4"},
            {"aggressive", "24", "48", "8"},
            {"extreme", "4", "16", "16"},
    };

    @SubscribeEvent
    public static void register(RegisterClientCommandsEvent event) {
        // With no argument the root only prints the current status and changes nothing.
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal("ctcclient")
                .executes(ctx -> showStatus(ctx.getSource()));

        // Toggling keeps the stored distances and divisor; only the enable flag changes.
        root.then(Commands.literal("on").executes(ctx -> {
            TickControllerClientConfig.setEnabled(true);
            return showStatus(ctx.getSource());
        }));
        root.then(Commands.literal("off").executes(ctx -> {
            TickControllerClientConfig.setEnabled(false);
            return showStatus(ctx.getSource());
        }));

        // Each preset row is name, full-rate distance, reduced-rate distance and far divisor,
        // parsed to ints once here at registration, so /ctcclient default calls setValues(true,
        // 32, 64, 4).
        for (String[] p : PRESETS) {
            // Copied into final locals that each literal's lambda captures, giving every preset
            // its own fixed values.
            final String name = p[0];
            final int full = Integer.parseInt(p[1]);
            final int reduced = Integer.parseInt(p[2]);
            final int divisor = Integer.parseInt(p[3]);
            root.then(Commands.literal(name).executes(ctx -> {
                TickControllerClientConfig.setValues(true, full, reduced, divisor);
                ctx.getSource().sendSuccess(() -> Component.literal("Preset '" + name + "' applique.")
                        .withStyle(ChatFormatting.GREEN), false);
                return showStatus(ctx.getSource());
            }));
        }

        // Brigadier rejects out-of-range input before executes runs: full distance 4 to 128,
        // reduced distance 16 to 256, divisor 2 to 16, the same bounds the Sodium sliders use.
        root.then(Commands.literal("set")
                .then(Commands.argument("pleineVitesse", IntegerArgumentType.integer(4, 128))
                        .then(Commands.argument("vitesseReduite", IntegerArgumentType.integer(16, 256))
                                .then(Commands.argument("diviseurLoin", IntegerArgumentType.integer(2, 16))
                                        .executes(ctx -> {
                                            // These names must match the argument names declared
                                            // above, or getInteger fails when the command runs.
                                            int full = IntegerArgumentType.getInteger(ctx, "pleineVitesse");
                                            int reduced = IntegerArgumentType.getInteger(ctx, "vitesseReduite");
                                            int divisor = IntegerArgumentType.getInteger(ctx, "diviseurLoin");
                                            TickControllerClientConfig.setValues(true, full, reduced, divisor);
                                            return showStatus(ctx.getSource());
                                        })))));

        event.getDispatcher().register(root);
    }

    /**
     * Prints a header, the on/off state, the distance bands when enabled and two usage lines, then
     * returns 1 as Brigadier's success count.
     */
    private static int showStatus(CommandSourceStack source) {
        boolean on = TickControllerClientConfig.distanceTickReduction;
        source.sendSuccess(() -> Component.literal("=== Reduction de tick client (Create) ===")
                .withStyle(ChatFormatting.GOLD), false);

        source.sendSuccess(() -> Component.literal("Etat: ")
                .append(Component.literal(on ? "ACTIVE" : "DESACTIVE")
                        .withStyle(on ? ChatFormatting.GREEN : ChatFormatting.RED)), false);

        if (on) {
            // Only the far divisor is configurable, so the middle band is always described as
            // every second tick, matching the fixed divisor 2 in ClientTickGate; with the default
            // preset the line shows 32, 32-64 and 1 tick in 4.
            source.sendSuccess(() -> Component.literal(String.format(
                    "< %d blocs: pleine vitesse | %d-%d blocs: 1 tick sur 2 | au-dela: 1 tick sur %d",
                    TickControllerClientConfig.fullRateDistance,
                    TickControllerClientConfig.fullRateDistance,
                    TickControllerClientConfig.reducedRateDistance,
                    TickControllerClientConfig.farDivisor)).withStyle(ChatFormatting.GRAY), false);
        }

        source.sendSuccess(() -> Component.literal("Presets: /ctcclient light | default | aggressive | extreme | off")
                .withStyle(ChatFormatting.DARK_GRAY), false);
        source.sendSuccess(() -> Component.literal("Reglage fin: /ctcclient set <pleineVitesse> <vitesseReduite> <diviseurLoin>")
                .withStyle(ChatFormatting.DARK_GRAY), false);
        return 1;
    }
}
