// Stand-in for net.minecraft.world.food.FoodProperties: nutrition, saturation modifier and eating flags.
package net.minecraft.world.food;

public record FoodProperties(int m_38744_, float m_38745_, boolean m_38746_, boolean m_38747_, boolean m_38748_) {
    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean meat, alwaysEat, fast;
        public Builder m_38760_(int n) { nutrition = n; return this; }
        public Builder m_38758_(float s) { saturation = s; return this; }
        public Builder m_38757_() { meat = true; return this; }
        public Builder m_38765_() { alwaysEat = true; return this; }
        public Builder m_38766_() { fast = true; return this; }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation, meat, alwaysEat, fast); }
    }
}
