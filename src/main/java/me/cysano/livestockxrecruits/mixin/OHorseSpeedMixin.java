package me.cysano.livestockxrecruits.mixin;

import com.dragn0007.dragnlivestock.entities.horse.OHorse;
import com.talhanation.recruits.entities.AbstractRecruitEntity;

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

	/**
	 * Runs at the end of every tick, so a base value set earlier in that tick is capped before the
	 * next tick begins.
	 */
	@Inject(method = "tick", at = @At("TAIL"))
	private void lxr$capRecruitRiddenSpeed(CallbackInfo ci) {
		OHorse self = (OHorse) (Object) this;
		Entity rider = self.m_146895_();
		// Also returns when there is no rider, because instanceof is false for null.
		if (!(rider instanceof AbstractRecruitEntity)) {
			return;
		}

		AttributeInstance speed = self.m_21051_(Attributes.f_22279_);
		// This only lowers the value. A base at or below 0.32 is left as it is, and the earlier
		// value is not restored after the recruit dismounts.
		if (speed != null && speed.m_22115_() > RECRUIT_RIDDEN_SPEED_CAP) {
			speed.m_22100_(RECRUIT_RIDDEN_SPEED_CAP);
		}
	}
}
