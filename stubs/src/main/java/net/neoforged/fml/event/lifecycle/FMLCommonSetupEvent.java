// Stand-in for NeoForge/FML: posted on each mod bus after registration, for common set-up work.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Has no enqueueWork here, unlike NeoForge, whose set-up event offers it.
 */
public class FMLCommonSetupEvent extends Event implements IModBusEvent {}
