// Stands in for Forge's mod loading: finds each mod by its META-INF/mods.toml, constructs its @Mod
// classes and registers its @Mod.EventBusSubscriber classes on the event bus.
package net.minecraftforge.fml;

import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

public final class ModLoader {
    private static final String TOML = "META-INF/mods.toml";
    private static final Map<String, Object> MODS = new HashMap<>();

    private ModLoader() {}

    /** Loads every mod once; the classes are scanned without loading them, as Forge scans. */
    public static synchronized void loadMods() {
        if (!MODS.isEmpty()) return;
        List<String> mods = new ArrayList<>(), subscribers = new ArrayList<>();
        try {
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources(TOML))) {
                // The toml only marks a mod's root and is never read, while Forge takes each mod's
                // id and metadata from it.
                URI root = URI.create(url.toString().replace(TOML, ""));
                try (FileSystem fs = "jar".equals(root.getScheme()) ? FileSystems.newFileSystem(root, Map.of()) : null;
                     Stream<Path> files = Files.walk(Path.of(root))) {
                    for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        ClassNode node = new ClassNode();
                        new ClassReader(Files.readAllBytes(p)).accept(node, ClassReader.SKIP_CODE);
                        for (AnnotationNode a : Objects.requireNonNullElse(node.visibleAnnotations, List.<AnnotationNode>of())) {
                            if (a.desc.equals("Lnet/minecraftforge/fml/common/Mod;")) mods.add(node.name.replace('/', '.'));
                            if (a.desc.endsWith("Mod$EventBusSubscriber;")) subscribers.add(node.name.replace('/', '.'));
                        }
                    }
                }
            }
            for (String name : mods) {
                Class<?> type = Class.forName(name);
                MODS.put(type.getAnnotation(Mod.class).value(), type.getDeclaredConstructor().newInstance());
            }
            // All subscribers join the Forge bus here, while real Forge sends MOD-bus subscribers
            // to the mod's own bus and filters them by side.
            for (String name : subscribers) MinecraftForge.EVENT_BUS.register(Class.forName(name));
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    public static Object getMod(String modId) { return MODS.get(modId); }
}
