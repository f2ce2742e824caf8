/*
 * Base for the add-on's conditions. Skript calls init, which stores the arguments, the pattern
 * index and the parse mark, and notes whether the matched pattern carries {!}. check then runs the
 * subclass's inspect and flips the result for such patterns, while register gives Skript the class
 * with the marks stripped from its patterns.
 */
package com.dalvivel.random.lang;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Condition;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;

import com.dalvivel.random.lang.abstracts.Register;

import org.bukkit.event.Event;

public abstract class RandomCondition extends Condition implements Register {

	protected Expressions expressions;
	protected int patternMark;
	protected int parseMark;
	private boolean negated;

	public abstract boolean inspect(Event event);

	/**
	 * A pattern marked {!} gives the opposite of inspect.
	 */
	@Override
	public boolean check(Event event) {
		// Inequality flips the result: inspect true gives true when not negated and false when
		// negated.
		return inspect(event) != negated;
	}

	@Override
	public boolean init(Expression<?>[] expressions, int patternMark, Kleenean kleenean, SkriptParser.ParseResult parseResult) {
		this.expressions = new Expressions(expressions);
		this.patternMark = patternMark;
		this.parseMark = parseResult.mark;
		// Reads the pattern from the annotation, because the patterns Skript received no longer
		// carry their marks.
		negated = Expressions.isMarked(getClass(), patternMark, "{!}");
		return true;
	}

	@Override
	public String toString(Event event, boolean debug) {
		return getClass().getSimpleName();
	}

	@Override
	public void register() {
		Skript.registerCondition(getClass(), Expressions.patterns(getClass()));
	}
}
