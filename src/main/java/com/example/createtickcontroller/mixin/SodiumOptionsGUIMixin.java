/*
 * Appends SodiumLegacyPage's page to the page list of every new SodiumOptionsGUI, so the screen
 * lists it and applyChanges saves its options like those of any other page.
 */
package com.example.createtickcontroller.mixin;

import com.example.createtickcontroller.client.SodiumLegacyPage;

import java.util.List;

import net.caffeinemc.mods.sodium.client.gui.SodiumOptionsGUI;
import net.caffeinemc.mods.sodium.client.gui.options.OptionPage;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client only: adds the legacy-API page to Sodium's video settings screen.
 */
@Mixin(SodiumOptionsGUI.class)
public abstract class SodiumOptionsGUIMixin {

    @Shadow
    @Final
    private List<OptionPage> pages;

    /**
     * RETURN runs once the constructor has filled the list, so this page comes last.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void createTickController$addPage(CallbackInfo ci) {
        pages.add(SodiumLegacyPage.build());
    }
}
