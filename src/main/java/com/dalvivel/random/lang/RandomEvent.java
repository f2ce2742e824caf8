/*
 * Base for the add-on's Skript events. register names the event after the class, ties it to the
 * Bukkit event classes listed in its @Events annotation and passes its patterns without their
 * marks, and init stores the literals, the pattern index and the parse mark.
 */
package com.dalvivel.random.lang;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Literal;
import ch.njol.skript.lang.SkriptEvent;
import ch.njol.skript.lang.SkriptParser;

import com.dalvivel.random.lang.abstracts.Register;
import com.dalvivel.random.lang.annonations.Events;

import org.bukkit.event.Event;

public abstract class RandomEvent extends SkriptEvent implements Register {

	protected Expressions literals;
	protected int patternMark;
	protected int parseMark;

	@Override
	public boolean init(Literal<?>[] literals, int patternMark, SkriptParser.ParseResult parseResult) {
		this.literals = new Expressions(literals);
		this.patternMark = patternMark;
		this.parseMark = parseResult.mark;
		return true;
	}

	@Override
	public String toString(Event event, boolean debug) {
		return getClass().getSimpleName();
	}

	@Override
	public void register() {
		// getAnnotation returns null when @Events is missing, so every subclass must carry it to
		// register.
		Skript.registerEvent(getClass().getSimpleName(), getClass(), getClass().getAnnotation(Events.class).forEvents(), Expressions.patterns(getClass()));
	}
}
