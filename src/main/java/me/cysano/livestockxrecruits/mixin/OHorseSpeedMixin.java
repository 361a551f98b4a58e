package me.cysano.livestockxrecruits.mixin;

import com.dragn0007.dragnlivestock.entities.horse.OHorse;
import com.talhanation.recruits.entities.AbstractRecruitEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Caps the base movement speed of an {@link OHorse} while a Recruit is its first passenger.
 */
@Mixin(OHorse.class)
public abstract class OHorseSpeedMixin {

	/** Ceiling for the base movement speed when a Recruit is the rider. */
	private static final double RECRUIT_RIDDEN_SPEED_CAP = 0.32D;

	/** Persistent-data key for the base speed from before the cap. */
	private static final String TAG_UNCAPPED_SPEED = "LxRUncappedSpeed";

	/**
	 * Runs at the end of every tick, so a base value set earlier in that tick is capped before the
	 * next tick begins.
	 */
	@Inject(method = "tick", at = @At("TAIL"))
	private void lxr$capRecruitRiddenSpeed(CallbackInfo ci) {
		OHorse self = (OHorse) (Object) this;
		Entity rider = self.m_146895_();
		CompoundTag data = self.getPersistentData();
		// Also restores when there is no rider, because instanceof is false for null.
		if (!(rider instanceof AbstractRecruitEntity)) {
			if (data.m_128459_(TAG_UNCAPPED_SPEED) > 0) {
				self.m_21051_(Attributes.f_22279_).m_22100_(data.m_128459_(TAG_UNCAPPED_SPEED));
				data.m_128473_(TAG_UNCAPPED_SPEED);
			}
			return;
		}

		AttributeInstance speed = self.m_21051_(Attributes.f_22279_);
		// This only lowers the value. A base at or below 0.32 is left as it is; a higher one is kept
		// and restored once no recruit rides.
		if (speed != null && speed.m_22115_() > RECRUIT_RIDDEN_SPEED_CAP) {
			data.m_128347_(TAG_UNCAPPED_SPEED, speed.m_22115_());
			speed.m_22100_(RECRUIT_RIDDEN_SPEED_CAP);
		}
	}
}
