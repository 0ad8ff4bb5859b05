// Stand-in for the game (Minecraft 1.21.1): one attribute of one entity, its base value and modifiers.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private double baseValue;

    public AttributeInstance(Holder<Attribute> attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Holder<Attribute> getAttribute() { return attribute; }

    public double getBaseValue() { return baseValue; }

    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }

    /** The base value; the modifiers of held and worn items are added by LivingEntity.getAttributeValue. */
    public double getValue() { return baseValue; }
}
