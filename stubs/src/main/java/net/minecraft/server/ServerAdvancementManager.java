// Stand-in for net.minecraft.server.ServerAdvancementManager: advancements read from data/<ns>/advancements/**.json on the classpath.
package net.minecraft.server;

import com.google.gson.*;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import standin.StandIn;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public ServerAdvancementManager() {
        StandIn.dataJson("advancements").forEach((id, json) -> {
            JsonObject o = json.getAsJsonObject();
            String[][] req;
            if (o.has("requirements")) {
                JsonArray a = o.getAsJsonArray("requirements");
                req = new String[a.size()][];
                for (int i = 0; i < req.length; i++) req[i] = a.get(i).getAsJsonArray().asList().stream().map(JsonElement::getAsString).toArray(String[]::new);
            } else req = o.getAsJsonObject("criteria").keySet().stream().map(c -> new String[]{c}).toArray(String[][]::new);
            // Only the requirements are kept; unlike Minecraft, parent, display and rewards in the
            // JSON are dropped.
            advancements.put(id, new Advancement(req));
        });
    }
    @Nullable public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
}
