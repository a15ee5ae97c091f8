package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import com.llamalad7.mixinextras.*;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.util.*;

import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.*;

/**
 * Stand-in for the launcher's class loader, set as the system class loader: it defines the classes of
 * folders through Mixin; the jars' and this package's load from its parent.
 */
public class TransformingClassLoader extends ClassLoader {
    static TransformingClassLoader instance;
    private IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            if (url == null || !url.getProtocol().equals("file") || name.startsWith("net.neoforged.fml.loading.")) {
                return super.loadClass(name, resolve);
            }
            // Mixin starts at the first class defined here, not at launch as under the launcher's
            // own loader.
            if (transformer == null) boot();
            byte[] bytes = transformer.transformClassBytes(name, name, getClassBytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    byte[] getClassBytes(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    /** Starts Mixin with the mods' configs. */
    private void boot() {
        try {
            MixinBootstrap.init();
            // Side is fixed to CLIENT; the launcher sets it from the running distribution.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            transformer = ((MixinServiceStandIn) MixinService.getService()).createTransformer();
            MixinExtrasBootstrap.init();
            // Reads only the first mods.toml found, while FML gathers every mod's mixin configs.
            for (Config mixins : new TomlParser().parse(getResource("META-INF/neoforge.mods.toml")).<List<Config>>get("mixins")) {
                Mixins.addConfiguration(mixins.get("config"));
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException("Mixin failed to start", e);
        }
    }
}
