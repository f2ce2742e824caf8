/*
 * Base for the add-on's effects. register gives Skript the class with its patterns stripped of
 * their marks. init stores the arguments wrapped in Expressions, the pattern index and the parse
 * mark, and execution hands the event to the subclass's perform.
 */
package com.dalvivel.random.lang;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.dalvivel.random.lang.abstracts.Register;

import org.bukkit.event.Event;

public abstract class RandomEffect extends Effect implements Register {

	protected Expressions expressions;
	protected int patternMark;
	protected int parseMark;

	public abstract void perform(Event event);

	@Override
	protected void execute(Event event) {
		perform(event);
	}

	@Override
	public boolean init(Expression<?>[] expressions, int patternMark, Kleenean kleenean, SkriptParser.ParseResult parseResult) {
		this.expressions = new Expressions(expressions);
		this.patternMark = patternMark;
		this.parseMark = parseResult.mark;
		// Every line accepts; a subclass that must refuse some arguments has to override init.
		return true;
	}

	@Override
	public String toString(Event event, boolean debug) {
		return getClass().getSimpleName();
	}

	@Override
	public void register() {
		Skript.registerEffect(getClass(), Expressions.patterns(getClass()));
	}
}
