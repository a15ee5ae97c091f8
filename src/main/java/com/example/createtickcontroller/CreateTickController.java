/*
 * Mod entry point: its constructor registers TickControllerConfig's spec as the common config and
 * TickControllerClientConfig's spec as the client config, so the loader reads, writes and reloads
 * both files.
 */
package com.example.createtickcontroller;

import com.example.createtickcontroller.config.TickControllerClientConfig;
import com.example.createtickcontroller.config.TickControllerConfig;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod("createtickcontroller")
public class CreateTickController {

    public CreateTickController(ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, TickControllerConfig.SPEC);
        container.registerConfig(ModConfig.Type.CLIENT, TickControllerClientConfig.SPEC);
    }
}
