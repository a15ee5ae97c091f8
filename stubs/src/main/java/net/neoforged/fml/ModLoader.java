package net.neoforged.fml;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;

import java.lang.annotation.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.config.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

/** Stand-in for FML's mod loading on the client. */
public class ModLoader {
    /** NeoForge.EVENT_BUS; each load is a new game start. */
    public static IEventBus gameBus;
    private static final Map<String, List<String>> ANNOTATED = new HashMap<>();

    public static void load(Path gameDir) throws Exception {
        URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        // Reads only the first mod; FML loads them all.
        String modId = new TomlParser().parse(toml).<List<Config>>get("mods").get(0).get("modId");
        gameBus = BusBuilder.builder().build();
        IEventBus modBus = BusBuilder.builder().build();
        ANNOTATED.clear();
        try (Stream<Path> files = Files.walk(Path.of(toml.toURI()).getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : Objects.requireNonNullElse(node.visibleAnnotations, List.<AnnotationNode>of())) {
                    ANNOTATED.computeIfAbsent(annotation.desc, d -> new ArrayList<>()).add(node.name.replace('/', '.'));
                }
            }
        }
        // Registers client subscribers of any modid, before the mod constructs; FML takes only the
        // mod's own, after construction.
        for (String name : getAnnotatedClasses(EventBusSubscriber.class)) {
            EventBusSubscriber on = Class.forName(name).getAnnotation(EventBusSubscriber.class);
            if (List.of(on.value()).contains(Dist.CLIENT)) (on.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(Class.forName(name));
        }
        ModContainer container = new ModContainer(modId);
        // Only a ModContainer constructor works; FML also accepts IEventBus and Dist parameters.
        for (String modClass : getAnnotatedClasses(Mod.class)) {
            Class.forName(modClass).getConstructor(ModContainer.class).newInstance(container);
        }
        for (ModConfig config : ModConfigs.getModConfigs(modId)) {
            config.load(gameDir.resolve("config/" + modId + "-" + config.getType().name().toLowerCase(Locale.ROOT) + ".toml"));
            modBus.post(new ModConfigEvent.Loading(config));
        }
    }

    public static List<String> getAnnotatedClasses(Class<? extends Annotation> annotation) {
        return ANNOTATED.getOrDefault(Type.getDescriptor(annotation), List.of());
    }
}
