package me.cysano.livestockxrecruits;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point. WagonAttacher registers itself through its event bus annotation, and the
 * mixins are applied from the config named in the jar's manifest.
 */
@Mod("livestockxrecruits")
public class LivestockXRecruits {
}
