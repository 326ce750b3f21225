// Stand-in for net.minecraft.world.food.FoodProperties: nutrition, saturation modifier and whether it can always be eaten.
package net.minecraft.world.food;

public record FoodProperties(int m_38744_, float m_38745_, boolean m_38747_) {
    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean alwaysEat;
        public Builder m_38760_(int n) { nutrition = n; return this; }
        public Builder m_38758_(float s) { saturation = s; return this; }
        public Builder m_38765_() { alwaysEat = true; return this; }
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation, alwaysEat); }
    }
}
