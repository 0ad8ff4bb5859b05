// Stand-in for the game (Minecraft 1.21.1) with NeoForge's attack hook and tick event: a player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;
    private final GameProfile gameProfile;
    private GameType gameMode = GameType.SURVIVAL;
    private int attackStrengthTicker;

    protected Player(Level level, GameProfile gameProfile, Inventory inventory) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.uuid = gameProfile.getId();
        this.inventory = inventory != null ? inventory : new Inventory(this);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_SPEED)
                .add(Attributes.ENTITY_INTERACTION_RANGE);
    }

    public Inventory getInventory() { return inventory; }

    public GameProfile getGameProfile() { return gameProfile; }

    public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }

    public boolean isCreative() { return gameMode == GameType.CREATIVE; }

    @Override
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

    /**
     * This value is fixed here; the game lowers it when crouching or swimming.
     */
    @Override
    public float getEyeHeight() { return 1.62F; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    /**
     * The hand is ignored and the main-hand stack is returned; the game returns the offhand stack
     * for OFF_HAND.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return getMainHandItem(); }

    public float getAttackStrengthScale(float partialTick) {
        float delay = (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED));
        return Math.max(0, Math.min(1, (attackStrengthTicker + partialTick) / delay));
    }

    public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }

    /** The game's attack: the held item's onLeftClickEntity may stop it, else a hit scaled by the attack charge. */
    public void attack(Entity target) {
        ItemStack stack = getMainHandItem();
        if (!stack.isEmpty() && stack.getItem().onLeftClickEntity(stack, this, target)) return;
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        float scale = getAttackStrengthScale(0.5F);
        resetAttackStrengthTicker();
        // The game also posts AttackEntityEvent and adds crits, enchantment damage, knockback and
        // sweeping; this stub deals only charge-scaled base damage.
        target.hurt(damageSources().playerAttack(this), damage * (0.2F + scale * scale * 0.8F));
    }

    public boolean canInteractWithEntity(AABB box, double extraDistance) {
        double range = getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE) + extraDistance;
        return box.distanceToSqr(getEyePosition()) < range * range;
    }

    @Override
    public void tick() {
        super.tick();
        attackStrengthTicker++;
        inventory.tick();
        // NeoForge also posts PlayerTickEvent.Pre at the start of the tick; this stub posts only
        // Post.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
