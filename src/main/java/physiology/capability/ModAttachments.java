/*
 * Registers the digestion attachment type in the "physiology" namespace, so DigestionData can be
 * attached to holders and saved through its NBT methods. register must be called with the mod
 * event bus, or DIGESTION never resolves.
 */
package physiology.capability;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import physiology.Physiology;

/**
 * 数据附件注册
 */
public class ModAttachments {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, Physiology.MOD_ID);

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<DigestionData>> DIGESTION =
            ATTACHMENT_TYPES.register("digestion", () ->
                    AttachmentType.serializable(DigestionData::new).build());

    public static void register(IEventBus modEventBus) {
        ATTACHMENT_TYPES.register(modEventBus);
    }
}
