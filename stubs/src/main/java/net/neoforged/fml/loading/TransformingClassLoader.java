package net.neoforged.fml.loading;

import com.llamalad7.mixinextras.*;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;
import java.util.regex.*;

import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/**
 * Stand-in for the game launcher's transforming class loader. Set as the JVM's system class loader,
 * it defines the game's and the mods' classes itself, each passed through the Mixin transformer.
 */
public class TransformingClassLoader extends ClassLoader {
    static TransformingClassLoader instance;
    private IMixinTransformer transformer;
    private boolean booted;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            // Classes from folders (the game's, the mod's, the tests') are defined here; the libraries' jars
            // and this loader's own package load from the parent.
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            if (url == null || !url.getProtocol().equals("file") || name.startsWith("net.neoforged.fml.loading.")) {
                return super.loadClass(name, resolve);
            }
            byte[] bytes = getClassBytes(name);
            if (!booted) boot();
            if (transformer != null) bytes = transformer.transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    byte[] getClassBytes(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** Starts Mixin on the first class this loader defines, with the configs that the mods name. */
    private void boot() {
        booted = true;
        try {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            IMixinTransformer created = ((MixinServiceStandIn) MixinService.getService()).createTransformer();
            MixinExtrasBootstrap.init();
            Pattern config = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"");
            for (URL toml : Collections.list(getResources("META-INF/neoforge.mods.toml"))) {
                try (InputStream in = toml.openStream()) {
                    Matcher m = config.matcher(new String(in.readAllBytes()));
                    while (m.find()) Mixins.addConfiguration(m.group(1));
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = created;
        } catch (Exception e) {
            throw new IllegalStateException("Mixin failed to start", e);
        }
    }
}
