/*
 * Sets only the yaw or only the pitch of an entity through its server-side handle, and keeps the
 * other angle at its current value. Before the change, the current yaw and pitch are copied into
 * the handle's last-yaw and last-pitch fields. The final call then applies both angles together.
 */
package com.dalvivel.random.features.effects;

import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.nms.ReflectedEntity;
import com.dalvivel.random.utils.reflection.ReflectedField;
import com.dalvivel.random.utils.reflection.ReflectedMethod;
import com.dalvivel.random.utils.reflection.utils.ClassType;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

@Pattern(
		patterns = {
				"change yaw of %entity% to %number%",
				"change pitch of %entity% to %number%"
		}
)
public class EffEntityYawPitch extends RandomEffect {

	@Override
	public void perform(Event event) {
		Entity e = expressions.getSingle(event, Entity.class, 0);
		Number yaw;
		Number pitch;
		// Pattern 0 takes the number as the new yaw; pattern 1 takes it as the new pitch. The
		// untouched angle comes from the Bukkit location as a boxed float.
		if(patternMark==0){
			yaw = expressions.getSingle(event, Number.class, 0);
			pitch = e.getLocation().getPitch();
		}else{
			pitch = expressions.getSingle(event, Number.class, 0);
			yaw = e.getLocation().getYaw();
		}
		Object handle = ReflectedEntity.getHandle.apply(e);
		// The four field accessors and the method accessor are looked up again by name on every
		// run.
		ReflectedField<Float> lastYaw = new ReflectedField<Float>(ClassType.NMS.get("Entity"), "lastYaw");
		ReflectedField<Float> lastPitch = new ReflectedField<Float>(ClassType.NMS.get("Entity"), "lastPitch");
		ReflectedField<Float> yawField = new ReflectedField<Float>(ClassType.NMS.get("Entity"), "yaw");
		ReflectedField<Float> pitchField = new ReflectedField<Float>(ClassType.NMS.get("Entity"), "pitch");
		// The previous angles are saved before setYawPitch runs, so the last values hold the
		// rotation from before this change.
		lastYaw.set(handle, yawField.apply(handle));
		lastPitch.set(handle, pitchField.apply(handle));
		ReflectedMethod<Object> setYawAndPitch = new ReflectedMethod<Object>(ClassType.NMS.get("Entity"), "setYawPitch", float.class, float.class);
		setYawAndPitch.apply(handle, yaw.floatValue(), pitch.floatValue());
	}

}
