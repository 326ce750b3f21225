/*
 * Declares the mod's common configuration. The nested Common class defines each option with its
 * key, default value and allowed range. A static initializer builds the Forge spec and the Common
 * instance together, and other code reads option values through the public handle fields of
 * COMMON. COMMON_SPEC is the built spec that holds these options.
 */
package physiology.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class PhysiologyConfig {

    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON;

    /**
     * Each field is a handle returned by the builder; the current value is read through the handle
     * when it is needed, not copied into this class.
     */
    public static class Common {
        public final ForgeConfigSpec.DoubleValue urineDrainRate;
        public final ForgeConfigSpec.IntValue urineFillIntervalSeconds;
        public final ForgeConfigSpec.DoubleValue stoolDrainRate;
        public final ForgeConfigSpec.DoubleValue stoolGainMultiplier;
        public final ForgeConfigSpec.IntValue forceReduceAmount;
        public final ForgeConfigSpec.IntValue forceCooldownSeconds;
        public final ForgeConfigSpec.IntValue animalDigestionTime;
        public final ForgeConfigSpec.BooleanValue animalPoopEnabled;
        public final ForgeConfigSpec.BooleanValue genderChangePotionEnabled;
        public final ForgeConfigSpec.BooleanValue requireContainerForPoop;
        public final ForgeConfigSpec.BooleanValue poopBlockDisappearEnabled;

        public Common(ForgeConfigSpec.Builder builder) {
            // Decimal rate options: bounds of 0.5 to 10.0 with a default of 3.0 here, and 2.0 for
            // the stool drain. The stool gain multiplier allows 0.0 to 5.0 with a default of 1.0,
            // so 0 is a valid setting.
            urineDrainRate = builder
                    .comment("排尿时每秒减少的尿值（0.5~10），数值越大尿得越快；默认 3.0 约等于每 6 tick 掉 1 点。")
                    .defineInRange("urineDrainRate", 3.0, 0.5, 10.0);

            // Allowed range is 5 to 300 seconds, with a default of 30.
            urineFillIntervalSeconds = builder
                    .comment("自然积攒 1 点尿值所需秒数（5~300），女性额外 ×1.5；默认 30（男 30s / 女 45s）。")
                    .defineInRange("urineFillIntervalSeconds", 30, 5, 300);

            stoolDrainRate = builder
                    .comment("排便时每秒减少的屎值（0.5~10），数值越大拉得越快；默认 2.0 约等于每 10 tick 掉 1 点，女性 ×0.67。")
                    .defineInRange("stoolDrainRate", 2.0, 0.5, 10.0);

            stoolGainMultiplier = builder
                    .comment("食物转化为屎值的倍率（0~5）；默认 1.0，调低则吃东西不容易有便意。")
                    .defineInRange("stoolGainMultiplier", 1.0, 0.0, 5.0);

            // Integer options: 1 to 50 with a default of 5 here, 1 to 30 with a default of 2 for
            // the cooldown, and 10 to 3600 with a default of 300 for digestion time.
            forceReduceAmount = builder
                    .comment("按排便键「用力」时一次减少的屎值（1~50）；默认 5。")
                    .defineInRange("forceReduceAmount", 5, 1, 50);

            forceCooldownSeconds = builder
                    .comment("两次「用力」之间的冷却秒数（1~30）；默认 2。")
                    .defineInRange("forceCooldownSeconds", 2, 1, 30);

            animalDigestionTime = builder
                    .comment("动物进食后消化并产生便便所需秒数（10~3600）；默认 300（5 分钟）。")
                    .defineInRange("animalDigestionTime", 300, 10, 3600);

            // Boolean options accept only true or false. Animal droppings and the container
            // requirement default to off, while the gender potion and block disappearance default
            // to on.
            animalPoopEnabled = builder
                    .comment("开启后动物会按消化周期自动掉落便便；默认 false（关闭）。")
                    .define("animalPoopEnabled", false);

            genderChangePotionEnabled = builder
                    .comment("关闭后变性药水不再改变性别（仍可饮用）；默认 true。")
                    .define("genderChangePotionEnabled", true);

            requireContainerForPoop = builder
                    .comment("开启后必须坐在便器上或站在蹲坑/容器上才能排便，不能随地大小便；默认 false。")
                    .define("requireContainerForPoop", false);

            poopBlockDisappearEnabled = builder
                    .comment("开启后地上的便便方块会随时间随机消失并掉落便便物品；默认 true。")
                    .define("poopBlockDisappearEnabled", true);
        }
    }

    static {
        // configure runs Common::new on a fresh builder, then builds the spec from that builder
        // and returns both objects. As a result, COMMON and COMMON_SPEC always describe the same
        // set of options, and each static final is assigned exactly once here.
        Pair<Common, ForgeConfigSpec> common = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON = common.getLeft();
        COMMON_SPEC = common.getRight();
    }
}
