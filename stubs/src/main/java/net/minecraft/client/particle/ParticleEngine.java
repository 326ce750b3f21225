// Stand-in for net.minecraft.client.particle.ParticleEngine: the particle providers by type, with sprite sets read from assets/<ns>/particles/<name>.json.
package net.minecraft.client.particle;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    public static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new HashMap<>();

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    public static <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        // This stub reads the JSON at registration, whereas the game loads particle texture lists
        // on resource reload.
        try (var in = ParticleEngine.class.getResourceAsStream("/assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json")) {
            for (var t : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("textures")) {
                ResourceLocation tex = new ResourceLocation(t.getAsString());
                sprites.add(new TextureAtlasSprite(new ResourceLocation(tex.m_135827_(), "particle/" + tex.m_135815_())));
            }
        } catch (Exception e) {
            throw new IllegalStateException("particle definition of " + id, e);
        }
        PROVIDERS.put(type, registration.m_107419_(random -> sprites.get(random.m_188503_(sprites.size()))));
    }

    /** Host: the provider registered for a type (null when none). */
    @SuppressWarnings("unchecked")
    public static <T extends ParticleOptions> ParticleProvider<T> provider(ParticleType<T> type) { return (ParticleProvider<T>) PROVIDERS.get(type); }
}
