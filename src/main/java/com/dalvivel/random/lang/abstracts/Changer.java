/*
 * Declares one callback taking an event, delta values and a Skript change mode.
 */
package com.dalvivel.random.lang.abstracts;

import org.bukkit.event.Event;

public interface Changer {

	void changer(Event e, Object[] delta, ch.njol.skript.classes.Changer.ChangeMode mode);

}
