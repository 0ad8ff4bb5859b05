// Stand-in for the game (Minecraft 1.21.1): the outcome of using an item (nothing here reads it back).
package net.minecraft.world;

public final class InteractionResultHolder<T> {
    private InteractionResultHolder() {}

    /**
     * Stores neither result nor object, unlike the game.
     */
    public static <T> InteractionResultHolder<T> sidedSuccess(T object, boolean isClientSide) { return new InteractionResultHolder<>(); }

    public static <T> InteractionResultHolder<T> pass(T object) { return new InteractionResultHolder<>(); }
}
