/*
 * A condition on one value: it takes the single value of the first argument for the event and
 * hands it, cast to T, to the subclass's inspect.
 */
package com.dalvivel.random.lang.conditions;

import com.dalvivel.random.lang.RandomCondition;

import org.bukkit.event.Event;

public abstract class RandomPropertyCondition<T> extends RandomCondition {

	@Override
	@SuppressWarnings("unchecked")
	public boolean inspect(Event event) {
		return inspect((T) expressions.getExpressions()[0].getSingle(event));
	}

	public abstract boolean inspect(T from);
}
