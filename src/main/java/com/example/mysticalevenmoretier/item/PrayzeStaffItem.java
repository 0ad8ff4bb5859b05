package com.example.mysticalevenmoretier.item;

import com.example.mysticalevenmoretier.entity.PrayzeProjectileEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Staff that fires one Prayze projectile along the player's view on each use.
 */
public class PrayzeStaffItem extends Item {

    public PrayzeStaffItem(Item.Properties properties) {
        // Forced to one per stack, whatever the given properties said.
        super(properties.stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server spawns the projectile; the client copy arrives through entity sync.
        if (!level.isClientSide()) {
            PrayzeProjectileEntity projectile = new PrayzeProjectileEntity(level, player);
            Vec3 look = player.getLookAngle();
            // Speed 1.5 with no spread, so the shot follows the look exactly.
            projectile.shoot(look.x, look.y, look.z, 1.5F, 0.0F);
            level.addFreshEntity(projectile);
        }
        // The client gets SUCCESS, so the arm swings; the server gets CONSUME.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
