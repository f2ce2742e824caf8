/*
 * Base for the add-on's expressions, whose values come from the subclass's obtain. The return type
 * is read from the generic superclass, and the {M} mark on the matched pattern decides between one
 * value and many. Allowed changes come from @ChangeModes, but only on subclasses that also
 * implement Changer, and change forwards the delta to changer. init refuses use outside the events
 * named in @Events. register takes the expression type from @ExpressionsType, or else uses
 * PROPERTY for property expressions and SIMPLE for the rest.
 */
package com.dalvivel.random.lang;

import ch.njol.skript.ScriptLoader;
import ch.njol.skript.Skript;
import ch.njol.skript.classes.Changer.ChangeMode;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ExpressionType;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.util.Kleenean;

import com.dalvivel.random.lang.abstracts.Changer;
import com.dalvivel.random.lang.abstracts.Register;
import com.dalvivel.random.lang.annonations.ChangeModes;
import com.dalvivel.random.lang.annonations.Events;
import com.dalvivel.random.lang.annonations.ExpressionsType;
import com.dalvivel.random.lang.expressions.RandomPropertyExpression;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import org.bukkit.event.Event;

public abstract class RandomExpression<T> extends SimpleExpression<T> implements Register {

	protected Expressions expressions;
	protected int patternMark;
	protected int parseMark;

	public abstract T[] obtain(Event event);

	@Override
	protected T[] get(Event event) {
		return obtain(event);
	}

	/**
	 * A pattern marked {M} gives many values, any other one value.
	 */
	@Override
	public boolean isSingle() {
		// Depends on patternMark, so the answer is only meaningful after init has stored it.
		return !Expressions.isMarked(getClass(), patternMark, "{M}");
	}

	@Override
	@SuppressWarnings("unchecked")
	public Class<? extends T> getReturnType() {
		return (Class<? extends T>) returnType(getClass());
	}

	/**
	 * The last type argument of the feature's superclass: T of RandomExpression<T> and of
	 * RandomPropertyExpression<F, T>.
	 */
	private static Class<?> returnType(Class<?> c) {
		// The feature must extend the generic base directly with concrete type arguments, because
		// the casts need a ParameterizedType whose last argument is a Class.
		Type[] types = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments();
		// For example, RandomPropertyExpression<Player, String> gives String.
		return (Class<?>) types[types.length - 1];
	}

	/**
	 * An expression with @Events is refused outside those events.
	 */
	@Override
	public boolean init(Expression<?>[] expressions, int patternMark, Kleenean kleenean, SkriptParser.ParseResult parseResult) {
		Events events = getClass().getAnnotation(Events.class);
		// Checked while the line is parsed, when ScriptLoader knows the current events; returning
		// false makes the line fail with this error.
		if (events != null && !ScriptLoader.isCurrentEvent(events.forEvents())) {
			Skript.error("The expression " + getClass().getSimpleName() + " can only be used in " + Arrays.toString(events.forEvents()));
			return false;
		}
		this.expressions = new Expressions(expressions);
		this.patternMark = patternMark;
		this.parseMark = parseResult.mark;
		return true;
	}

	/**
	 * The modes of @ChangeModes take its acceptTypes, or the return type where it names none.
	 */
	@Override
	public Class<?>[] acceptChange(ChangeMode mode) {
		ChangeModes modes = getClass().getAnnotation(ChangeModes.class);
		// Null means the mode is not allowed. A mode is allowed only if the class implements
		// Changer, carries @ChangeModes and lists that mode.
		if (!(this instanceof Changer) || modes == null || !Arrays.asList(modes.changeModes()).contains(mode)) {
			return null;
		}
		// A first accept type of Class.class means none were named, so the return type is used
		// instead.
		return modes.acceptTypes()[0] == Class.class ? new Class<?>[] {getReturnType()} : modes.acceptTypes();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void change(Event event, Object[] delta, ChangeMode mode) {
		// Only the first accepted type decides whether the values are packed into an array.
		Class<?> accepted = acceptChange(mode)[0];
		// An array type takes all the values as one array of that type.
		if (delta != null && accepted.isArray()) {
			// For example, with String[] accepted, the delta {"a", "b"} becomes a String[] of
			// length 2; a null delta is passed on unchanged.
			delta = Arrays.copyOf(delta, delta.length, (Class<Object[]>) accepted);
		}
		((Changer) this).changer(event, delta, mode);
	}

	@Override
	public String toString(Event event, boolean debug) {
		return getClass().getSimpleName();
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void register() {
		ExpressionsType type = getClass().getAnnotation(ExpressionsType.class);
		// The raw casts satisfy the generic signature of registerExpression.
		Skript.registerExpression((Class) getClass(), (Class) returnType(getClass()), type != null ? type.type()
				: this instanceof RandomPropertyExpression ? ExpressionType.PROPERTY : ExpressionType.SIMPLE, Expressions.patterns(getClass()));
	}
}
