/*
 * Holds a shield's capacity and recharge rate as stored on items by the shield_data component
 * type.
 */
package com.example.mysticalevenmoretier.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record ShieldDataComponent(double maxShield, double rechargeRate) {
    /**
     * fieldOf makes both max_shield and recharge_rate required doubles, so saved data that lacks
     * either key fails to decode.
     */
    public static final Codec<ShieldDataComponent> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.DOUBLE.fieldOf("max_shield").forGetter(ShieldDataComponent::maxShield),
                    Codec.DOUBLE.fieldOf("recharge_rate").forGetter(ShieldDataComponent::rechargeRate)
            ).apply(instance, ShieldDataComponent::new)
    );
}
